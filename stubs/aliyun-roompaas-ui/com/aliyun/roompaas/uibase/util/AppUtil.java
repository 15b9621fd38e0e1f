// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): app resources, screen and window helpers.
package com.aliyun.roompaas.uibase.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/** Resources come from the app context set with init; screen sizes from the system. */
public class AppUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context context() {
        return appContext;
    }

    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getDeviceWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(appContext, colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(appContext, drawableRes);
    }

    public static int getDimensionPixelOffset(int dimenRes) {
        return appContext.getResources().getDimensionPixelOffset(dimenRes);
    }

    public static boolean isOrientationLandscape() {
        Resources res = appContext != null ? appContext.getResources() : Resources.getSystem();
        return res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Keeps the window out of screenshots and recordings. */
    public static void setFlagSecure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public static void adjustFullScreenOrNotForOrientationAuto(Window window) {
        adjustFullScreenOrNotForOrientation(window, window.getContext().getResources().getConfiguration().orientation);
    }

    /** Full screen in landscape, status bar shown in portrait. */
    public static void adjustFullScreenOrNotForOrientation(Window window, int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
