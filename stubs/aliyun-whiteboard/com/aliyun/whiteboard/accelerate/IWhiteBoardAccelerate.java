// Stand-in for Aliyun whiteboard SDK: the surface the local stroke is drawn on.
package com.aliyun.whiteboard.accelerate;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public interface IWhiteBoardAccelerate {
    void onTouchEventForAccelerate(MotionEvent event);

    View getAccelerateView(Context context);

    void drawFullPath(Path[] pathList, Paint paint, Rect rect);

    void drawPath(Path path, Paint paint);

    void drawPenDoodles(List<List<PointWithPressure>> doodles, Paint paint, Rect rect, DoodleParams doodleParams);

    void clear();

    void close();

    void open();
}
