// Stand-in for AutoScrollTextView: a one-line TextView whose text, in one scroll pass, moves in
// from the right edge until it has left on the left.
package com.haohaohu.autoscrolltextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    private static final long FRAME_MS = 16;

    private int speed = 4;
    private IMarqueeListener listener;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            float density = getResources().getDisplayMetrics().density;
            int x = getScrollX() + Math.max(1, Math.round(speed * density / 4));
            if (x >= getPaint().measureText(getText().toString())) {
                scrollTo(0, 0);
                if (listener != null) listener.onFinish();
                return;
            }
            scrollTo(x, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    private final Runnable start = this::startScroll;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(null);
        setHorizontallyScrolling(true);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setMarqueeListener(IMarqueeListener listener) {
        this.listener = listener;
    }

    public void startScroll() {
        stopScroll();
        scrollTo(-getWidth(), 0);
        if (listener != null) listener.onStart();
        postDelayed(step, FRAME_MS);
    }

    public void postStartScroll(long delayMillis) {
        removeCallbacks(start);
        postDelayed(start, delayMillis);
    }

    /** Stops a pass without reporting it finished. */
    public void stopScroll() {
        removeCallbacks(step);
        removeCallbacks(start);
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScroll();
        super.onDetachedFromWindow();
    }
}
