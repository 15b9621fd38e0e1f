/*
 * Frame layout that clips its drawing to the outline of its background drawable, so a
 * rounded-rectangle background gives its children rounded corners.
 */
package com.quavonex.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * 圆角的裁剪
 */

public class ClipFrameLayout extends FrameLayout {

    /**
     * Each constructor repeats both calls, so code-created and inflated views clip alike.
     */
    public ClipFrameLayout(Context context) {
        super(context);
        setClipToOutline(true);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }

    public ClipFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipToOutline(true);
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
    }
}
