/*
 * Loads images for HtmlImageLoader rich text the same way as the option loader: bitmaps come from
 * Glide and go to the callback, and the shared loading and failure drawables serve as
 * placeholders. The difference is the maximum width. It is based on the full screen width minus
 * the TextView's own left and right padding, so it does not depend on the TextView having been
 * laid out.
 */
package com.quavonex.ai.ui.question.fragment;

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
        // The request's lifecycle follows the context given to Glide. The bitmap is delivered to
        // the callback instead of being set on a view.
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
        // 1. 获取屏幕的总宽度
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

        // 2. 获取textview的左右padding
        int padL = tv.getPaddingLeft();
        int padR = tv.getPaddingRight();

        // For example, a 1080 px wide screen with 24 px padding on each side gives 1032. Margins
        // and padding of parent views are not subtracted.
        return displayWidth - padL - padR;
    }

    @Override
    public boolean fitWidth() {
        return true;
    }
}
