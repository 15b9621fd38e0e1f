// Stand-in for AutoScrollTextView: shows a list of texts one after another, each in one scroll
// pass of the MarqueeTextView that makeTextView builds, and starts over after the last.
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseScrollTextView extends FrameLayout {

    private final List<String> texts = new ArrayList<>();
    private MarqueeTextView textView;
    private int index;

    public BaseScrollTextView(Context context) {
        super(context);
    }

    public BaseScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract MarqueeTextView makeTextView();

    public void setTextList(List<String> list) {
        texts.clear();
        if (list != null) texts.addAll(list);
        index = 0;
        if (textView != null) textView.setText(texts.isEmpty() ? "" : texts.get(0));
    }

    public void startAutoScroll() {
        if (texts.isEmpty()) return;
        if (textView == null) {
            textView = makeTextView();
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        textView.setMarqueeListener(new IMarqueeListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                index = (index + 1) % texts.size();
                textView.setText(texts.get(index));
                textView.startScroll();
            }
        });
        textView.setText(texts.get(index));
        textView.startScroll();
    }

    public void stopAutoScroll() {
        if (textView != null) textView.stopScroll();
    }
}
