// Stand-in for Aliyun RoomPaaS SDK: a live handler that ignores every event; override what is needed.
package com.aliyun.roompaas.live;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.roompaas.live.exposable.LiveEventHandler;
import com.aliyun.roompaas.live.exposable.event.LiveCommonEvent;

public class SampleLiveEventHandler implements LiveEventHandler {
    @Override
    public void onLiveStarted(LiveCommonEvent event) {
    }

    @Override
    public void onLiveStopped(LiveCommonEvent event) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onRenderStart() {
    }

    @Override
    public void onLoadingBegin() {
    }

    @Override
    public void onLoadingEnd() {
    }

    @Override
    public void onPlayerError(ErrorInfo errorInfo) {
    }

    @Override
    public void onPlayerCurrentPosition(long position) {
    }

    @Override
    public void onPlayerBufferedPosition(long position) {
    }
}
