// Stand-in for Aliyun RoomPaaS SDK: the room's call (audio and video with a few users).
package com.aliyun.roompaas.rtc.exposable;

import com.alibaba.dingpaas.rtc.ConfInfoModel;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.PluginService;

public interface RtcService extends PluginService<RtcEventHandler> {
    /** The call this service knows, or null when there is none. */
    ConfInfoModel getRtcDetail();

    void queryRtcDetail(String confId, Callback<ConfInfoModel> callback);

    void joinRtc(String nick);

    void leaveRtc(boolean destroyRtc);

    void startScreenShare();

    void startRecord(Callback<?> callback);

    void stopRecord(Callback<?> callback);
}
