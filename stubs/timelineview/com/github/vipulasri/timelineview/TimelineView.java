// Stand-in for TimelineView: a marker dot on a vertical line; the first row has no line above it,
// the last none below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {

    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int markerColor = Color.GRAY;
    private int lineType = NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        // The attribute set only reaches View here; no marker or line style is read from it,
        // whereas the library's TimelineView takes its marker and line settings from XML
        // attributes.
        super(context, attrs);
    }

    /** The line type of a row from its position among total rows. */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == total - 1) return END;
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public int getMarkerColor() {
        return markerColor;
    }

    public void setMarkerColor(int color) {
        markerColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        // Both line segments are always light grey in this stub, while the library draws them in
        // the start and end line colours set on the view.
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(Math.max(2f, radius / 3));
        if (lineType == NORMAL || lineType == END) canvas.drawLine(cx, 0, cx, cy, paint);
        if (lineType == NORMAL || lineType == START) canvas.drawLine(cx, cy, cx, getHeight(), paint);
        paint.setColor(markerColor);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
