/*
 * Hides or shows the soft keyboard and watches its height. Hiding needs a window token, so the
 * window variant falls back to a hidden placeholder field when nothing has focus. Height watching
 * adds layout listeners to a window's content view that compare the decor view's bottom with the
 * visible frame. Those listeners are kept in a static list for later removal. That list and the
 * baseline inset are static and shared by every window.
 */
package com.quavonex.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class KeyboardUtil {

    /**
     * Holds each listener added by registerSoftInputChangedListener, across all windows, until an
     * unregister method removes it.
     */
    private static List<ViewTreeObserver.OnGlobalLayoutListener> globalLayoutListeners = new ArrayList<>();
    /**
     * Last gap measured while it fit within the status and navigation bars; later gaps subtract it
     * so only the keyboard height is reported.
     */
    private static int sDecorViewDelta = 0;

    public static void hideSoftInput(final Activity activity) {
        if (activity == null) return;
        hideSoftInput(activity.getWindow());
    }

    public static void hideSoftInput(final Window window) {
        if (window == null) return;
        View view = window.getCurrentFocus();
        // With no focused view, a zero-size EditText tagged keyboardTagView is added to the decor
        // view once and reused on later calls, giving a view whose window token can close the
        // keyboard.
        if (view == null) {
            View decorView = window.getDecorView();
            view = decorView.findViewWithTag("keyboardTagView");
            if (view == null) {
                view = new EditText(window.getContext());
                view.setTag("keyboardTagView");
                ((ViewGroup) decorView).addView(view, 0, 0);
            }
        }
        hideSoftInput(view);
    }

    /**
     * Uses the application context's input service; the view only supplies its window token.
     */
    public static void hideSoftInput(final View view) {
        InputMethodManager imm =
                (InputMethodManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param mContext
     */
    public static void hideSoftInput(Context mContext, EditText mEditText) {
        if (mContext == null) return;
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);

    }

    /**
     * 打开键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput returns false when the request was not accepted, and toggleSoftInput is
        // then the fallback.
        boolean shown = imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        if (!shown) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    /**
     * 关闭键盘
     *
     * @param mEditText
     * @param mContext
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public static boolean isSoftInputShow(Activity activity) {
        // Checks three conditions instead of measuring the keyboard: the decor view exists, the
        // input method is active, and some view has focus.
        return activity.getWindow().peekDecorView() != null
                && ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .isActive()
                && activity.getWindow().getCurrentFocus() != null;
    }

    /**
     * Register soft input changed listener.
     *
     * @param window   The window.
     * @param listener The soft input changed listener.
     * @return The layout listener added, for unregistering it alone.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener registerSoftInputChangedListener(final Window window,
                                                        final KeyboardUtils.OnSoftInputChangedListener listener) {
        final int flags = window.getAttributes().flags;
        // The flag is cleared before the baseline is measured and is not restored when listeners
        // are removed.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the lambda keep the last reported height between layout passes.
        final int[] decorBottomInvisibleHeightPre = {getDecorViewInvisibleHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
            int height = getDecorViewInvisibleHeight(window);
            // Fires only when the computed height changes, so repeated layouts with the keyboard
            // steady stay silent.
            if (decorBottomInvisibleHeightPre[0] != height) {
                listener.onSoftInputChanged(height);
                decorBottomInvisibleHeightPre[0] = height;
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        globalLayoutListeners.add(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    /**
     * Unregister one soft input changed listener, as registerSoftInputChangedListener returned it.
     *
     * @param window   The window.
     * @param listener The layout listener.
     */
    public static void unregisterSoftInputChangedListener(final Window window,
                                                          final ViewTreeObserver.OnGlobalLayoutListener listener) {
        window.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        globalLayoutListeners.remove(listener);
    }

    /**
     * Unregister the soft input changed listener.
     *
     * @param window The window.
     */
    public static void unregisterSoftInputChangedListener(final Window window) {
        // Removes every listener in the shared list from this window's content view and empties
        // the list, so listeners added for other windows are forgotten even if still attached
        // there.
        final View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) return;
        for (ViewTreeObserver.OnGlobalLayoutListener listener : globalLayoutListeners) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        globalLayoutListeners.clear();
    }

    private static int getDecorViewInvisibleHeight(final Window window) {
        final View decorView = window.getDecorView();
        final Rect outRect = new Rect();
        decorView.getWindowVisibleDisplayFrame(outRect);
        // Example: a decor bottom of 2400 and a visible bottom of 2270 give 130; if that fits
        // within the status plus navigation bar height, it becomes the baseline and 0 is returned.
        // A later visible bottom of 1500 gives 900, reported as 900 - 130 = 770.
        int delta = Math.abs(decorView.getBottom() - outRect.bottom);
        if (delta <= com.blankj.utilcode.util.BarUtils.getNavBarHeight() + com.blankj.utilcode.util.BarUtils.getStatusBarHeight()) {
            sDecorViewDelta = delta;
            return 0;
        }
        return delta - sDecorViewDelta;
    }
}
