// Stand-in for Aliyun RoomPaaS SDK: the room's call. There is no media service here: joining succeeds for this user alone, and
// no call is ever recorded or found by id.
package com.aliyun.roompaas.rtc;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.dingpaas.rtc.ConfInfoModel;
import com.aliyun.roompaas.base.AbstractPluginService;
import com.aliyun.roompaas.base.RoomContext;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.rtc.exposable.RtcEventHandler;
import com.aliyun.roompaas.rtc.exposable.RtcService;

public class RtcServiceImpl extends AbstractPluginService<RtcEventHandler> implements RtcService {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConfInfoModel conf;

    public RtcServiceImpl(RoomContext context) {
        super(context);
    }

    @Override
    public String getPluginId() {
        return "rtc";
    }

    @Override
    public ConfInfoModel getRtcDetail() {
        return conf;
    }

    @Override
    public void queryRtcDetail(String confId, Callback<ConfInfoModel> callback) {
        handler.post(() -> {
            if (conf != null && conf.confId.equals(confId)) {
                callback.onSuccess(conf);
            } else {
                callback.onError("no call " + confId);
            }
        });
    }

    @Override
    public void joinRtc(String nick) {
        handler.post(() -> {
            if (conf == null) {
                conf = new ConfInfoModel();
                conf.confId = roomId + "-conf";
            }
            String confId = conf.confId;
            dispatch(h -> h.onRtcJoinRtcSuccess(confId));
        });
    }

    @Override
    public void leaveRtc(boolean destroyRtc) {
        handler.post(() -> {
            if (conf == null) {
                return;
            }
            String confId = conf.confId;
            if (destroyRtc) {
                conf = null;
            }
            dispatch(h -> h.onRtcLeaveRtc(confId));
        });
    }

    @Override
    public void startScreenShare() {
    }

    @Override
    public void startRecord(Callback<?> callback) {
        handler.post(() -> callback.onError("recording is not available"));
    }

    @Override
    public void stopRecord(Callback<?> callback) {
        handler.post(() -> callback.onError("recording is not available"));
    }
}
