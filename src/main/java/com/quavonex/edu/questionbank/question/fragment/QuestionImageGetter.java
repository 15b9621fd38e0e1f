/*
 * Adapts Glide image loading to the HtmlImageLoader interface for HTML-rendered question text,
 * forwarding each loaded bitmap or failure to the renderer's callback. It uses the same loading
 * and failure placeholders as the option loader. Its width limit is the full screen width minus
 * the TextView's horizontal padding, so the value does not depend on the view having been laid
 * out.
 */
package com.quavonex.edu.questionbank.question.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import me.wcy.htmltext.HtmlImageLoader;

public class QuestionImageGetter implements HtmlImageLoader {

    private Context context;
    TextView tv;

    public QuestionImageGetter(Context context, TextView tv) {

        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(String url, Callback callback) {
        // Loading into a CustomTarget keeps the bitmap out of any view, so the HTML renderer
        // receives it through the callback and places it itself.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onLoadComplete(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Clearing is treated like a failure, so the callback is not left waiting
                        // when the target is released first.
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
        return ContextCompat.getDrawable(context, com.quavonex.common.R.drawable.option_image_placeholder_loading);
    }

    @Override
    public Drawable getErrorDrawable() {
        return ContextCompat.getDrawable(context, com.quavonex.common.R.drawable.option_image_placeholder_fail);
    }

    @Override
    public int getMaxWidth() {
        return getTextWidth(tv);
    }

    private int getTextWidth(TextView tv) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int padding = tv.getPaddingLeft() + tv.getPaddingRight();
        // Only the TextView's own padding is removed from the screen width. For example, a 1080px
        // screen with 32px padding on each side gives 1080 - 64 = 1016px.
        return screenWidth - padding;
    }

    @Override
    public boolean fitWidth() {
        return true;
    }
}
