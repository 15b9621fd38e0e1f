/*
 * Static helpers that tint the window status bar and read its height. setColor passes the color
 * through calculateStatusColor, which darkens it by the given amount and forces full opacity, then
 * sets it on the window.
 */
package com.quavonex.common.util.statusbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavonex.common.R;

/**
 * 状态栏
 */
public class StatusBarUtil {

    /**
     * 默认减少的透明度
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;

    /**
     * 状态栏设为白色 状态栏文字变黑
     * @param mActivity
     */
    public static void setBarStatusBlack(Activity mActivity){
        // Replaces the whole system UI flag set, so other flags on the decor view are cleared.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Alpha 0 keeps white unchanged.
        setColor(mActivity, mActivity.getResources().getColor(R.color.white),0);
    }

    /**
     * 例子 setColor(this, getResources().getColor(android.R.color.holo_blue_light), StatusBarUtil.DEFAULT_STATUS_BAR_ALPHA);
     * @param activity
     * @param color 状态栏颜色
     * @param statusBarAlpha 减少的透明度 (0-255)
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        activity.getWindow().setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 创建 statusBarView
     */
    private static StatusBarView createStatusBarView(Activity activity,int color,int alpha){
        // 绘制一个和状态栏一样高的矩形
        StatusBarView statusBarView = new StatusBarView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,getStatusBarHeight(activity));
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(calculateStatusColor(color,alpha));
        return statusBarView;
    }

    /**
     * 设置根布局参数
     */
    private static void setRootView(Activity activity) {
        // Needs the content view's first child to exist and be a ViewGroup; that child is then
        // padded clear of the status bar, with its children clipped to that padding.
        ViewGroup parent = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        parent.setFitsSystemWindows(true);
        parent.setClipToPadding(true);
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // An id of 0, when the platform lacks this dimension, makes getDimensionPixelSize throw
        // Resources.NotFoundException.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }


    /**
     * 计算状态栏颜色
     *
     * @param color 颜色
     * @param alpha 减少的透明度
     */
    private static int calculateStatusColor(int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and rounded; 0xFF8040 with alpha 112 gives red
        // 143, green 72, blue 36.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

}
