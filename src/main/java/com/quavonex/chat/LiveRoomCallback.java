package com.quavonex.chat;

/**
 * 直播间回调接口
 */
public interface LiveRoomCallback {
    /**
     * 成功回调
     * 
     * @param roomId 直播间ID
     */
    void onSuccess(String roomId);
    
    /**
     * 失败回调
     * 
     * @param errorMessage 错误信息
     */
    void onError(String errorMessage);
}
