package com.quavonex.chat;

import android.content.Context;

import com.quavonex.chat.ui.live.aliyun.LiveActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.bean.StickyMessage;

import java.util.List;

/**
 * 直播管理器，用于简化直播跳转流程
 */
public class LiveManager {
    
    private static LiveManager instance;
    
    /**
     * Lazy and not synchronized, so two threads calling at the same time could each create an
     * instance.
     */
    public static LiveManager getInstance() {
        if (instance == null) {
            instance = new LiveManager();
        }
        return instance;
    }
    
    /**
     * 直接跳转到聊天室
     * 
     * @param context 上下文
     * @param roomId 直播间ID
     * @param roomName 直播间名称
     * @param userId 用户ID
     * @param userName 用户名
     * @param avatarUrl 用户头像URL
     * @param stickyMessages 置顶消息列表
     * @param isHost 是否为主播
     */
    public void jumpToChatRoom(Context context, String roomId, String roomName, 
                               String userId, String userName, String avatarUrl, 
                               List<StickyMessage> stickyMessages, boolean isHost) {
        // Initializes IM with the application context before every launch, so the client is ready
        // when the live activity opens.
        IMHelper.getInstance().init(App.getInstance());
        LiveActivity.start(context, roomId, roomName, userId, userName, avatarUrl, stickyMessages, isHost);
    }

}
