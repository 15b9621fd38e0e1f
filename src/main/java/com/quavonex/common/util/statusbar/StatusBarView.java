package com.quavonex.common.util.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The coloured strip StatusBarUtil puts where the status bar is.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view be inflated from layout XML.
     */
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
