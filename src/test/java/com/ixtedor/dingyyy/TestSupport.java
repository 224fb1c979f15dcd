/*
 * Shared Robolectric helpers. They set the teenager flag, give the resource a drawable was loaded
 * from, read the profile of the next started ChatActivity, and lay a view out so a RecyclerView
 * binds every row.
 */
package com.ixtedor.dingyyy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.hfd.common.CApplication;
import com.hfd.common.util.SPUtils;
import com.ixtedor.dingyyy.activity.ChatActivity;
import com.ixtedor.dingyyy.model.ChatListData;

/** Helpers shared by the tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * commit() writes at once, so the flag is in place before the next click reads it.
     */
    public static void setTeenager(boolean teenager) {
        CApplication.getInstance().getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean("teenager", teenager).commit();
    }

    public static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The profile that the activity last started ChatActivity with, or null if it started none. */
    public static ChatListData startedChat(Activity activity) {
        // Robolectric removes the intent it returns, so each call sees the next start in order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        return new Gson().fromJson(intent.getStringExtra("DATA"), ChatListData.class);
    }

    /** Runs what is posted, then lays the view out tall enough that every list row exists. */
    public static void layOut(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 20000 size gives the list room to bind every test row. At screen
        // height, rows past the bottom would have no view holder.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }
}
