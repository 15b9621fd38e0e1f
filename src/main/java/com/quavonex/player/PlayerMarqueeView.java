/*
 * Keeps the text on one line and scrolls any text that does not fit, with -1 repeating the scroll
 * forever; selecting the view at construction lets the marquee run without focus.
 */
package com.quavonex.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 播放器上滚动显示的文字（用户标识）。
 */
public class PlayerMarqueeView extends AppCompatTextView {
    public PlayerMarqueeView(Context context) {
        this(context, null);
    }

    public PlayerMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
