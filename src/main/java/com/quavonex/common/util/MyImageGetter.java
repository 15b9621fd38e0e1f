/*
 * Image loader for HTML text shown in a TextView. Glide fetches each image source as a bitmap and
 * hands it to the HTML library's callback. The library also gets placeholder and error drawables,
 * and a maximum width to scale images to.
 */
package com.quavonex.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavonex.common.R;

import me.wcy.htmltext.HtmlImageLoader;

public class MyImageGetter implements HtmlImageLoader {
    private Context context;
    TextView tv;

    public MyImageGetter(Context context, TextView tv) {
        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(final String source, final Callback callback) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The target size is the screen's width and height, so Glide may downsample large images
        // before they reach the callback.
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>(metrics.widthPixels, metrics.heightPixels) {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onLoadComplete(resource);
            }

            // A cleared request is reported as a failure, so the callback treats it like an error.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                callback.onLoadFailed();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoadFailed();
            }
        });
    }

    @Override
    public Drawable getDefaultDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.image_placeholder_loading);
    }

    @Override
    public Drawable getErrorDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.image_placeholder_fail);
    }

    @Override
    public int getMaxWidth() {
        return getTextWidth(tv);
    }

    /**
     * 获取 {@link TextView} 用于显示文本的宽度
     */
    private int getTextWidth(TextView tv) {
        // Screen width minus the TextView's left and right padding, e.g. 1080 - 32 - 32 = 1016
        // pixels; margins around the view are not subtracted.
        return context.getResources().getDisplayMetrics().widthPixels
                - tv.getPaddingLeft()
                - tv.getPaddingRight();
    }

    @Override
    public boolean fitWidth() {
        return true;
    }
}
