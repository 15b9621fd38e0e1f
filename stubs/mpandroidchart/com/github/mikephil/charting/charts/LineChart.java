// Stand-in for MPAndroidChart: a plain line chart that keeps its data and draws the left axis
// labels and grid, the x labels and each data set's line, fill and circles (no animation, zoom or
// highlight).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean scaleEnabled = true;
    private boolean touchEnabled = true;
    private float extraBottomOffset;
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** In dp. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Draws the data at once; this stand-in does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data the stub draws nothing, whereas MPAndroidChart draws its no-data text in
        // the middle of the chart.
        if (data == null) return;
        float[] xRange = range(xAxis, true);
        // The y range is the exact data minimum and maximum, whereas MPAndroidChart's YAxis by
        // default adds 10% space above and below bounds taken from the data.
        float[] yRange = range(axisLeft, false);
        if (xRange[1] == xRange[0]) xRange[1] = xRange[0] + 1;
        if (yRange[1] == yRange[0]) yRange[1] = yRange[0] + 1;

        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, axisLeft.getTextSize()));
        float yLabelWidth = axisLeft.isEnabled()
                ? paint.measureText(label(axisLeft, yRange[1])) + px(TypedValue.COMPLEX_UNIT_DIP, 6) : 0;
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() : 0;
        float pad = px(TypedValue.COMPLEX_UNIT_DIP, 8);
        boolean labelsBelow = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = new RectF(getPaddingLeft() + yLabelWidth + pad,
                getPaddingTop() + pad + (labelsBelow ? 0 : xLabelHeight),
                getWidth() - getPaddingRight() - pad,
                getHeight() - getPaddingBottom() - pad - (labelsBelow ? xLabelHeight : 0)
                        - px(TypedValue.COMPLEX_UNIT_DIP, extraBottomOffset));
        if (content.width() <= 0 || content.height() <= 0) return;

        // Only the left axis is drawn and axisRight is never read, whereas MPAndroidChart also
        // draws the right axis, which is enabled by default.
        if (axisLeft.isEnabled()) drawYAxis(canvas, content, yRange);
        // No vertical x grid lines and no axis lines are drawn here, while MPAndroidChart draws
        // both by default.
        if (xAxis.isEnabled()) drawXAxis(canvas, content, xRange, labelsBelow);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, content, set, xRange, yRange);
        }
    }

    /** The axis's set bounds, or the data's where none is set. */
    private float[] range(AxisBase axis, boolean isX) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                float v = isX ? e.getX() : e.getY();
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        if (min > max) {
            min = 0;
            max = 1;
        }
        if (!Float.isNaN(axis.getAxisMinimum())) min = axis.getAxisMinimum();
        if (!Float.isNaN(axis.getAxisMaximum())) max = axis.getAxisMaximum();
        return new float[]{min, max};
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    private void drawYAxis(Canvas canvas, RectF content, float[] yRange) {
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        // Labels are always spread evenly from minimum to maximum, as if forced, because
        // isForceLabelsEnabled is never read; MPAndroidChart without force picks rounded intervals
        // instead.
        int count = axisLeft.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = yRange[0] + (yRange[1] - yRange[0]) * i / (count - 1);
            float y = content.bottom - content.height() * i / (count - 1);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.getGridColor());
                paint.setPathEffect(axisLeft.getGridDashPathEffect());
                Path grid = new Path();
                grid.moveTo(content.left, y);
                grid.lineTo(content.right, y);
                canvas.drawPath(grid, paint);
                paint.setPathEffect(null);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(label(axisLeft, value), content.left - px(TypedValue.COMPLEX_UNIT_DIP, 6),
                    y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawXAxis(Canvas canvas, RectF content, float[] xRange, boolean below) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float step = Math.max(xAxis.getGranularity(), 1e-3f);
        // Labels are thinned to at most the axis's label count.
        int labels = (int) ((xRange[1] - xRange[0]) / step) + 1;
        step *= (float) Math.ceil(labels / (double) xAxis.getLabelCount());
        float baseline = below ? content.bottom - paint.ascent() : content.top - paint.descent();
        for (float x = xRange[0]; x <= xRange[1] + 1e-3f; x += step) {
            float px = content.left + content.width() * (x - xRange[0]) / (xRange[1] - xRange[0]);
            canvas.drawText(label(xAxis, x), px, baseline, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawDataSet(Canvas canvas, RectF content, ILineDataSet set, float[] xRange,
                             float[] yRange) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        float[] xs = new float[entries.size()];
        float[] ys = new float[entries.size()];
        Path line = new Path();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            xs[i] = content.left + content.width() * (e.getX() - xRange[0]) / (xRange[1] - xRange[0]);
            ys[i] = content.bottom - content.height() * (e.getY() - yRange[0]) / (yRange[1] - yRange[0]);
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (xs[i - 1] + xs[i]) / 2;
                line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        Drawable fill = set.getFillDrawable();
        if (set.isDrawFilledEnabled() && fill != null) {
            Path area = new Path(line);
            area.lineTo(xs[xs.length - 1], content.bottom);
            area.lineTo(xs[0], content.bottom);
            area.close();
            canvas.save();
            canvas.clipPath(area);
            fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
            fill.draw(canvas);
            canvas.restore();
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(px(TypedValue.COMPLEX_UNIT_DIP, set.getLineWidth()));
        canvas.drawPath(line, paint);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        if (!set.isDrawCirclesEnabled()) return;
        float radius = px(TypedValue.COMPLEX_UNIT_DIP, set.getCircleRadius());
        float holeRadius = px(TypedValue.COMPLEX_UNIT_DIP, set.getCircleHoleRadius());
        for (int i = 0; i < xs.length; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            paint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(xs[i], ys[i], holeRadius, paint);
        }
    }
}
