/*
 * Supplies the base scrolling text view with marquee text views that all share one speed, text
 * color and text size.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.haohaohu.autoscrolltextview.BaseScrollTextView;
import com.haohaohu.autoscrolltextview.MarqueeTextView;

public class ScrollStickMessageView extends BaseScrollTextView {


    public ScrollStickMessageView(Context context) {
        super(context);
    }

    public ScrollStickMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MarqueeTextView makeTextView() {
        MarqueeTextView textView = new MarqueeTextView(getContext());
        textView.setSpeed(7);
        textView.setTextColor(Color.parseColor("#FF8644"));
        textView.setTextSize(10);
        return textView;
    }
}
