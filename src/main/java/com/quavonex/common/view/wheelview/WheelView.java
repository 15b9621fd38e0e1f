/*
 * Draws a vertical picker wheel of strings and works out the selected item from one scroll offset,
 * totalScrollY, counted from the item at initPosition. Drags change the offset directly on the
 * main thread. Flings and the snap after a drag run as repeated tasks on one shared background
 * thread, which change the offset and ask the main thread to redraw through the handler. settle
 * rounds the offset to a whole item and then calls the listener on the main thread. A single
 * future field holds the running task, and every new gesture or task cancels the one before it.
 */
package com.quavonex.common.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel of text items; the item on the middle line is the selected one. Dragging
 * scrolls it, a fling keeps it turning (InertiaTimerTask), and it always comes to rest on an item,
 * then reports that item to the OnItemSelectedListener.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    /**
     * The handler runs both messages on the main thread, since a View may only be invalidated or
     * settled from there.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;

    /**
     * The wheel's height is this many rows; onDraw also draws one extra row above and below it.
     */
    private static final int ITEMS_VISIBLE = 5;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    /**
     * Row i is drawn at offset (i - initPosition) * item height, and with isLoop indices wrap
     * around the list.
     */
    List<String> items = new ArrayList<>();
    boolean isLoop = false;
    int initPosition;
    /**
     * Written by the executor thread and by touch handling, and read by onDraw on the main thread.
     */
    volatile int totalScrollY;
    /**
     * Row height in pixels, 2.4 times the text size; most calculations truncate it to an int
     * first.
     */
    float itemHeightOuter;

    /**
     * A single thread is shared by every WheelView, so the fling and snap tasks of all wheels run
     * one at a time; as a daemon thread it won't keep the process alive.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * At most one task per wheel: each new one cancels the one before.
     */
    private volatile ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    private OnItemSelectedListener onItemSelectedListener;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        itemHeightOuter = textSize * 2.4f;
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(Color.parseColor("#1C2022"));
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(Color.parseColor("#A8ABB3"));
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(Color.parseColor("#E5E5E5"));
        // Only a fling is consumed by the detector; all other events fall through to the handling
        // in onTouchEvent.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                // Starts at once and runs again 5 ms after each run ends, until cancelled.
                future = executor.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Shows items with the one at position selected; a position out of range selects the nearest end.
     */
    public void setItems(List<String> items, int position) {
        cancelFuture();
        this.items = items;
        // Clamps the position into the list, for example 9 becomes 4 with five items and -1
        // becomes 0; an empty list gives 0.
        initPosition = Math.max(0, Math.min(position, items.size() - 1));
        // Resetting the offset makes the item at initPosition the selected one again.
        totalScrollY = 0;
        invalidate();
    }

    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        // Rounds the offset to whole rows; with a row of 96 px and totalScrollY 150, 150/96 = 1.56
        // rounds to 2, so the pick is two rows below initPosition.
        int index = initPosition + Math.round(totalScrollY / (float) (int) itemHeightOuter);
        // Looping wraps with floorMod, so -1 of 5 items is 4; otherwise the index is clamped to
        // the ends.
        return isLoop ? Math.floorMod(index, items.size()) : Math.max(0, Math.min(index, items.size() - 1));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : items.get(position);
    }

    void cancelFuture() {
        // Cancelling with interrupt stops a task that is still running; the null check makes
        // repeated calls harmless.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Scrolls to the nearest item, then reports it.
     */
    private void settle() {
        int h = (int) itemHeightOuter;
        // floorMod keeps the remainder positive for negative offsets: with h 96 and -30 the
        // remainder is 66.
        int offset = Math.floorMod(totalScrollY, h);
        // Rounds to the nearer row boundary: 150 gives remainder 54 > 48, so the target is 192;
        // -30 gives remainder 66, so the target is 0.
        final int target = offset > h / 2 ? totalScrollY - offset + h : totalScrollY - offset;
        cancelFuture();
        future = executor.scheduleWithFixedDelay(() -> {
            // Each 10 ms step moves a third of the remaining distance, at least 1 px, so from 150
            // to 192 the steps are +14, +9, +6 and so on until within 1 px.
            int remaining = target - totalScrollY;
            if (Math.abs(remaining) <= 1) {
                totalScrollY = target;
                cancelFuture();
                // The listener is called on the main thread, and only after the offset lands
                // exactly on a row.
                handler.post(this::onSettled);
            } else {
                totalScrollY += remaining / 3 != 0 ? remaining / 3 : Integer.signum(remaining);
            }
            handler.sendEmptyMessage(MSG_INVALIDATE);
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    private void onSettled() {
        // Gives the clamped or wrapped index from getSelectedPosition together with its string.
        if (onItemSelectedListener != null && !items.isEmpty()) {
            int position = getSelectedPosition();
            onItemSelectedListener.onItemSelected(position, items.get(position));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is five rows plus padding; resolveSize lets an exact or smaller parent size win.
        int height = (int) (itemHeightOuter * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // The two divider lines enclose the middle row, one row height tall, centered on the view.
        canvas.drawLine(0, centerY - itemHeightOuter / 2, getWidth(), centerY - itemHeightOuter / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeightOuter / 2, getWidth(), centerY + itemHeightOuter / 2, paintLine);
        if (items.isEmpty()) {
            return;
        }
        int h = (int) itemHeightOuter;
        // floorDiv gives whole rows scrolled and floorMod the pixels into the next row; -30 with h
        // 96 gives -1 and 66.
        int scrolled = Math.floorDiv(totalScrollY, h);
        int offset = Math.floorMod(totalScrollY, h);
        // For 5 visible rows half is 3, so seven rows are drawn and partly scrolled rows at the
        // edges still appear.
        int half = ITEMS_VISIBLE / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + scrolled + k;
            if (isLoop) {
                index = Math.floorMod(index, items.size());
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            // Row k sits k rows from the center, shifted up by the part-row offset.
            float y = centerY + k * itemHeightOuter - offset;
            // Only a row whose center is within half a row of the middle uses the center paint.
            Paint paint = Math.abs(y - centerY) < itemHeightOuter / 2 ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the mean of ascent and descent centers the glyphs vertically on y.
            canvas.drawText(items.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Keeps a scrolling parent from taking over the drag once it starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                // A finger moving down makes dy positive and lowers the offset, so earlier items
                // come into view.
                totalScrollY -= (int) dy;
                if (!isLoop) {
                    // Without looping the offset stays between the first and last item: with 10
                    // items, initPosition 2 and h 96 the range is -192 to 672.
                    int top = (int) (-initPosition * itemHeightOuter);
                    int bottom = (int) ((items.size() - 1 - initPosition) * itemHeightOuter);
                    totalScrollY = Math.max(top, Math.min(totalScrollY, bottom));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling's UP event is consumed by the detector above, so this snap follows only
                // a plain drag or a cancel.
                settle();
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running task so it doesn't keep changing a detached view.
        cancelFuture();
    }
}
