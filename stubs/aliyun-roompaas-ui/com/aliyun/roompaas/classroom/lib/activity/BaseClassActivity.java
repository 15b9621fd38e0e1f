// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): base of the classroom screen: reads the room from the intent, opens its channel and services,
// and enters the room.
package com.aliyun.roompaas.classroom.lib.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.dingpaas.room.RoomDetail;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.biz.RoomEngine;
import com.aliyun.roompaas.biz.exposable.RoomChannel;
import com.aliyun.roompaas.chat.exposable.ChatService;
import com.aliyun.roompaas.live.exposable.LivePlayerService;
import com.aliyun.roompaas.live.exposable.LivePusherService;
import com.aliyun.roompaas.live.exposable.LiveService;
import com.aliyun.roompaas.uibase.util.AppUtil;

public class BaseClassActivity extends AppCompatActivity {

    public static final String PARAM_KEY_ROOM_ID = "roomId";
    public static final String PARAM_KEY_ROOM_TITLE = "roomTitle";
    public static final String PARAM_KEY_NICK = "nick";
    protected static final String BIZ_TYPE = "classroom";

    protected Context context;
    protected String bizType;
    protected String roomId;
    protected String roomTitle;
    protected String nick;
    protected RoomChannel roomChannel;
    protected ChatService chatService;
    protected LiveService liveService;
    protected LivePlayerService livePlayerService;
    protected LivePusherService livePusherService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppUtil.init(this);
        parseParams(getIntent());
        init();
        if (roomChannel != null && !isFinishing()) {
            roomChannel.enterRoom(nick, new Callback<RoomDetail>() {
                @Override
                public void onSuccess(RoomDetail data) {
                    roomTitle = data.roomInfo != null && data.roomInfo.title != null ? data.roomInfo.title : roomTitle;
                    onEnterRoomSuccess(data);
                }

                @Override
                public void onError(String errorMsg) {
                    onEnterRoomError(errorMsg);
                }
            });
        }
    }

    protected void setBizType(String bizType) {
        this.bizType = bizType;
    }

    protected void parseParams(Intent intent) {
        roomId = intent.getStringExtra(PARAM_KEY_ROOM_ID);
        roomTitle = intent.getStringExtra(PARAM_KEY_ROOM_TITLE);
        nick = intent.getStringExtra(PARAM_KEY_NICK);
    }

    /** Opens the room channel and its services; without a login there is no channel. */
    protected void init() {
        roomChannel = RoomEngine.getInstance().getRoomChannel(roomId);
        if (roomChannel == null) {
            return;
        }
        chatService = roomChannel.getPluginService(ChatService.class);
        liveService = roomChannel.getPluginService(LiveService.class);
        livePlayerService = liveService.getPlayerService();
        livePusherService = liveService.getPusherService();
    }

    protected void onEnterRoomSuccess(RoomDetail data) {
    }

    protected void onEnterRoomError(String errorMsg) {
        showToast(errorMsg);
        finish();
    }

    protected void showToast(String msg) {
        CommonUtil.showToast(this, msg);
    }

    protected void showToast(int resId) {
        CommonUtil.showToast(this, resId);
    }
}
