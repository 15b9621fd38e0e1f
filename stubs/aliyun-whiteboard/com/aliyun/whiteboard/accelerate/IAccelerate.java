// Stand-in for Aliyun whiteboard SDK: draws the local pen stroke natively while the page catches up.
package com.aliyun.whiteboard.accelerate;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface IAccelerate {

    interface DrawableListener {
        /** The shape being drawn, as a page command. */
        void sendSelection(String selectedList);

        /** The finished shape, as a page command. */
        void done(String shapes);
    }

    View getAccelerateView(Context context);

    void setPenStokeWidth(int width);

    void setPenStokeColor(String color);

    void setBrush(String brush);

    void setScaleValue(float scale);

    void setNativeSampleRate(int sampleDuration);

    void setNativeDisapearTime(int disappearTime);

    void setDrawableListener(DrawableListener listener);

    void setDoodleParams(DoodleParams params);

    void onShapeAdded(String id);

    boolean onContainerTouchEvent(MotionEvent event);

    void prepare();

    void close();

    void clear();

    void setDevicePixelRatio(float ratio);
}
