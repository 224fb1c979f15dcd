/*
 * Stores this Application in a static field during onCreate so helpers such as SPUtils and
 * ToastUtil can reach a Context, and starts LitePal before any ChatMsg is read or saved.
 */
package com.hfd.common;

import android.app.Application;

import org.litepal.LitePal;

/**
 * The app's Application: opens the database and answers the ad configuration.
 */
public class CApplication extends Application {

    private static CApplication instance;

    /**
     * Null until onCreate has run.
     */
    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
    }

    /**
     * Ads are a service with a plain stand-in here (see AdJyUtils), so no placement, scene or ad is
     * configured for any key.
     */
    public String getPlacementId(String key) {
        return "";
    }

    public String getSceneId(String key) {
        return "";
    }

    public boolean isShowAd(String key) {
        return false;
    }
}
