// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): view helpers.
package com.aliyun.roompaas.uibase.util;

import android.os.SystemClock;
import android.text.Layout;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewUtil {
    private static final long CLICK_INTERVAL_MS = 500;

    public static void setVisible(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void setInvisible(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void setGone(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null && view.getVisibility() != visibility) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void setVisibilityIfNecessary(View view, int visibility) {
        setVisibility(visibility, view);
    }

    /** The views get the visibility when the condition holds, and are gone otherwise. */
    public static void setVisibilityIfNecessary(boolean condition, int visibility, View... views) {
        setVisibility(condition ? visibility : View.GONE, views);
    }

    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static boolean isNotVisible(View view) {
        return !isVisible(view);
    }

    public static void applyText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** Sets the text of the resource when the view is a TextView. */
    public static void applyText(View view, int textRes) {
        if (view instanceof TextView) {
            ((TextView) view).setText(textRes);
        }
    }

    /** The listener gets the clicks of the parent's children with these ids. */
    public static void bindClickListener(View.OnClickListener listener, View parent, int... ids) {
        if (parent == null) {
            return;
        }
        for (int id : ids) {
            View child = parent.findViewById(id);
            if (child != null) {
                child.setOnClickListener(listener);
            }
        }
    }

    public static void applyDrawable(ImageView view, android.graphics.drawable.Drawable drawable) {
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    /** Runs the action on click, ignoring a click that comes within half a second of the last. */
    public static void bindClickActionWithClickCheck(View view, Runnable action) {
        if (view == null || action == null) {
            return;
        }
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - last[0] >= CLICK_INTERVAL_MS) {
                last[0] = now;
                action.run();
            }
        });
    }

    public static boolean isTextViewEllipsized(TextView view) {
        Layout layout = view == null ? null : view.getLayout();
        if (layout == null) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            if (layout.getEllipsisCount(i) > 0) {
                return true;
            }
        }
        return false;
    }

    public static void addOnGlobalLayoutListener(View view, Runnable action) {
        addOnGlobalLayoutListener(view, action, true);
    }

    /** Runs the action after layout; once only, or after every layout. */
    public static void addOnGlobalLayoutListener(View view, Runnable action, boolean once) {
        if (view == null || action == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (once) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                action.run();
            }
        });
    }

    public static void addChildIfVital(ViewGroup parent, View child) {
        addChildIfVital(parent, child, null);
    }

    /** Adds the child unless it already is one, moving it out of another parent. */
    public static void addChildIfVital(ViewGroup parent, View child, ViewGroup.LayoutParams params) {
        if (parent == null || child == null || child.getParent() == parent) {
            return;
        }
        removeSelfSafely(child);
        if (params == null) {
            parent.addView(child);
        } else {
            parent.addView(child, params);
        }
    }

    public static void addChildMatchParentSafely(ViewGroup parent, int index, View child) {
        addChildMatchParentSafely(false, parent, index, child);
    }

    public static void addChildMatchParentSafely(boolean removeFromOldParent, ViewGroup parent, int index, View child) {
        if (parent == null || child == null) {
            return;
        }
        if (child.getParent() != null) {
            if (!removeFromOldParent) {
                return;
            }
            removeSelfSafely(child);
        }
        int at = Math.max(0, Math.min(index, parent.getChildCount()));
        parent.addView(child, at, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void removeSelfSafely(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeAll(ViewGroup group) {
        if (group != null) {
            group.removeAllViews();
        }
    }

    public static void changeTopMarginAbsolute(View view, int topMargin) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }

    public static void reload(WebView webView) {
        if (webView != null) {
            webView.reload();
        }
    }

    /** The first WebView found depth first, or null. */
    public static WebView findDeepFirstWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findDeepFirstWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first direct child that is a SurfaceView, or null. */
    public static SurfaceView findFirstSurfaceViewAtLevel0(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof SurfaceView) {
                return (SurfaceView) group.getChildAt(i);
            }
        }
        return null;
    }
}
