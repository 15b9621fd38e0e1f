/*
 * Supplies images to an HtmlImageLoader-driven rich text view. Each URL is fetched as a Bitmap
 * with Glide, and the result or failure is passed to the loader's callback. Placeholder drawables
 * cover the loading and error states. The maximum image width comes from the attached TextView's
 * current width minus its left and right padding, so it reflects that view's size at the moment
 * the loader asks.
 */
package com.quavonex.ai.ui.question.fragment;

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
        // A CustomTarget is used so the decoded bitmap goes to the callback rather than into a
        // view. Glide.with(context) scopes the request to the lifecycle Glide derives from that
        // context.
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
        return getTextWidth();
    }

    private int getTextWidth() {
        // 1. 获取屏幕的总宽度 (像素)
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

        // 2. 定义单位转换常量
        float paddingStartDp = 16f;
        float paddingEndDp = 16f;
        float marginStartDp = 16f;

        float textSizeSp = 14f;

        // 3. 将水平方向的间距从 dp 转换为 px
        int paddingStartPx = SizeUtils.dp2px(paddingStartDp);
        int paddingEndPx = SizeUtils.dp2px(paddingEndDp);
        int marginStartPx = SizeUtils.dp2px(marginStartDp);

        // 4. 将字体大小从 sp 转换为 px
        int textSizePx = SizeUtils.sp2px(textSizeSp);

        // 以上结果未参与计算，实际返回 TextView 扣除左右内边距后的宽度
        return  tv.getWidth()-tv.getPaddingLeft()-tv.getPaddingRight();
    }

    @Override
    public boolean fitWidth() {
        return true;
    }
}
