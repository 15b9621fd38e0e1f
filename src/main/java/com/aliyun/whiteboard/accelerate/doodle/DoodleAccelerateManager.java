/*
 * Turns touch strokes into pressure-weighted point lists for fast local drawing and serialises
 * each stroke as a whiteboard shape command. Touch events enter through onContainerTouchEvent: a
 * down starts a stroke, each move far enough from the last sample adds smoothed Bezier points,
 * redraws the dirty area and sends a selection command, and an up sends an add command. A finished
 * stroke's points stay in a pending map, so they keep being drawn alongside the live stroke until
 * onShapeAdded schedules their removal on the handler after mDelay ms. Stroke width, colour, scale
 * and device pixel ratio share one Paint, and every setter recomputes its width.
 */
package com.aliyun.whiteboard.accelerate.doodle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.aliyun.whiteboard.accelerate.DoodleParams;
import com.aliyun.whiteboard.accelerate.IAccelerate;
import com.aliyun.whiteboard.accelerate.IWhiteBoardAccelerate;
import com.aliyun.whiteboard.accelerate.PointWithPressure;
import com.aliyun.whiteboard.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class DoodleAccelerateManager implements IAccelerate {

    /**
     * What code the handler matches to remove a pending stroke.
     */
    private static final int MSG_SHAPE_ADDED = 221;
    IWhiteBoardAccelerate mAdaptor;
    private Paint mPaint = new Paint();
    private Path mFullPath = new Path();
    private float mLastX;
    private float mNewX;
    private float mLastY;
    private float mNewY;
    private long mLastTime;
    private long mNewTime;

    private int mStokeWidth = 6;
    private float mDevicePixelRatio = 1.5f;
    /**
     * Minimum movement, in CSS-pixel units, before a move is sampled; it is multiplied by
     * mDevicePixelRatio, so the defaults give 4 * 1.5 = 6 pixels.
     */
    private int mTh = 4;
    /**
     * Milliseconds a finished stroke stays pending after onShapeAdded.
     */
    private int mDelay = 50;
    private int mStokeColor = Color.rgb(0x00, 0x80, 0x00);

    private String mStokeColorString = "#008000";
    private float mScaleValue = 1f;

    /**
     * Stroke width in device pixels (width * scale * ratio), also used as dirty-rect padding; it
     * keeps its initial 10 until a setter recomputes it.
     */
    private float mStokeWidthPixel = 10f;


    private DrawableListener mDrawableListener;
    private float mDirtyTop;
    private float mDirtyBottom;
    private float mDirtyLeft;
    private float mDirtyRight;
    private Handler mHandler = new RemovePeddingHandler();
    private List<PointWithPressure> mPoints = new ArrayList<>();
    private List<Double> mPressureList = new ArrayList<>();
    private String mCurrentId;
    /**
     * Finished strokes, keyed by stroke id, still drawn locally until the handler removes them.
     */
    private Map<String, List<PointWithPressure>> mPenddingPath = new HashMap<>();
    private int mIndex = 1;
    /**
     * Sequence number for selection commands within one stroke; reset on touch up.
     */
    private int mSelectionNo = 0;
    private DoodleParams mP = new DoodleParams();

    public DoodleAccelerateManager(IWhiteBoardAccelerate adaptor) {
        mAdaptor = adaptor;
        mPaint.setStyle(Paint.Style.STROKE);
        // Defaults give 6 * 1.5 * 1 = 9 pixels.
        mPaint.setStrokeWidth(mStokeWidth * mDevicePixelRatio * mScaleValue);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mStokeColor);
    }

    @Override
    public View getAccelerateView(Context context) {
        return mAdaptor.getAccelerateView(context);
    }

    @Override
    public void setPenStokeWidth(int width) {
        mStokeWidth = width;
        // Width is rounded through convertTo4f before the ratio is applied, matching setScaleValue
        // and setDevicePixelRatio.
        mStokeWidthPixel = convertTo4f(mStokeWidth * mScaleValue) * mDevicePixelRatio;
        mPaint.setStrokeWidth(mStokeWidthPixel);
    }

    @Override
    public void setPenStokeColor(String color) {
        mStokeColor = Color.parseColor(color);
        mStokeColorString = color;
        mPaint.setColor(mStokeColor);
    }

    @Override
    public void setBrush(String brush) {
        L.i("setBrush:" + brush);
        // Drops two characters from each end, then reads comma-separated "name:value" fragments.
        brush = brush.substring(2, brush.length() - 2);
        String[] split = brush.split(",");
        for (String s : split) {
            // "strokeWidth" is checked first because it also contains "stroke"; swapping the
            // branches would send width fragments to the colour parser.
            if (s.contains("strokeWidth")) {
                s = s.substring(s.indexOf(':') + 1);
                mStokeWidth = Integer.parseInt(s);
                mStokeWidthPixel = convertTo4f(mStokeWidth * mScaleValue) * mDevicePixelRatio;
                mPaint.setStrokeWidth(mStokeWidthPixel);
            } else if (s.contains("stroke")) {
                s = s.substring(s.indexOf(':') + 1);
                // The colour value has two more characters trimmed from each end before parsing.
                mStokeColor = Color.parseColor(s.substring(2, s.length() - 2));
                mStokeColorString = s.substring(2, s.length() - 2);
                mPaint.setColor(mStokeColor);
            }
        }
    }

    @Override
    public void setScaleValue(float scale) {
        L.i("setScaleValue:" + scale);
        mScaleValue = scale;
        mStokeWidthPixel = convertTo4f(mStokeWidth * mScaleValue) * mDevicePixelRatio;
        mPaint.setStrokeWidth(mStokeWidthPixel);
    }

    @Override
    public void setNativeSampleRate(int th) {
        // Negative thresholds are ignored, so the previous value stays.
        if (th >= 0) {
            mTh = th;
        }
    }

    @Override
    public void setNativeDisapearTime(int disapearTime) {
        // Values under 50 ms are ignored.
        if (disapearTime >= 50) {
            mDelay = disapearTime;
        }
    }

    @Override
    public void setDrawableListener(DrawableListener listener) {
        mDrawableListener = listener;
    }

    @Override
    public void onShapeAdded(String id) {
        // The id travels in msg.obj so the handler can remove that stroke from the pending map
        // after the delay.
        Message msg = mHandler.obtainMessage(MSG_SHAPE_ADDED, id);
        mHandler.sendMessageDelayed(msg, mDelay);
    }

    private Runnable mTouchUpRunnable = new Runnable() {
        @Override
        public void run() {
            mAdaptor.clear();
            mAdaptor.drawPath(mFullPath, mPaint);
        }
    };

    /**
     * Draws every pending finished stroke plus the live stroke, limited to the given rectangle.
     */
    private void myDraw(Rect rect) {
        List<List<PointWithPressure>> list = new ArrayList<>();
        list.addAll(mPenddingPath.values());
        list.add(mPoints);
        mAdaptor.drawPenDoodles(list, mPaint, rect, mP);
    }

    @Override
    public boolean onContainerTouchEvent(MotionEvent event) {
        mAdaptor.onTouchEventForAccelerate(event);
        // Only the exact action codes are handled; other actions fall through with no effect.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded points starts a new stroke, as a down would.
                if (mPoints.size() == 0) {
                    handleTouchDown(event);
                } else {
                    handleTouchMove(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                break;
        }
        // Always reports the event as not consumed.
        return false;
    }

    private void handleTouchDown(MotionEvent event) {
        mPoints.clear();
        mPressureList.clear();
        // A fresh dash-free id names this stroke in selection and add commands and keys it in the
        // pending map.
        mCurrentId = UUID.randomUUID().toString().replaceAll("-", "");
        // Snaps to the CSS-pixel grid: x = 100 with ratio 1.5 gives round(66.67) = 67, so 100.5.
        mLastX = Math.round(event.getX() / mDevicePixelRatio) * mDevicePixelRatio;
        mDirtyRight = mLastX;
        mDirtyLeft = mLastX;
        mLastY = Math.round(event.getY() / mDevicePixelRatio) * mDevicePixelRatio;
        mDirtyBottom = mLastY;
        mDirtyTop = mLastY;
        mLastTime = System.currentTimeMillis();
        // Passing the same point twice with pressure 0.5 seeds the list with one starting point.
        generateInterpolatedPoints(
                convertTo4f(mLastX),
                convertTo4f(mLastY),
                convertTo4f(mLastX),
                convertTo4f(mLastY),
                0.5f, mLastTime);
    }

    private void handleTouchMove(MotionEvent event) {
        mNewX = Math.round(event.getX() / mDevicePixelRatio) * mDevicePixelRatio;
        mNewY = Math.round(event.getY() / mDevicePixelRatio) * mDevicePixelRatio;
        mNewTime = System.currentTimeMillis();
        // Moves within the threshold on both axes are skipped, and mLast* stays put, so small
        // jitters build up until one axis exceeds it.
        if ((Math.abs(mNewX - mLastX) > mTh * mDevicePixelRatio) || (Math.abs(mNewY - mLastY)
                > mTh * mDevicePixelRatio)) {
            //贝塞尔曲线插值点
            float cX = (mNewX + mLastX) / 2;
            float cY = (mNewY + mLastY) / 2;
            double pressure = caculatePressure();
            // Unlike the snapped mNewX/mNewY, the end point here is the raw event position rounded
            // by convertTo4f.
            generateInterpolatedPoints(
                    convertTo4f(mLastX),
                    convertTo4f(mLastY),
                    convertTo4f(event.getX()),
                    convertTo4f(event.getY()),
                    (float) pressure,
                    mNewTime);

            mLastX = mNewX;
            mLastY = mNewY;
            mLastTime = mNewTime;

            // Grows the dirty bounds to cover the new sample and the Bezier end point (the
            // midpoint) so the redraw covers the new curve.
            mDirtyTop = mDirtyTop < mNewY ? mDirtyTop : mNewY;
            mDirtyBottom = mDirtyBottom > mNewY ? mDirtyBottom : mNewY;
            mDirtyLeft = mDirtyLeft < mNewX ? mDirtyLeft : mNewX;
            mDirtyRight = mDirtyRight > mNewX ? mDirtyRight : mNewX;

            mDirtyTop = mDirtyTop < cY ? mDirtyTop : cY;
            mDirtyBottom = mDirtyBottom > cY ? mDirtyBottom : cY;
            mDirtyLeft = mDirtyLeft < cX ? mDirtyLeft : cX;
            mDirtyRight = mDirtyRight > cX ? mDirtyRight : cX;

            float padding = mStokeWidthPixel;
            // Pads by the stroke width and clamps left and top at 0: left 5 with padding 9 gives
            // 0, left 20 gives 11.
            myDraw(new Rect(
                    (int) (mDirtyLeft > padding ? mDirtyLeft - padding : 0),
                    (int) (mDirtyTop > padding ? mDirtyTop - padding : 0),
                    (int) (mDirtyRight + padding),
                    (int) (mDirtyBottom + padding)
            ));

            if (mDrawableListener != null) {
                DoodlePathShape shape = new DoodlePathShape(
                        mCurrentId,
                        0, 0, 0, 0,
                        "path",
                        "none",
                        getPointPath(null),
                        mStokeColorString,
                        mStokeWidth);
                // Each sampled move sends the whole stroke so far, numbered 0, 1, 2 and so on.
                String command = shape.toSelectionCommand(mSelectionNo++);
                mDrawableListener.sendSelection(command);
            }
        }
    }

    /**
     * Maps speed to pressure: faster strokes give lower pressure, so lines thin out.
     */
    private double caculatePressure() {
        double distance = Math.sqrt((mLastX - mNewX) * (mLastX - mNewX)
                + (mLastY - mNewY) * (mLastY - mNewY));
        // Divides by elapsed milliseconds only when at least 1 ms passed; otherwise the raw
        // distance is used as the speed.
        if (mNewTime - mLastTime >= 1) {
            distance = distance / (mNewTime - mLastTime);
        }
        distance -= mP.normalPenSpeedOffset;
        distance = Math.max(0, distance);
        distance = mP.velocityCoefficient * distance;
        // Equals 2·e^-d/(e^-d+1): d = 0 gives 1.0, and growing d drives it towards 0.
        double pressure1 = (1 - (1 / (Math.exp(-distance) + 1))) * 2;
        mPressureList.add(pressure1);
        int total;
        // Averages the newest smoothSeekCount pressures, or all of them if fewer exist; the list
        // is cleared on each touch down.
        if (mPressureList.size() > mP.smoothSeekCount) {
            total = mP.smoothSeekCount;
        } else {
            total = mPressureList.size();
        }
        double pressure = 0.0;
        for (int i = 0; i < total; i++) {
            pressure += mPressureList.get(mPressureList.size() - 1 - i);
        }
        pressure = pressure / total;
        pressure = Math.min(pressure, 1.0);
        return pressure;
    }

    /**
     * Adds quadratic Bezier points from the last stored point, with (oldX, oldY) as control, to
     * the midpoint of old and new. The curve always ends at a midpoint, so segments join smoothly.
     */
    private void generateInterpolatedPoints(float oldX, float oldY, float newX, float newY, float pressure, long time) {
        if (mPoints.size() == 0) {
            PointWithPressure last = new PointWithPressure(newX, newY, pressure, time);
            mPoints.add(last);
        } else {
            PointWithPressure last = mPoints.get(mPoints.size() - 1);
            float lastX = last.x;
            float lastY = last.y;
            float lastPressure = last.pressure;

            float cX = (oldX + newX) / 2;
            float cY = (oldY + newY) / 2;

            float step = pressure - lastPressure;

            int interpolateCount = estimateInterpolatePointCount(lastX, lastY, oldX, oldY, cX, cY);
            for (int i = 0; i < interpolateCount; i++) {
                // rate runs from 1/count up to exactly 1, so the last point is the midpoint and
                // the start point is not repeated.
                float rate = ((float) (i + 1)) / interpolateCount;

                float x = (1 - rate) * (1 - rate) * lastX + 2 * rate * (1 - rate) * oldX + rate * rate * cX;
                float y = (1 - rate) * (1 - rate) * lastY + 2 * rate * (1 - rate) * oldY + rate * rate * cY;
                // Pressure goes linearly from the previous point's pressure to the new one.
                PointWithPressure point = new PointWithPressure(x, y, lastPressure + rate * step, time);
                mPoints.add(point);
            }
        }
    }

    // 估算插值个数
    private int estimateInterpolatePointCount(float lastX, float lastY, float oldX, float oldY, float cX, float cY) {
        float angle = (float) getTwoLineAngle(lastX, lastY, oldX, oldY, cX, cY);
        float v = (lastX - cX) * (lastX - cX) + (lastY - cY) * (lastY - cY);
        double distance = Math.sqrt(v);
        if ((Math.round(angle) == 180) || (distance < 3 * mDevicePixelRatio)) {
            return 2;
        } else if ((Math.round(angle) == 179) || (distance <= 5 * mDevicePixelRatio)) {
            return 3;
        } else {
            if (distance > 50 * mDevicePixelRatio) {
                return 5;
            }
            return 4;
        }
    }

    /**
     * Returns the angle at (x2, y2) in degrees by the law of cosines; 180 means the three points
     * are collinear with (x2, y2) between them.
     */
    private double getTwoLineAngle(float x1, float y1, float x2, float y2, float x3, float y3) {
        double angle;
        //large1是x1,y1与x2,y2距离的平方，length1是x1,y1与x3,y3距离的平方，length2是x2,y2与x3,y3距离的平方
        float large1, length1, length2;
        large1 = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        length1 = (x1 - x3) * (x1 - x3) + (y1 - y3) * (y1 - y3);
        length2 = (x2 - x3) * (x2 - x3) + (y2 - y3) * (y2 - y3);

        //利用余弦定理求x2,y2处的夹角
        if (large1 * length2 <= 0)//判断分母是否为0
            angle = Math.PI;
        else {
            angle = Math.acos((large1 + length2 - length1) / 2 / Math.sqrt(large1 * length2));
        }

        return angle * 180 / Math.PI;
    }

    private void handleTouchUp(MotionEvent event) {
        // Without a listener, a finished stroke is neither sent nor kept pending. mPoints is not
        // cleared here; the next touch down clears it.
        if (mDrawableListener != null) {
            mSelectionNo = 0;
            List<PointWithPressure> list = new ArrayList<>();
            DoodlePathShape shape = new DoodlePathShape(
                    mCurrentId,
                    0, 0, 0, 0,
                    "path",
                    "none",
                    getPointPath(list),
                    mStokeColorString,
                    mStokeWidth);
            String addCommand = shape.toAddShapCommand();
            // The stroke's copy, with its tapered tail, stays drawn until onShapeAdded removes it.
            mPenddingPath.put(mCurrentId, list);
            mDrawableListener.done(addCommand);
        }
    }

    private StringBuffer mSB;

    /**
     * Builds a JSON array with backslash-escaped quotes for embedding in a command. If points is
     * non-null, it also fills it with copies whose tail pressure is tapered.
     */
    private String getPointPath(List<PointWithPressure> points) {
        mSB = new StringBuffer();
        mSB.append("[");
        int size = mPoints.size();
        long now = System.currentTimeMillis();
        // Walks back from the last point while points are no older than sharpTime ms; points after
        // timeSharp form the tail. An empty list gives "[]".
        int timeSharp = size - 1;
        while (timeSharp > 0) {
            if (now - mPoints.get(timeSharp).time <= mP.sharpTime) {
                --timeSharp;
            } else {
                break;
            }
        }
        for (int i = 0; i < size; i++) {
            PointWithPressure point = mPoints.get(i);
            // The first point is never tapered, even when timeSharp reaches 0.
            if (i == 0) {
                mSB.append("{\\\"x\\\":" + convertToWebNumber(point.x) +
                        ",\\\"y\\\":" + convertToWebNumber(point.y) +
                        ",\\\"pressure\\\":" + (point.pressure / 2) + "}");
                if (points != null) {
                    points.add(i, new PointWithPressure(point));
                }
            } else if (i > timeSharp) {
                //尾部压力逐渐减小
                mSB.append(",{\\\"x\\\":" + convertToWebNumber(point.x) +
                        ",\\\"y\\\":" + convertToWebNumber(point.y) +
                        ",\\\"pressure\\\":" + (point.pressure * 1.0f * (size - i) / (size - timeSharp) / 2) + "}");
                if (points != null) {
                    PointWithPressure p = new PointWithPressure(point);
                    // The local copy keeps the full-scale tapered pressure; only the JSON value is
                    // halved.
                    p.pressure = point.pressure * 1.0f * (size - i) / (size - timeSharp);
                    points.add(i, p);
                }
            } else {
                mSB.append(",{\\\"x\\\":" + convertToWebNumber(point.x) +
                        ",\\\"y\\\":" + convertToWebNumber(point.y) +
                        ",\\\"pressure\\\":" + (point.pressure / 2) + "}");
                if (points != null) {
                    points.add(i, new PointWithPressure(point));
                }
            }
        }
        mSB.append("]");
        return mSB.toString();
    }

    @Override
    public void prepare() {
        // Pending strokes from a previous session are dropped before the adaptor opens.
        mPenddingPath.clear();
        mAdaptor.open();
    }

    @Override
    public void close() {
        mAdaptor.close();
    }

    @Override
    public void clear() {
        mPenddingPath.clear();
        mAdaptor.clear();
    }

    @Override
    public void setDevicePixelRatio(float ratio) {
        mDevicePixelRatio = ratio;
        mStokeWidthPixel = convertTo4f(mStokeWidth * mScaleValue) * mDevicePixelRatio;
        mPaint.setStrokeWidth(mStokeWidthPixel);
    }

    @Override
    public void setDoodleParams(DoodleParams params) {
        if (params != null) {
            mP = params;
        }
    }

    private String convertToWebNumber(float x) {
        // Converts device pixels to whiteboard units by undoing the ratio and scale, with four
        // decimals and a US locale so the decimal mark is always a dot.
        return String.format(Locale.US, "%.4f", x / mDevicePixelRatio / mScaleValue);
    }

    /**
     * Rounds to four decimals in CSS-pixel units and returns device pixels: 9 with ratio 1.5 gives
     * 60000, then 6.0 * 1.5 = 9.
     */
    private float convertTo4f(float x) {
        x = x * 10000f / mDevicePixelRatio;
        x = Math.round(x) / 10000f * mDevicePixelRatio;
        return x;
    }

    /**
     * Created with the no-argument Handler constructor, so removals run on the looper of the
     * thread that built this manager and do not overlap with its drawing there.
     */
    private class RemovePeddingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SHAPE_ADDED) {
                mPenddingPath.remove(msg.obj);
            }
            super.handleMessage(msg);
        }
    }
}
