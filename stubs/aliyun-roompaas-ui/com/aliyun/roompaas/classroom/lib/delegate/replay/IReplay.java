// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): plays back a recorded lesson.
package com.aliyun.roompaas.classroom.lib.delegate.replay;

import com.aliyun.player.IPlayer;
import com.aliyun.roompaas.uibase.view.ControlView;

public interface IReplay {
    void setControlViewListener();

    void setSeekListener(ControlView.OnSeekListener seekListener);

    void setOnPreparedListener(IPlayer.OnPreparedListener onPreparedListener);

    void setPlayStatusChangeListener(ControlView.PlayStatusChange playStatusChangeListener);

    void setPlaying(boolean playing);
}
