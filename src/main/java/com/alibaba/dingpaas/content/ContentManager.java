/*
 * Declares two asynchronous feed lookups, one for a single item and one for a batch. Each returns
 * its result through the supplied callback. The nested CppProxy forwards each call with its
 * nativeRef handle to a JNI native method and releases that handle once, through the same
 * destroyed-flag guard used by the other proxies.
 */
package com.alibaba.dingpaas.content;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * 内容管理接口
 * </p>
 * <p>
 * 该接口包括内容详情、列表等接口
 * </p>
 */
public abstract class ContentManager {

    /**
     * <p>
     * 获取内容详情
     * </p>
     *
     * @param req 请求信息
     * @param cb  请求的结果回调
     */
    public abstract void getFeedInfo(GetFeedInfoReq req, GetFeedInfoCb cb);

    /**
     * <p>
     * 批量获取内容详情
     * </p>
     *
     * @param req 请求信息
     * @param cb  请求的结果回调
     */
    public abstract void getFeedInfoList(GetFeedInfoListReq req, GetFeedInfoListCb cb);

    /**
     * Proxy around a native handle. No Java member in this file calls its private constructor.
     */
    private static final class CppProxy extends ContentManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so every native call below receives a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // The atomic swap lets only the first of any number of destroy or finalize calls run
            // nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        /**
         * Finalization releases the handle if no explicit destroy happened first.
         */
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void getFeedInfo(GetFeedInfoReq req, GetFeedInfoCb cb)
        {
            // Passes the request and callback through unchanged. Neither method here checks
            // destroyed before using nativeRef.
            getFeedInfoNative(this.nativeRef, req, cb);
        }
        private native void getFeedInfoNative(long _nativeRef, GetFeedInfoReq req, GetFeedInfoCb cb);

        @Override
        public void getFeedInfoList(GetFeedInfoListReq req, GetFeedInfoListCb cb)
        {
            getFeedInfoListNative(this.nativeRef, req, cb);
        }
        private native void getFeedInfoListNative(long _nativeRef, GetFeedInfoListReq req, GetFeedInfoListCb cb);

        private native void nativeDestroy(long nativeRef);
    }
}
