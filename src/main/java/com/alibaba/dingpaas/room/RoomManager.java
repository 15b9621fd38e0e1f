/*
 * Declares the room operations a client can invoke: reading room details, entering and leaving,
 * creating and destroying live, RTC, chat and whiteboard sessions, editing title and notice,
 * kicking users, listing users and reading cloud settings. Each operation except getQueenSecret
 * returns void and takes a callback, so its outcome can only come back through that callback. The
 * nested CppProxy is the implementation: it wraps a native handle, forwards each call through JNI
 * with that handle first, and frees the native side once, either when called explicitly or from
 * finalize.
 */
package com.alibaba.dingpaas.room;

/**
 * 房间管理器
**/
public abstract class RoomManager {

    /**
     * 设置房间监听器
    **/
    public abstract void  setListener(RoomNotificationListener listener);

    /**
     * 获取房间详情
    **/
    public abstract void  getRoomDetail(GetRoomDetailCb callback);

    /**
     * 根据房间ID获取房间详情
    **/
    public abstract void  getRoomDetailByRoomId(String roomId,GetRoomDetailCb callback);

    /**
     * 进入房间
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  enterRoom(EnterRoomReq req,EnterRoomCb callback);

    /**
     * 离开房间
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  leaveRoom(LeaveRoomReq req,LeaveRoomCb callback);

    /**
     * 创建直播
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  createLive(CreateLiveReq req,CreateLiveCb callback);

    /**
     * 销毁直播
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  destroyLive(DestroyLiveReq req,DestroyLiveCb callback);

    /**
     * 获取直播信息
     * callback;结果回调
    **/
    public abstract void  getLiveInfo(String roomId,GetLiveInfoCb callback);

    /**
     * 创建连麦
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  createRtc(CreateRtcReq req,CreateRtcCb callback);

    /**
     * 销毁连麦
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  destroyRtc(DestroyRtcReq req,DestroyRtcCb callback);

    /**
     * 创建群聊
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  createChat(CreateChatReq req,CreateChatCb callback);

    /**
     * 销毁群聊
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  destroyChat(DestroyChatReq req,DestroyChatCb callback);

    /**
     * 创建白板
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  createWhiteboard(CreateWhiteboardReq req,CreateWhiteboardCb callback);

    /**
     * 销毁白板
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  destroyWhiteboard(DestroyWhiteboardReq req,DestroyWhiteboardCb callback);

    /**
     * 更新房间标题
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  updateRoomTitle(UpdateRoomTitleReq req,UpdateRoomTitleCb callback);

    /**
     * 更新房间公告
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  updateRoomNotice(UpdateRoomNoticeReq req,UpdateRoomNoticeCb callback);

    /**
     * 踢出房间
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  kickRoomUser(KickRoomUserReq req,KickRoomUserCb callback);

    /**
     * 获取房间用户列表
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  getRoomUserList(GetRoomUserListReq req,GetRoomUserListCb callback);

    /**
     * 获取云端配置
     * req;请求参数
     * callback;结果回调
    **/
    public abstract void  getCloudConfig(GetCloudConfigReq req,GetCloudConfigCb callback);

    /**
     * 返回 Queen secret 字符串
    **/
    public abstract String  getQueenSecret();

