/*
 * Declares the chat operations: lifting and applying muting for everyone or for one user, topic
 * info, comment and muted-user listing, and sending comments, likes, and custom and system
 * messages. Each operation takes a request object and a callback, returns nothing, and reports its
 * outcome only through that callback. The nested CppProxy implements every operation by passing
 * its nativeRef handle, the request and the callback unchanged to a matching JNI native method.
 * The handle stays valid until djinniPrivateDestroy or finalize releases it. None of the
 * forwarding methods consult the destroyed flag, so callers must stop issuing requests before
 * releasing the proxy.
 */
package com.alibaba.dingpaas.chat;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * 聊天互动业务接口
 * </p>
 * <p>
 * 该接口包括，评论业务（显示评论、发送评论、评论点赞）、禁言、自定义消息、系统消息等接口
 * </p>
 */
public abstract class ChatManager {

    /**
     * <p>
     * 取消全员禁言
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void cancelMuteAll(CancelMuteAllReq req, CancelMuteAllCb cb);

    /**
     * <p>
     * 取消禁言指定用户
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void cancelMuteUser(CancelMuteUserReq req, CancelMuteUserCb cb);

    /**
     * <p>
     * 获取话题信息
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void getTopicInfo(GetTopicInfoReq req, GetTopicInfoCb cb);

    /**
     * <p>
     * 获取评论信息
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void listComment(ListCommentReq req, ListCommentCb cb);

    /**
     * <p>
     * 列出所有被禁言用户
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调，成功时返回ListBanCommentUsersRsp
     */
    public abstract void listBanCommentUsers(ListBanCommentUsersReq req, ListBanUsersCb cb);

    /**
     * <p>
     * 全员禁言
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void muteAll(MuteAllReq req, MuteAllCb cb);

    /**
     * <p>
     * 禁言指定用户
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void muteUser(MuteUserReq req, MuteUserCb cb);

    /**
     * <p>
     * 发表评论
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void sendComment(SendCommentReq req, SendCommentCb cb);

    /**
     * <p>
     * 发送自定义消息
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void sendCustomMessage(SendCustomMessageReq req, SendCustomMessageCb cb);

    /**
     * <p>
     * 点赞
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void sendLike(SendLikeReq req, SendLikeCb cb);

    /**
     * <p>
     * 发送系统消息
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void sendSystemMessage(SendSystemMessageReq req, SendSystemMessageCb cb);

    /**
     * <p>
     * 向指定用户发送自定义消息
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void sendCustomMessageToUsers(SendCustomMessageToUsersReq req, SendCustomMessageToUsersCb cb);

    /**
     * <p>
     * 向指定用户发送系统消息
     * </p>
     *
     * @param req 请求的请求信息
     * @param cb  请求的结果回调
     */
    public abstract void sendSystemMessageToUsers(SendSystemMessageToUsersReq req, SendSystemMessageToUsersCb cb);

    /**
     * Java face of a native object: holds the native handle, forwards every abstract method to
     * native code, and releases the handle once. No Java member in this file calls its private
     * constructor.
     */
    private static final class CppProxy extends ChatManager
    {
        /**
         * Handle to the native object, fixed at construction and never zero. Each forwarding call
         * passes it as the first argument, and nativeDestroy receives it at release.
         */
        private final long nativeRef;
        /**
         * Once-only release flag shared by djinniPrivateDestroy and finalize, which may run on
         * different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means every later native call and nativeDestroy receive a
            // nonzero handle. When zero is passed, the RuntimeException means no proxy object is
            // ever handed out.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet swaps in true and returns the old value in one atomic step. The first call
            // sees false and runs nativeDestroy, and every later call sees true and skips it. For
            // example, an explicit destroy followed by finalize releases the handle once, not
            // twice.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        /**
         * Runs when the garbage collector finalizes the proxy, so a proxy that was never
         * explicitly destroyed still has its handle released. The guard in djinniPrivateDestroy
         * makes this harmless after an explicit release.
         */
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            // Called after the native release so the superclass finalization still runs.
            super.finalize();
        }

