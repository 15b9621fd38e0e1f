// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): runs the user's part in the class call and reports to the classroom. There is no camera or
// teacher here: the preview is an empty surface, and requests to join are only sent.
package com.aliyun.roompaas.classroom.lib.delegate.rtc;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.dingpaas.rtc.ConfUserModel;
import com.aliyun.roompaas.base.base.Consumer;
import com.aliyun.roompaas.base.exposable.NegCallback;
import com.aliyun.roompaas.base.exposable.PosCallback;
import com.aliyun.roompaas.biz.exposable.RoomChannel;
import com.aliyun.roompaas.classroom.lib.delegate.chat.ISystemMessage;
import com.aliyun.roompaas.classroom.lib.model.RtcUser;
import com.aliyun.roompaas.rtc.exposable.RtcEventHandler;
import com.aliyun.roompaas.rtc.exposable.RtcService;
import com.aliyun.roompaas.rtc.exposable.RtcUserStatus;
import com.aliyun.roompaas.rtc.exposable.event.ConfUserEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RtcDelegate implements RtcEventHandler {

    private final Activity activity;
    private final IRtcDelegateReceiver receiver;
    private final String nick;
    private final RtcService rtcService;
    private final ISystemMessage systemMessage;
    private boolean micOn = true;
    private boolean cameraOn = true;

    public RtcDelegate(Activity activity, IRtcDelegateReceiver receiver, String userId, String nick,
                       RoomChannel roomChannel, RtcService rtcService, ViewGroup renderContainer,
                       ISystemMessage systemMessage) {
        this.activity = activity;
        this.receiver = receiver;
        this.nick = nick;
        this.rtcService = rtcService;
        this.systemMessage = systemMessage;
    }

    public static Collection<RtcUser> convertIntoRtcUserListWithStatus(ConfUserEvent event, RtcUserStatus status) {
        List<RtcUser> list = new ArrayList<>();
        if (event != null && event.userList != null) {
            for (ConfUserModel model : event.userList) {
                RtcUser user = new RtcUser();
                user.userId = model.userId;
                user.nick = model.nickname;
                user.status = status;
                list.add(user);
            }
        }
        return list;
    }

    public void addEventHandler() {
        if (rtcService != null) {
            rtcService.addEventHandler(this);
        }
    }

    public boolean hasRtc() {
        return rtcService != null && rtcService.getRtcDetail() != null;
    }

    public void switchSceneByRtcStatus(Runnable toLesson, Consumer<Boolean> toNoLesson) {
        if (hasRtc()) {
            toLesson.run();
        } else {
            toNoLesson.accept(true);
        }
    }

    public View startRtcPreview() {
        return new SurfaceView(activity);
    }

    public void joinRtcWithConfig(int width, int height, String nick) {
        if (rtcService != null) {
            rtcService.joinRtc(nick);
        }
    }

    /** The request goes out; only a teacher could answer it. */
    public void onApplyJoinRtc(boolean isApply, PosCallback<Void> onSent, NegCallback<Void> onFailed) {
        if (rtcService == null) {
            onFailed.onError("no call service");
        } else {
            onSent.onSuccess(null);
        }
    }

    public void onHandleUserApply(RtcUser user, boolean isApply) {
        systemMessage.addSystemMessage((isApply ? "同意" : "拒绝") + user.nick + "上麦");
    }

    public void onInviteUser(RtcUser user) {
        systemMessage.addSystemMessage("邀请" + user.nick + "上麦");
    }

    public void onKickFromChannel(String userId) {
        systemMessage.addSystemMessage(userId + "被请下麦");
    }

    public void leaveRtcProcess() {
        leaveRtc(false);
    }

    public void leaveRtc(boolean destroyRtc) {
        if (rtcService != null) {
            rtcService.leaveRtc(destroyRtc);
        }
    }

    public void muteLocalMic() {
        micOn = !micOn;
        receiver.onUpdateSelfMicStatus(micOn);
    }

    public void muteLocalCamera() {
        cameraOn = !cameraOn;
    }

    public void switchCamera() {
    }

    public void previewMirror() {
    }

    public void videoStreamMirror() {
    }

    public void startRoadPublish() {
        receiver.startRoadPublishSuccess();
    }

    public void stopRoadPublish() {
        receiver.stopRoadPublishSuccess();
    }

    @Override
    public void onRtcJoinRtcSuccess(String confId) {
        receiver.onRtcJoinRtcSuccess();
        ConfUserEvent event = new ConfUserEvent();
        event.confId = confId;
        ConfUserModel self = new ConfUserModel();
        self.nickname = nick;
        event.userList.add(self);
        receiver.onRtcRemoteJoinSuccess(event);
        receiver.onRtcStart();
    }

    @Override
    public void onRtcJoinRtcError(String message) {
        receiver.onRtcJoinRtcError(message);
    }

    @Override
    public void onRtcLeaveRtc(String confId) {
        receiver.onRtcEnd();
    }

    @Override
    public void onRtcRemoteJoinSuccess(ConfUserEvent event) {
        receiver.onRtcRemoteJoinSuccess(event);
    }

    @Override
    public void onRtcUserLeave(ConfUserEvent event) {
        receiver.usersLeave(event);
    }
}
