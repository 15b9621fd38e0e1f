/*
 * Wraps one PopupWindow whose content, size and dismiss callback are gathered by
 * PopupWindowBuilder and fixed when create builds it; showAsDropDown and dissmiss then act on that
 * single window.
 */
package com.quavonex.common.view.wheelview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built with PopupWindowBuilder: a content view, a size, and what to do on dismiss.
 * It closes on a touch outside.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        // The last argument, true, makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        // A non-null background together with outside-touchable is what lets a touch outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (builder.onDismissListener != null) {
            popupWindow.setOnDismissListener(builder.onDismissListener);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
        // Returns this so the call can be chained after create.
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View view;
        /**
         * Both sizes stay WRAP_CONTENT when size is never called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * Each call builds a new PopupWindow from the builder's current values; later builder
         * changes do not reach windows already made.
         */
        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
