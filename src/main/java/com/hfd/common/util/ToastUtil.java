/*
 * Shows a long toast through the Application context, so CApplication.onCreate must have run
 * first.
 */
package com.hfd.common.util;

import android.widget.Toast;

import com.hfd.common.CApplication;

public class ToastUtil {

    public static void showLongToast(String text) {
        Toast.makeText(CApplication.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
