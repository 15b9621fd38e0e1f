/*
 * Provides the default drawing backend: a translucent SurfaceView kept above the window, on which
 * in-progress strokes are painted directly. getAccelerateView creates the surface lazily, and
 * until then the guarded draw, clear, open and close calls do nothing. Each draw locks the canvas,
 * erases it to transparent, redraws the full set of paths or doodles and posts it, so every frame
 * replaces the previous one. close hides the surface, while open and clear make it visible again
 * and erase it.
 */
package com.aliyun.whiteboard.accelerate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.List;

/**
 * 硬件加速类接入逻辑默认实现
 */
public class DefaultAccelerate implements IWhiteBoardAccelerate {
    /**
     * Z-ordered on top with a translucent format so strokes appear over the web view below. Its
     * callbacks are empty, so drawing depends on lockCanvas returning null while no surface
     * exists.
     */
    public static class WhiteBoardSurface extends SurfaceView implements
            SurfaceHolder.Callback {

        private SurfaceHolder mSurfaceHolder;

        public WhiteBoardSurface(Context context) {
            super(context);
            mSurfaceHolder = this.getHolder();
            mSurfaceHolder.addCallback(this);
            setZOrderOnTop(true);
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }

        /**
         * Locks only the given dirty rect, then erases it and draws each path in order. Posting
         * happens in finally, so the canvas is released even if drawing throws.
         */
        public void drawFullPath(Path[] pathList, Paint paint, Rect rect) {
            Canvas canvas = mSurfaceHolder.lockCanvas(rect);
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    for (Path path : pathList) {
                        canvas.drawPath(path, paint);
                    }
                } finally {
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Replaces the whole surface content with this one path.
         */
        public void drawPath(Path path, Paint paint) {
            Canvas canvas = mSurfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    canvas.drawPath(path, paint);
                } finally {
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        public void clear() {
            Canvas canvas = mSurfaceHolder.lockCanvas();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                } finally {
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                }
            }
        }

        /**
         * Draws each doodle as separate segments so each can have its own width. The stroke width
         * is read before locking, and paint is left untouched if no canvas is available. Each
         * doodle needs at least one point, or get(0) throws.
         */
        public void drawPenDoodles(List<List<PointWithPressure>> doodles ,Paint paint, Rect rect, DoodleParams doodleParams) {
            Canvas canvas = mSurfaceHolder.lockCanvas();
            float orignalStrokeWidth = paint.getStrokeWidth();
            if (canvas != null) {
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                            Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                    for (List<PointWithPressure> doodle :  doodles) {
                        int size = doodle.size();
                        long now = System.currentTimeMillis();
                        int lowShowEnd = size - 1;

                        // Walks back from the last point while points are at most 20 ms old. For
                        // example, with five points whose last two are recent, lowShowEnd ends at
                        // 2.
                        while (lowShowEnd > 0) {
                            if (now - doodle.get(lowShowEnd).time <= 20) { //距当前不超过20ms的点逐渐变细显示.
                                lowShowEnd--;
                            } else {
                                break;
                            }
                        }

                        Path path = new Path();
                        float curX = doodle.get(0).x;
                        float curY = doodle.get(0).y;
                        for (int i = 1; i < size; i++) {

                            PointWithPressure pointF = doodle.get(i);
                            path.reset();
                            path.moveTo(curX, curY);
                            path.lineTo(pointF.x, pointF.y);
                            // Continuing that example with size 5 and lowShowEnd 2, segment 3 gets
                            // 2/3 and segment 4 gets 1/3 of pressure times the original width, so
                            // the newest tail tapers off.
                            if (i > lowShowEnd) {
                                paint.setStrokeWidth((pointF.pressure) * (size - i) * 1.0f / (size - lowShowEnd) * orignalStrokeWidth);
                            } else {
                                paint.setStrokeWidth((pointF.pressure) * orignalStrokeWidth);
                            }
                            canvas.drawPath(path, paint);
                            curX = pointF.x;
                            curY = pointF.y;
                        }
                    }
                } finally {
                    mSurfaceHolder.unlockCanvasAndPost(canvas);
                    // Restores the caller's stroke width after the per-segment changes.
                    paint.setStrokeWidth(orignalStrokeWidth);
                }
            }
        }
    }

    /**
     * Null until getAccelerateView is first called; the same instance is returned afterwards.
     */
    private WhiteBoardSurface mSurface;

    @Override
    public void onTouchEventForAccelerate(MotionEvent event) {

    }

    @Override
    public View getAccelerateView(Context context) {
        if (mSurface == null) {
            mSurface = new WhiteBoardSurface(context);
        }
        return mSurface;
    }

    @Override
    public void drawFullPath(Path[] pathList, Paint paint, Rect rect) {
        if (mSurface != null) {
            mSurface.drawFullPath(pathList, paint, rect);
        }
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        if (mSurface != null) {
            mSurface.drawPath(path, paint);
        }
    }

    @Override
    public void clear() {
        // Also makes the surface visible again, which undoes a previous close.
        if (mSurface != null) {
            mSurface.setVisibility(View.VISIBLE);
            mSurface.clear();
        }
    }

    @Override
    public void close() {
        if (mSurface != null) {
            mSurface.setVisibility(View.GONE);
        }
    }

    @Override
    public void open() {
        if (mSurface != null) {
            mSurface.setVisibility(View.VISIBLE);
            mSurface.clear();
        }
    }

    /**
     * Requires getAccelerateView to have run first; unlike the other methods there is no null
     * check on mSurface here.
     */
    @Override
    public void drawPenDoodles(List<List<PointWithPressure>> doodles, Paint paint, Rect rect, DoodleParams doodleParams) {
        mSurface.drawPenDoodles(doodles,paint, rect, doodleParams);
    }

}
