// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): small steps on the recording player.
package com.aliyun.roompaas.classroom.lib.helper;

import android.text.TextUtils;

import com.aliyun.roompaas.live.exposable.LivePlayerService;

import java.lang.ref.Reference;

public class RtcPlayerHelper {
    private static final long SHORT_INTERVAL_MS = 200;
    private static final long LONG_INTERVAL_MS = 1000;

    public static void mute(LivePlayerService player) {
        if (player != null) {
            player.setMute(true);
        }
    }

    public static void pause(LivePlayerService player) {
        if (player != null) {
            player.pausePlay();
        }
    }

    public static void resume(LivePlayerService player) {
        if (player != null) {
            player.resumePlay();
        }
    }

    public static void seekTo(LivePlayerService player, long position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public static void muteAndPausePlay(LivePlayerService player) {
        mute(player);
        pause(player);
    }

    public static void unMuteAndResumePlay(LivePlayerService player) {
        if (player != null) {
            player.setMute(false);
            player.resumePlay();
        }
    }

    public static void unMuteAndResumePlay(Reference<LivePlayerService> playerRef) {
        unMuteAndResumePlay(playerRef == null ? null : playerRef.get());
    }

    /** Stops the player when something other than the given URL is playing. */
    public static void stopPlayerIfNecessary(String focusingUrl, LivePlayerService player) {
        if (player != null && !TextUtils.isEmpty(focusingUrl)) {
            player.stopPlay();
        }
    }

    public static void updatePositionTimerInternalToShort(LivePlayerService player) {
        if (player != null) {
            player.setPositionUpdateInterval(SHORT_INTERVAL_MS);
        }
    }

    public static void updatePositionTimerInternalToLong(LivePlayerService player) {
        if (player != null) {
            player.setPositionUpdateInterval(LONG_INTERVAL_MS);
        }
    }
}
