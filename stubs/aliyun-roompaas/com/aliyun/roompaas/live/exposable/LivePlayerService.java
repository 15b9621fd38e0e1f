// Stand-in for Aliyun RoomPaaS SDK: plays the room's live stream or a recording.
package com.aliyun.roompaas.live.exposable;

import android.view.SurfaceView;
import android.view.View;

import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.player.LivePlayerManager;

public interface LivePlayerService {
    /** Plays the room's live stream; the callback gets the view it renders into. */
    void tryPlay(Callback<View> callback);

    /** Plays a URL (a recording) and returns the view it renders into. */
    SurfaceView playUrl(String url);

    void pausePlay();

    void resumePlay();

    void stopPlay();

    void seekTo(long position);

    void setMute(boolean mute);

    long getDuration();

    /** How often the position is reported, in ms. */
    void setPositionUpdateInterval(long intervalMs);

    void setUtcTimeListener(LivePlayerManager.UtcTimeListener listener);
}
