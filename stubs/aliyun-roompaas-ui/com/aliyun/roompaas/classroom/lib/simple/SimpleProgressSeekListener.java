// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): a seek listener that ignores every event; override what is needed.
package com.aliyun.roompaas.classroom.lib.simple;

import com.aliyun.roompaas.uibase.view.ControlView;

public class SimpleProgressSeekListener implements ControlView.OnSeekListener {
    @Override
    public void onSeekStart(int progress) {
    }

    @Override
    public void onSeekEnd(int progress) {
    }

    @Override
    public void onProgressChanged(int progress) {
    }
}
