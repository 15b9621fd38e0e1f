/*
 * Adapts the image picker's loader to Glide, loading each path as a local file into the given
 * view; width and height are ignored.
 */
package com.quavonex.common.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Loads the picker's local image files with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Glide.with throws for a destroyed activity, so loading is skipped then.
        if (activity.isDestroyed()) {
            return;
        }
        Glide.with(activity).load(new File(path)).into(imageView);
    }
}
