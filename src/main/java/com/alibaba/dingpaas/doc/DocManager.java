/*
 * Declares five asynchronous document operations, each taking a request object and a callback
 * instead of returning a value, and backs them with a private proxy. The proxy forwards every
 * call, together with a stored native handle, to a matching native method and keeps no document
 * state in Java. Every method returns void, so the callback handed to native code is the route the
 * shown code offers for results.
 */
package com.alibaba.dingpaas.doc;

import java.util.concurrent.atomic.AtomicBoolean;

/**
* document management interface.
*/
public abstract class DocManager {
    /**
    * 获取创建文档上传token.
    */
    public abstract void createDoc(CreateDocReq req, CreateDocCb cb);

    /**
    * 文档上传完毕后，上报给应用服务器.
    */
    public abstract void reportUploadStatus(ReportUploadStatusReq req, ReportUploadStatusCb cb);

    /**
    * 获取文档元数据.
    */
    public abstract void getDoc(GetDocReq req, GetDocCb cb);

    /**
    * 创建文档转换任务.
    */
    public abstract void createDocConversionTask(CreateDocConversionTaskReq req, CreateDocConversionTaskCb cb);

    /**
    * 文档下载地址.
    */
    public abstract void downloadDoc(DownloadDocReq req, DownloadDocCb cb);

    /**
     * Wraps one native object; the handle is fixed for the proxy's lifetime and passed as the
     * first argument of every native call.
     */
    private static final class CppProxy extends DocManager {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejects a zero handle at once, so no proxy can exist that would hand zero to native
            // code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy() {
            // getAndSet lets exactly one caller see false, so the native object is released once
            // even if this runs explicitly, from finalize, and on several threads at the same
            // time.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void createDoc(CreateDocReq req, CreateDocCb cb)
        {
            createDocNative(this.nativeRef, req, cb);
        }
        private native void createDocNative(long _nativeRef, CreateDocReq req, CreateDocCb cb);

        @Override
        public void reportUploadStatus(ReportUploadStatusReq req, ReportUploadStatusCb cb)
        {
            reportUploadStatusNative(this.nativeRef, req, cb);
        }
        private native void reportUploadStatusNative(long _nativeRef, ReportUploadStatusReq req, ReportUploadStatusCb cb);

        @Override
        public void getDoc(GetDocReq req, GetDocCb cb)
        {
            getDocNative(this.nativeRef, req, cb);
        }
        private native void getDocNative(long _nativeRef, GetDocReq req, GetDocCb cb);

        @Override
        public void createDocConversionTask(CreateDocConversionTaskReq req, CreateDocConversionTaskCb cb)
        {
            createDocConversionTaskNative(this.nativeRef, req, cb);
        }
        private native void createDocConversionTaskNative(long _nativeRef, CreateDocConversionTaskReq req, CreateDocConversionTaskCb cb);

        @Override
        public void downloadDoc(DownloadDocReq req, DownloadDocCb cb)
        {
            downloadDocNative(this.nativeRef, req, cb);
        }
        private native void downloadDocNative(long _nativeRef, DownloadDocReq req, DownloadDocCb cb);
    }
}
