/*
 * Turns touch gestures into freehand strokes. Each stroke is drawn locally through the adaptor and
 * also encoded as an SVG-style path string. Down starts a stroke with a fresh random id, a reset
 * path and a new string buffer. Each move that passes the jitter threshold adds a smoothed
 * quadratic segment to both, redraws only the dirty region, and sends the partial shape to the
 * listener as a selection command. Up sends an add-shape command and keeps a copy of the stroke in
 * the pending map. That copy is redrawn under later strokes until onShapeAdded removes it after
 * the delay.
 */
package com.aliyun.whiteboard.accelerate.svg;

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
import com.aliyun.whiteboard.utils.L;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class SvgAccelerateManager implements IAccelerate {

    /**
     * Tags the delayed message that onShapeAdded posts and RemovePeddingHandler consumes to drop a
     * pending stroke.
     */
    private final static int MSG_SHAPE_ADDED = 0xDD;

    private Paint mPaint = new Paint();
    private Path mFullPath = new Path();
    private Path mPath = new Path();
    private int mStokeWidth = 3 * 2;
    private int mStokeColor = Color.rgb(0, 0x80, 0);
    private String mStokeColorString = "#008000";
    private float mDevicePixelRatio = 1.5f;
    private float mScaleValue = 1.0f;

    // The pixel width of the stroke, which will be considered in drawing
    private float mStokeWidthPixel = 5 * 2;
    private float mLastX, mLastY, mNewX, mNewY; // record point.
    private float mDirtyTop, mDirtyBottom, mDirtyLeft, mDirtyRight; // to minimize and localize the dirty rectangle
    private float mLastOpX;
    /**
     * Jitter threshold in ratio units; a move must exceed mTh * mDevicePixelRatio on some axis,
     * for example 4 * 1.5 = 6 pixels, to be recorded.
     */
    private int mTh = 4;
    private int mDelay = 50;
    private Handler mHandler = new RemovePeddingHandler();
    private IAccelerate.DrawableListener mDrawableListener;
    private String mCurrentId;
    private long mIndex = 1;
    private StringBuffer mSB;
    private long mSelectionNo = 0;

    IWhiteBoardAccelerate mAdaptor;
    /**
     * Finished strokes keyed by stroke id, kept visible until their delayed removal message is
     * handled.
     */
    private Map<String, Path> mPendingPath = new HashMap<>();

    /**
     * Runs on the looper of the thread that built the manager, so removals happen in order with
     * drawing on that thread.
     */
    private class RemovePeddingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (MSG_SHAPE_ADDED == msg.what) {
                mPendingPath.remove(msg.obj);
            }
            super.handleMessage(msg);
        }
    }

    public SvgAccelerateManager(IWhiteBoardAccelerate adaptor) {
        mAdaptor = adaptor;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStokeWidth * mDevicePixelRatio * mScaleValue);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setColor(mStokeColor);
    }

    @Override
    public View getAccelerateView(Context context) {
        return mAdaptor.getAccelerateView(context);
    }

    /**
     * Example with width 6, scale 1 and ratio 1.5: convertTo4f(6) gives 6, so the paint width
     * becomes 1.5 * 6 = 9 pixels.
     */
    @Override
    public void setPenStokeWidth(int stokeWidth) {
        mStokeWidth = stokeWidth;
        mStokeWidthPixel = mDevicePixelRatio * convertTo4f(stokeWidth * mScaleValue);
        mPaint.setStrokeWidth(mStokeWidthPixel);
    }

    @Override
    public void setPenStokeColor(String color) {
        mStokeColor = Color.parseColor(color);
        mStokeColorString = color;
        mPaint.setColor(mStokeColor);
    }

    @Override
    public void setBrush(String params) {
        L.i("setBrush:" + params);
        // Drops two characters from each end of the string, then treats each comma-separated piece
        // as a key:value pair.
        String paramsStr = params.substring(2, params.length() - 2);
        String[] paramsArray = paramsStr.split(",");
        for (String s : paramsArray) {
            // This test must come first, because "strokeWidth" also contains "stroke". A value
            // that is not an integer throws NumberFormatException.
            if (s.contains("strokeWidth")) {
                mStokeWidth = Integer.parseInt(s.substring(s.indexOf(':') + 1));
                mStokeWidthPixel = mDevicePixelRatio * convertTo4f(mStokeWidth * mScaleValue);
                mPaint.setStrokeWidth(mStokeWidthPixel);
            } else if (s.contains("stroke")) {
                String colorStr = s.substring(s.indexOf(':') + 1);
                // Removes two characters from each side of the value before parsing the color; the
                // same trimmed text is kept for the outgoing commands.
                mStokeColor = Color.parseColor(colorStr.substring(2, colorStr.length() - 2));
                mStokeColorString = colorStr.substring(2, colorStr.length() - 2);
                mPaint.setColor(mStokeColor);
            }
        }
    }

    @Override
    public void setScaleValue(float scaleValue) {
        L.i("setScaleValue:"+scaleValue);
        mScaleValue = scaleValue;
        mStokeWidthPixel = mDevicePixelRatio * convertTo4f(mStokeWidth * scaleValue);
        mPaint.setStrokeWidth(mStokeWidthPixel);
    }

    @Override
    public void setNativeSampleRate(int th) {
        if (th >= 0) {
            mTh = th;
        }
    }

    @Override
    public void setNativeDisapearTime(int disappearTime) {
        // Delays shorter than 0x32 (50) milliseconds are ignored and the previous delay is kept.
        if (disappearTime >= 0x32) {
            mDelay = disappearTime;
        }
    }

    @Override
    public void setDrawableListener(DrawableListener listener) {
        mDrawableListener = listener;
    }

    @Override
    public void setDoodleParams(DoodleParams doodleParams) {

    }

    @Override
    public void onShapeAdded(String id) {
        // An id not yet in the map makes the delayed removal a no-op. It is still scheduled.
        Message msg = mHandler.obtainMessage(MSG_SHAPE_ADDED, id);
        mHandler.sendMessageDelayed(msg, mDelay);
    }

    private void myDraw(Rect dirty) {
        // One slot per pending stroke plus one for the live stroke, which goes last so it is drawn
        // on top.
        Path[] paths = new Path[mPendingPath.values().size() + 1];
        int index = 0;
        for (Path p : mPendingPath.values()) {
            paths[index++] = p;
        }
        paths[index] = mFullPath;
        mAdaptor.drawFullPath(paths, mPaint, dirty);
    }

    private Runnable mTouchUpRunnable = new Runnable() {
        @Override
        public void run() {
            mAdaptor.clear();
            for (Path p : mPendingPath.values()) {
                mAdaptor.drawPath(p, mPaint);
            }
            mAdaptor.drawPath(mFullPath, mPaint);
        }
    };

    @Override
    public boolean onContainerTouchEvent(MotionEvent event) {
        // The adaptor sees every event first. The method then returns false, so the event is never
        // consumed here.
        mAdaptor.onTouchEventForAccelerate(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                handleTouchDown(event);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // A move with no buffer yet starts a stroke, so a gesture whose down was missed
                // still draws.
                if (mSB == null) {
                    handleTouchDown(event);
                } else {
                    handleTouchMove(event);
                }
                break;
            case MotionEvent.ACTION_UP: {
                // Up is ignored until a stroke has begun.
                if (mSB != null) {
                    handleTouchUp(event);
                }
                break;
            }

            default:
                break;
        }

        return false;
    }

    private void handleTouchDown(MotionEvent event) {
        mFullPath.reset();

        mSB = new StringBuffer();

        // The dash-free UUID identifies this stroke in the selection, add-shape and pending-map
        // entries.
        mCurrentId = UUID.randomUUID().toString().replaceAll("-", "");

        // Snaps the point to a multiple of the pixel ratio. With ratio 1.5, x = 10 gives
        // round(6.667) = 7, so x becomes 10.5.
        int divisionIndex = Math.round(event.getX() / mDevicePixelRatio);

        mLastX = divisionIndex * mDevicePixelRatio;
        mDirtyRight = mLastX;
        mDirtyLeft = mLastX;

        divisionIndex = Math.round(event.getY() / mDevicePixelRatio);

        mLastY = divisionIndex * mDevicePixelRatio;
        mDirtyBottom = mLastY;
        mDirtyTop = mLastY;

        mFullPath.moveTo(convertTo4f(mLastX), convertTo4f(mLastY));

        mSB.append("M" + convertToWebNumber(mLastX) + "," + convertToWebNumber(mLastY));
    }

    private void handleTouchMove(MotionEvent event) {
        int divisionIndex = Math.round(event.getX() / mDevicePixelRatio);

        mNewX = divisionIndex * mDevicePixelRatio;

        divisionIndex = Math.round(event.getY() / mDevicePixelRatio);

        mNewY = divisionIndex * mDevicePixelRatio;

        /**
         * Avoid point jitter
         */
        if (Math.abs(mNewX - mLastX) > (mTh * mDevicePixelRatio) || Math.abs(mNewY - mLastY) > (mTh * mDevicePixelRatio)) {
            // The last point is the control point and the midpoint is the end point. Consecutive
            // segments therefore join smoothly at the midpoints.
            mFullPath.quadTo(convertTo4f(mLastX), convertTo4f(mLastY), convertTo4f((mNewX + mLastX) / 2),
                    convertTo4f((mNewY + mLastY) / 2));

            float px = (mLastX + mNewX) / 2;
            float py = (mLastY + mNewY) / 2;

            mSB.append(" Q" + convertToWebNumber(mLastX) + "," + convertToWebNumber(mLastY) + ","
                    + convertToWebNumber(px) + "," + convertToWebNumber(py));

            mLastX = mNewX;
            mLastY = mNewY;

            /**
             * Grow the dirty rectangle to cover the new point and the curve midpoint
             */
            mDirtyTop = mDirtyTop < mLastY ? mDirtyTop : mLastY;
            mDirtyBottom = mDirtyBottom > mLastY ? mDirtyBottom : mLastY;
            mDirtyLeft = mDirtyLeft < mLastX ? mDirtyLeft : mLastX;
            mDirtyRight = mDirtyRight > mLastX ? mDirtyRight : mLastX;

            mDirtyTop = mDirtyTop < py ? mDirtyTop : py;
            mDirtyBottom = mDirtyBottom > py ? mDirtyBottom : py;
            mDirtyLeft = mDirtyLeft < px ? mDirtyLeft : px;
            mDirtyRight = mDirtyRight > px ? mDirtyRight : px;

            // Pads the box by the stroke width so the round caps are repainted, and clamps top and
            // left at 0. Bottom and right are padded without clamping.
            float top = mDirtyTop > mStokeWidthPixel ? mDirtyTop - mStokeWidthPixel : 0;
            float left = mDirtyLeft > mStokeWidthPixel ? mDirtyLeft - mStokeWidthPixel : 0;

            // For example, a box from (30, 40) to (60, 90) with a width of 9 becomes Rect(21, 31,
            // 69, 99).
            Rect dirty = new Rect((int) left, (int) top, (int) (mStokeWidthPixel + mDirtyRight),
                    (int) (mStokeWidthPixel + mDirtyBottom));
            myDraw(dirty);

            if (mDrawableListener != null) {
                PathShape r = new PathShape(mCurrentId, 0, 0, 0, 0, "path", "none", mSB.toString(), mStokeColorString,
                        mStokeWidth);
                // mSelectionNo rises with each recorded segment and numbers this stroke's partial
                // updates; handleTouchUp resets it.
                mDrawableListener.sendSelection(r.toSelectionCommand(mSelectionNo++));
            }

        }
    }

    private void handleTouchUp(MotionEvent event) {
        // Without a listener, the stroke is neither sent nor moved to the pending map, and
        // mFullPath keeps its content until the next down.
        if (mDrawableListener != null) {
            mSelectionNo = 0;
            PathShape r = new PathShape(mCurrentId, 0, 0, 0, 0, "path", "none", mSB.toString(), mStokeColorString, mStokeWidth);
            mDrawableListener.done(r.toAddShapCommand());
            // A copy is stored because mFullPath is reset right after and reused for the next
            // stroke.
            mPendingPath.put(mCurrentId, new Path(mFullPath));
            mFullPath.reset();
        }
    }

    @Override
    public void prepare() {
        // Clearing first keeps strokes from a previous session from being drawn after the adaptor
        // opens.
        mPendingPath.clear();
        mAdaptor.open();
    }

    @Override
    public void close() {
        mAdaptor.close();
    }

    @Override
    public void clear() {
        mPendingPath.clear();
        mAdaptor.clear();
    }

    @Override
    public void setDevicePixelRatio(float ratio) {
        mDevicePixelRatio = ratio;
        mStokeWidthPixel = mDevicePixelRatio * convertTo4f(mStokeWidth * mScaleValue);
        mPaint.setStrokeWidth(mStokeWidthPixel);
    }

    private String convertToWebNumber(float f) {
        // Converts view pixels back to ratio- and scale-free units for the path string. With ratio
        // 1.5 and scale 1, 10.5 gives "7.0000". Locale.US keeps the decimal separator a dot.
        float t = f / mDevicePixelRatio / mScaleValue;
        return String.format(Locale.US, "%.4f", t);
    }

    /**
     * To convert a float number to 4f format for save
     */
    private float convertTo4f(float f) {
        // Rounds the value in ratio units to four decimals, then scales it back. With ratio 1.5,
        // 10.5 maps to 70000, then 7.0, and back to 10.5.
        return (float) Math.round(f * 10000.0f / mDevicePixelRatio) / 10000 * mDevicePixelRatio;
    }
}
