package com.quavonex.common.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public class Utils {

    private static final long DEFAULT_INTERVAL = 500L;

    /**
     * Weak keys let views that are gone be collected instead of piling up.
     */
    private static final Map<View, Long> lastClickTimes = new WeakHashMap<>();

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * False for a second click on the same view within the interval, so repeated taps are dropped.
     */
    public static boolean isValid(View view) {
        return isValid(view, DEFAULT_INTERVAL);
    }

    public static boolean isValid(View view, long interval) {
        long now = System.currentTimeMillis();
        Long last = lastClickTimes.get(view);
        // A negative gap, from a clock set back, lets the click through. With 500 ms, a tap 499 ms
        // later is dropped and one 500 ms later passes.
        if (last != null && now - last >= 0 && now - last < interval) {
            return false;
        }
        // Only accepted clicks reset the time, so tapping every 300 ms lets every other tap
        // through.
        lastClickTimes.put(view, now);
        return true;
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isMobile(CharSequence text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 3661 gives "01:01:01".
     */
    public static String formatElapsedTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours are not wrapped at 24; e.g. 90000 gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String getAndroidID() {
        return DeviceUtils.getAndroidID();
    }

    public static boolean isWeiXinAvailable() {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    /**
     * Puts the mask over the activity's content once; it is shown only in multi-window mode, so the
     * screen cannot be watched beside another app.
     */
    public static void addMask(Activity activity, View mask) {
        if (mask.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mask.setVisibility(activity.isInMultiWindowMode() ? View.VISIBLE : View.GONE);
        // Keeps the mask above views added to the content after it.
        mask.bringToFront();
    }
}
