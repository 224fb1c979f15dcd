/*
 * Reads one value from the private preference file share_data through the Application context, so
 * calls work only after CApplication.onCreate has run.
 */
package com.hfd.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hfd.common.CApplication;

/**
 * The app's shared preferences.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * The value stored under key, read as the type of defaultValue, or defaultValue when nothing
     * is stored.
     */
    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = CApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The getter is picked by defaultValue's runtime type. Any other type, null included,
        // falls through to getString, so a default that is neither a String nor null throws
        // ClassCastException there.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }
}