    /**
     * Implements every operation by forwarding to a private native method with the same name plus
     * a Native suffix. Its only Java-side state is the handle and a destroyed flag, so all room
     * state lives behind the handle. The constructor is private, so Java code outside RoomManager
     * cannot construct one directly.
     */
    private static final class CppProxy extends RoomManager
    {
        /**
         * Opaque handle to the native object; final, and passed as the first argument of every
         * native call.
         */
        private final long nativeRef;
        /**
         * Set once destruction begins, so the native object is released at most once.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so any existing proxy holds a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Public so the owner can release the native object early instead of waiting for garbage
         * collection; repeated calls do nothing.
         */
        public void djinniPrivateDestroy()
        {
            // getAndSet flips the flag atomically and returns the old value: the first caller sees
            // false and calls nativeDestroy, while any later or concurrent caller sees true and
            // skips it.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Called by the garbage collector before the proxy is reclaimed; it releases the native
         * object if djinniPrivateDestroy was not already called.
         */
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }
        /**
         * JNI entry that frees the native object for the given handle; being private, it is
         * reached only through djinniPrivateDestroy.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * This Java side keeps no reference to the listener; holding or replacing it is left to
         * native code.
         */
        @Override
        public void setListener(RoomNotificationListener listener)
        {
            setListenerNative(this.nativeRef,listener);
        }
        /**
         * Takes no room id, unlike getRoomDetailByRoomId below, so which room is reported rests
         * with the native side.
         */
        @Override
        public void getRoomDetail(GetRoomDetailCb callback)
        {
            getRoomDetailNative(this.nativeRef,callback);
        }
        @Override
        public void getRoomDetailByRoomId(String roomId,GetRoomDetailCb callback)
        {
            getRoomDetailByRoomIdNative(this.nativeRef,roomId,callback);
        }
        /**
         * Request and callback are forwarded untouched; EnterRoomReq fields such as nick are read
         * by native code, not here.
         */
        @Override
        public void enterRoom(EnterRoomReq req,EnterRoomCb callback)
        {
            enterRoomNative(this.nativeRef,req,callback);
        }
        @Override
        public void leaveRoom(LeaveRoomReq req,LeaveRoomCb callback)
        {
            leaveRoomNative(this.nativeRef,req,callback);
        }
        @Override
        public void createLive(CreateLiveReq req,CreateLiveCb callback)
        {
            createLiveNative(this.nativeRef,req,callback);
        }
        @Override
        public void destroyLive(DestroyLiveReq req,DestroyLiveCb callback)
        {
            destroyLiveNative(this.nativeRef,req,callback);
        }
        /**
         * Like getRoomDetailByRoomId, takes a bare roomId string instead of a request object and
         * passes it through unchanged.
         */
        @Override
        public void getLiveInfo(String roomId,GetLiveInfoCb callback)
        {
            getLiveInfoNative(this.nativeRef,roomId,callback);
        }
        @Override
        public void createRtc(CreateRtcReq req,CreateRtcCb callback)
        {
            createRtcNative(this.nativeRef,req,callback);
        }
        @Override
        public void destroyRtc(DestroyRtcReq req,DestroyRtcCb callback)
        {
            destroyRtcNative(this.nativeRef,req,callback);
        }
        @Override
        public void createChat(CreateChatReq req,CreateChatCb callback)
        {
            createChatNative(this.nativeRef,req,callback);
        }
        @Override
        public void destroyChat(DestroyChatReq req,DestroyChatCb callback)
        {
            destroyChatNative(this.nativeRef,req,callback);
        }
        @Override
        public void createWhiteboard(CreateWhiteboardReq req,CreateWhiteboardCb callback)
        {
            createWhiteboardNative(this.nativeRef,req,callback);
        }
        @Override
        public void destroyWhiteboard(DestroyWhiteboardReq req,DestroyWhiteboardCb callback)
        {
            destroyWhiteboardNative(this.nativeRef,req,callback);
        }
        @Override
        public void updateRoomTitle(UpdateRoomTitleReq req,UpdateRoomTitleCb callback)
        {
            updateRoomTitleNative(this.nativeRef,req,callback);
        }
        @Override
        public void updateRoomNotice(UpdateRoomNoticeReq req,UpdateRoomNoticeCb callback)
        {
            updateRoomNoticeNative(this.nativeRef,req,callback);
        }
        /**
         * KickRoomUserReq values, including a null kickUserId or any blockTime, are forwarded
         * without checks.
         */
        @Override
        public void kickRoomUser(KickRoomUserReq req,KickRoomUserCb callback)
        {
            kickRoomUserNative(this.nativeRef,req,callback);
        }
        @Override
        public void getRoomUserList(GetRoomUserListReq req,GetRoomUserListCb callback)
        {
            getRoomUserListNative(this.nativeRef,req,callback);
        }
        @Override
        public void getCloudConfig(GetCloudConfigReq req,GetCloudConfigCb callback)
        {
            getCloudConfigNative(this.nativeRef,req,callback);
        }
        /**
         * The only synchronous call: the native result string is returned directly rather than
         * through a callback.
         */
        @Override
        public String getQueenSecret()
        {
            return getQueenSecretNative(this.nativeRef);
        }
        /**
         * Each native method takes the handle first, then the same arguments as its public
         * counterpart; the handle tells native code which object to act on.
         */
        private native void setListenerNative(long _nativeRef,RoomNotificationListener listener);
        private native void getRoomDetailNative(long _nativeRef,GetRoomDetailCb callback);
        private native void getRoomDetailByRoomIdNative(long _nativeRef,String roomId,GetRoomDetailCb callback);
        private native void enterRoomNative(long _nativeRef,EnterRoomReq req,EnterRoomCb callback);
        private native void leaveRoomNative(long _nativeRef,LeaveRoomReq req,LeaveRoomCb callback);
        private native void createLiveNative(long _nativeRef,CreateLiveReq req,CreateLiveCb callback);
        private native void destroyLiveNative(long _nativeRef,DestroyLiveReq req,DestroyLiveCb callback);
        private native void getLiveInfoNative(long _nativeRef,String roomId,GetLiveInfoCb callback);
        private native void createRtcNative(long _nativeRef,CreateRtcReq req,CreateRtcCb callback);
        private native void destroyRtcNative(long _nativeRef,DestroyRtcReq req,DestroyRtcCb callback);
        private native void createChatNative(long _nativeRef,CreateChatReq req,CreateChatCb callback);
        private native void destroyChatNative(long _nativeRef,DestroyChatReq req,DestroyChatCb callback);
        private native void createWhiteboardNative(long _nativeRef,CreateWhiteboardReq req,CreateWhiteboardCb callback);
        private native void destroyWhiteboardNative(long _nativeRef,DestroyWhiteboardReq req,DestroyWhiteboardCb callback);
        private native void updateRoomTitleNative(long _nativeRef,UpdateRoomTitleReq req,UpdateRoomTitleCb callback);
        private native void updateRoomNoticeNative(long _nativeRef,UpdateRoomNoticeReq req,UpdateRoomNoticeCb callback);
        private native void kickRoomUserNative(long _nativeRef,KickRoomUserReq req,KickRoomUserCb callback);
        private native void getRoomUserListNative(long _nativeRef,GetRoomUserListReq req,GetRoomUserListCb callback);
        private native void getCloudConfigNative(long _nativeRef,GetCloudConfigReq req,GetCloudConfigCb callback);
        private native String getQueenSecretNative(long _nativeRef);
    }
}
