/*
 * Builds a horizontal row of TICKS star TextViews at construction and recolours them from the
 * rating field whenever it changes. A tap goes through setRating, which clamps and repaints, and
 * only then reaches the listener, so a listener reading getRating sees the new value.
 */
package com.quavonex.common.util.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars; tapping the n-th star sets the rating to n.
 */
public class ProperRatingBar extends LinearLayout {

    private static final int TICKS = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#D8D8D8");

    /**
     * Starts at TICKS, so a fresh bar shows every star lit.
     */
    private float rating = TICKS;
    private RatingListener listener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < TICKS; i++) {
            // Copied into a final local so each click lambda captures its own 1-based value rather
            // than the loop counter.
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(v -> {
                setRating(value);
                if (listener != null) {
                    listener.onRatePicked(this);
                }
            });
            addView(star);
        }
        // Paints the initial state once all stars exist, since showRating walks the current
        // children.
        showRating();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Clamps into 0..TICKS: 7 becomes 5, -1 becomes 0.
        this.rating = Math.max(0, Math.min(TICKS, rating));
        showRating();
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    /**
     * Star i is lit when i < rating, so a fraction rounds up: 2.5 lights stars 0, 1 and 2 and
     * leaves 3 and 4 grey.
     */
    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? COLOR_ON : COLOR_OFF);
        }
    }
}
