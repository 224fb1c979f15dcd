// Stand-in for the ad service: no ad network can be had here, so an interstitial shows nothing.
package com.ixtedor.dingyyy.jy

import android.app.Activity
import android.util.Log

object AdJyUtils {
    /** Would show the interstitial ad configured under key; the stand-in only logs the call. */
    fun showInsert(activity: Activity, key: String) {
        // Writes one debug log line naming the key and the calling activity's class; nothing
        // appears on screen.
        Log.d("AdJyUtils", "interstitial '$key' on ${activity.javaClass.simpleName}: no ad service")
    }
}
