// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): fade views in and out.
package com.aliyun.roompaas.uibase.util;

import android.view.View;

public class AnimUtil {
    private static final long DURATION = 200;

    public static void animIn(View... views) {
        animIn(View.VISIBLE, views);
    }

    public static void animIn(int visibility, View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.animate().cancel();
            view.setAlpha(0f);
            view.setVisibility(visibility);
            view.animate().alpha(1f).setDuration(DURATION).start();
        }
    }

    /** Fades out and then sets the visibility (GONE or INVISIBLE). */
    public static void animOut(int visibility, View... views) {
        for (View view : views) {
            if (view == null) {
                continue;
            }
            view.animate().cancel();
            view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
                view.setVisibility(visibility);
                view.setAlpha(1f);
            }).start();
        }
    }

    /** Fades the view out, runs the action, then the end action. */
    public static void animOut(View view, Runnable action, Runnable endAction) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> {
            view.setAlpha(1f);
            if (action != null) {
                action.run();
            }
            if (endAction != null) {
                endAction.run();
            }
        }).start();
    }

    public static void animBottomUp(View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setDuration(DURATION).start();
    }

    public static void animBottomDown(View view) {
        if (view == null) {
            return;
        }
        view.animate().translationY(view.getHeight()).setDuration(DURATION)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }
}
