package com.zallafen.android.utils.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The tag area of the course filter items; only their bindings name it.
 */
public class TagFlowLayout extends FrameLayout {

    /**
     * Only the constructor used when the view is built from layout XML.
     */
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
