/*
 * Supplies the images for HTML shown in a TextView. loadImage fetches each image URL as a bitmap
 * through Glide, sized against the screen width, and reports the result back through the
 * HtmlImageLoader callback. The loading and failure placeholders come from app drawables.
 * getMaxWidth gives the HTML loader a width that is narrower than the screen, and fitWidth returns
 * true.
 */
package com.quavonex.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quavonex.common.R;

import me.wcy.htmltext.HtmlImageLoader;

public class OptionImageGetter implements HtmlImageLoader {
    TextView tv;
    private Context context;

    public OptionImageGetter(Context context,TextView tv) {
        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(String url, final Callback callback) {
        // Glide's single-argument override uses the screen width in pixels as both the target
        // width and height, which limits how large a decoded bitmap can be.
        RequestOptions requestOptions = new RequestOptions()
                .override(context.getResources().getDisplayMetrics().widthPixels);

        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onLoadComplete(resource);
                    }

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
        return getTextWidth();
    }
    /**
     * Subtracts two 16dp insets and four 8dp insets from the screen width. For example, a 1080px
     * screen at density 3 gives 1080 − 2×48 − 4×24 = 888px.
     */
    private int getTextWidth() {
        return context.getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(16) * 2 - SizeUtils.dp2px(8) * 4;
    }

    @Override
    public boolean fitWidth() {
        return true;
    }
}
