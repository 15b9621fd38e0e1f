/*
 * Adapts Glide image loading to the HtmlImageLoader interface for HTML-rendered option text.
 * loadImage fetches a URL as a bitmap and hands the bitmap, or a failure, to the renderer's
 * callback. The renderer can also request the shared loading and failure placeholder drawables.
 * The width limit comes from the bound TextView's current width minus its horizontal padding, and
 * fitWidth always answers true.
 */
package com.quavonex.edu.questionbank.question.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import me.wcy.htmltext.HtmlImageLoader;

public class OptionImageGetter implements HtmlImageLoader {

    private Context context;
    TextView tv;

    public OptionImageGetter(Context context, TextView tv) {

        this.context = context;
        this.tv = tv;
    }

    @Override
    public void loadImage(String url, Callback callback) {
        // The request loads into a CustomTarget rather than an ImageView, so the decoded bitmap is
        // passed on through the callback instead of being displayed directly.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onLoadComplete(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onLoadFailed();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // A cleared request is reported as a failure, so the callback still gets a
                        // final signal when the target is released before a bitmap arrives.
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
        return getTextWidth();
    }

    private int getTextWidth() {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        int marL = SizeUtils.dp2px(16);
        int marR = SizeUtils.dp2px(16);
        int padding = SizeUtils.dp2px(16);
        int textSize = SizeUtils.sp2px(14);

        // Uses the view's measured width, so before layout tv.getWidth() is 0 and the result is
        // zero or negative. For example, a 1000px-wide view with 24px padding on each side gives
        // 1000 - 24 - 24 = 952px.
        return tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
    }

    @Override
    public boolean fitWidth() {
        return true;
    }
}
