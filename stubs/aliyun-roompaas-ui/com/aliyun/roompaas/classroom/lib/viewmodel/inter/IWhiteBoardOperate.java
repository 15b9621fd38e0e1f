// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): what the classroom can do with the whiteboard.
package com.aliyun.roompaas.classroom.lib.viewmodel.inter;

import android.view.View;

import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.whiteboard.exposable.ToolbarOrientation;

public interface IWhiteBoardOperate {
    String getRoomId();

    void openWhiteBoard(Callback<View> callback);

    void setToolbarOrientation(ToolbarOrientation orientation);

    void setToolbarVisibility(int visibility);

    void getScale(Callback<Float> callback);

    void setScale(float scale, Runnable afterSetScale);

    void startWhiteboardRecording();
}
