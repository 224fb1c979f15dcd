/*
 * A stateless static helper that starts an asynchronous Glide load.
 */
package com.hfd.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoaderManager {

    /** Loads path into imageView, centre-cropped with corners rounded by radius pixels. */
    public static void loadRoundImage(Context context, String path, ImageView imageView, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image
        // and stay visible at the view's edges.
        Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
