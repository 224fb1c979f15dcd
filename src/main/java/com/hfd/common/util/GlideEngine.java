/*
 * Hands out one shared, stateless instance; loadGridImage starts an asynchronous Glide load that
 * fills the ImageView, cropped to cover its whole bounds.
 */
package com.hfd.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {

    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    /** Loads url into imageView, centre-cropped. */
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
