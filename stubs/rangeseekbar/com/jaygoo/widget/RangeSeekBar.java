// Stand-in for RangeSeekBar: a plain one-thumb bar from 0 to 100 that the user drags; every value
// change goes to the listener.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private int progressColor = Color.DKGRAY;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxProgress() {
        // This stub always returns 100. The library's bar returns the maximum set through setRange
        // or the rsb_max attribute, which defaults to 100.
        return 100f;
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void setValue(float value, boolean fromUser) {
        progress = Math.max(0f, Math.min(getMaxProgress(), value));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, progress, progress, fromUser);
    }

    /** False here; the upright bar says true and runs from the bottom up. */
    protected boolean isVertical() {
        return false;
    }

    /** How far along the bar a touch at (x, y) is, from 0 to 1. */
    private float fractionAt(float x, float y) {
        if (isVertical()) {
            int length = getHeight() - getPaddingTop() - getPaddingBottom();
            return length <= 0 ? 0f : (getHeight() - getPaddingBottom() - y) / length;
        }
        int length = getWidth() - getPaddingLeft() - getPaddingRight();
        return length <= 0 ? 0f : (x - getPaddingLeft()) / length;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                setValue(fractionAt(event.getX(), event.getY()) * getMaxProgress(), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(fractionAt(event.getX(), event.getY()) * getMaxProgress(), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean vertical = isVertical();
        float fraction = progress / getMaxProgress();
        float thickness = vertical ? getWidth() : getHeight();
        float startX = vertical ? getWidth() / 2f : getPaddingLeft();
        float startY = vertical ? getHeight() - getPaddingBottom() : getHeight() / 2f;
        float endX = vertical ? startX : getWidth() - getPaddingRight();
        float endY = vertical ? getPaddingTop() : startY;
        float x = startX + (endX - startX) * fraction;
        float y = startY + (endY - startY) * fraction;
        paint.setStrokeWidth(Math.max(2f, thickness / 8f));
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(startX, startY, endX, endY, paint);
        paint.setColor(progressColor);
        canvas.drawLine(startX, startY, x, y, paint);
        canvas.drawCircle(x, y, Math.max(4f, thickness / 4f), paint);
    }
}