        @Override
        public void cancelMuteAll(CancelMuteAllReq req, CancelMuteAllCb cb)
        {
            // Every override below follows this pattern: no checks or conversions, and the request
            // and callback go to native code as given. The result arrives later through the
            // callback's methods, not through a return value.
            cancelMuteAllNative(this.nativeRef, req, cb);
        }
        private native void cancelMuteAllNative(long _nativeRef, CancelMuteAllReq req, CancelMuteAllCb cb);

        @Override
        public void cancelMuteUser(CancelMuteUserReq req, CancelMuteUserCb cb)
        {
            cancelMuteUserNative(this.nativeRef, req, cb);
        }
        private native void cancelMuteUserNative(long _nativeRef, CancelMuteUserReq req, CancelMuteUserCb cb);

        @Override
        public void getTopicInfo(GetTopicInfoReq req, GetTopicInfoCb cb)
        {
            getTopicInfoNative(this.nativeRef, req, cb);
        }
        private native void getTopicInfoNative(long _nativeRef, GetTopicInfoReq req, GetTopicInfoCb cb);

        @Override
        public void listBanCommentUsers(ListBanCommentUsersReq req, ListBanUsersCb cb)
        {
            // The callback type here is ListBanUsersCb, whose onSuccess receives a
            // ListBanCommentUsersRsp holding the muted-user list and whose onFailure receives a
            // DPSError.
            listBanCommentUsersNative(this.nativeRef, req, cb);
        }
        private native void listBanCommentUsersNative(long _nativeRef, ListBanCommentUsersReq req, ListBanUsersCb cb);

        @Override
        public void listComment(ListCommentReq req, ListCommentCb cb)
        {
            listCommentNative(this.nativeRef, req, cb);
        }
        private native void listCommentNative(long _nativeRef, ListCommentReq req, ListCommentCb cb);

        @Override
        public void muteAll(MuteAllReq req, MuteAllCb cb)
        {
            muteAllNative(this.nativeRef, req, cb);
        }
        private native void muteAllNative(long _nativeRef, MuteAllReq req, MuteAllCb cb);

        @Override
        public void muteUser(MuteUserReq req, MuteUserCb cb)
        {
            muteUserNative(this.nativeRef, req, cb);
        }
        private native void muteUserNative(long _nativeRef, MuteUserReq req, MuteUserCb cb);

        @Override
        public void sendComment(SendCommentReq req, SendCommentCb cb)
        {
            sendCommentNative(this.nativeRef, req, cb);
        }
        private native void sendCommentNative(long _nativeRef, SendCommentReq req, SendCommentCb cb);

        @Override
        public void sendCustomMessage(SendCustomMessageReq req, SendCustomMessageCb cb)
        {
            sendCustomMessageNative(this.nativeRef, req, cb);
        }
        private native void sendCustomMessageNative(long _nativeRef, SendCustomMessageReq req, SendCustomMessageCb cb);

        @Override
        public void sendLike(SendLikeReq req, SendLikeCb cb)
        {
            sendLikeNative(this.nativeRef, req, cb);
        }
        private native void sendLikeNative(long _nativeRef, SendLikeReq req, SendLikeCb cb);

        @Override
        public void sendSystemMessage(SendSystemMessageReq req, SendSystemMessageCb cb)
        {
            sendSystemMessageNative(this.nativeRef, req, cb);
        }
        private native void sendSystemMessageNative(long _nativeRef, SendSystemMessageReq req, SendSystemMessageCb cb);

        @Override
        public void sendCustomMessageToUsers(SendCustomMessageToUsersReq req, SendCustomMessageToUsersCb cb)
        {
            sendCustomMessageToUsersNative(this.nativeRef, req, cb);
        }
        private native void sendCustomMessageToUsersNative(long _nativeRef, SendCustomMessageToUsersReq req, SendCustomMessageToUsersCb cb);

        @Override
        public void sendSystemMessageToUsers(SendSystemMessageToUsersReq req, SendSystemMessageToUsersCb cb)
        {
            sendSystemMessageToUsersNative(this.nativeRef, req, cb);
        }
        private native void sendSystemMessageToUsersNative(long _nativeRef, SendSystemMessageToUsersReq req, SendSystemMessageToUsersCb cb);

        /**
         * Reached only through djinniPrivateDestroy in this class, and only after the destroyed
         * flag has flipped from false to true.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
