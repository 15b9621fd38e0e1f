/*
 * Abstract API for a whiteboard. It covers opening the service, the recording lifecycle (start,
 * stop, pause, resume), reporting page operations and querying page info. Each method takes a
 * request or id plus a callback and returns void, so results reach the caller only through the
 * callback. The nested CppProxy implementation holds a native handle and forwards every call
 * unchanged to a matching native method. Per the existing docs, openWhiteboardService has to run
 * before the whiteboard is used, and resumeWhiteboardRecording is what ends a pause.
 */
package com.alibaba.dingpaas.wb;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 白板 manager
 */
public abstract class WbManager {

    /**
     * 打开白板服务，必须在使用白板前调用。
     * @param whiteboardId 白板 ID。
     */
    public abstract void openWhiteboardService(String whiteboardId, OpenWhiteboardCb onStatus);

    /**
     * 开始录制白板，开始录制后，白板的操作将会被录制。
     * @param req 请求参数，参考 {@link StartWhiteboardRecordingReq}。
     */
    public abstract void startWhiteboardRecording(StartWhiteboardRecordingReq req, StartWhiteboardRecordingCb onStatus);

    /**
     * 停止白板录制。
     */
    public abstract void stopWhiteboardRecording(StopWhiteboardRecordingReq req, StopWhiteboardRecordingCb onStatus);

    /**
     * 暂停白板录制，暂停录制后，白板的操作将不会录制，直到重新调用 resumeWhiteboardRecording() 才会继续录制。
     * @param req 请求参数，参考 {@link PauseWhiteboardRecordingReq}。
     */
    public abstract void pauseWhiteboardRecording(PauseWhiteboardRecordingReq req, PauseWhiteboardRecordingCb onStatus);

    /**
     * 恢复白板录制，重新开始录制后，白板的操作将会被录制。
     * @param req 请求参数，参考 {@link ResumeWhiteboardRecordingReq}。
     */
    public abstract void resumeWhiteboardRecording(ResumeWhiteboardRecordingReq req, ResumeWhiteboardRecordingCb onStatus);

    /**
     * 上报白板页面操作。
     * @param req 请求参数，参考 {@link ReportWhiteboardPageOperateReq}。
     */
    public abstract void reportWhiteboardPageOperate(ReportWhiteboardPageOperateReq req, ReportWhiteboardPageOperateCb onStatus);

    /**
     * 获取白板的页面信息。
     * @param req 请求参数，参考 {@link GetWhiteboardPageInfoReq}。
     */
    public abstract void getWhiteboardPageInfo(GetWhiteboardPageInfoReq req, GetWhiteboardPageInfoCb onStatus);


    /**
     * Java-side proxy bound to one native object through nativeRef. Each public method only passes
     * that handle, followed by its own arguments, to the matching native method; it adds no logic,
     * validation or state of its own.
     */
    private static final class CppProxy extends WbManager
    {
        /**
         * Handle to the native object. It is fixed at construction and passed as the first
         * argument of every native call, including nativeDestroy.
         */
        private final long nativeRef;
        /**
         * Makes sure nativeDestroy runs at most once. This holds even when djinniPrivateDestroy is
         * called explicitly and again from finalize, or from two threads at the same time.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so a constructed proxy always refers to a nonzero native
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet atomically returns the previous value. The first caller sees false and
            // frees the native object; every later caller sees true and skips the call.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable
        {
            // Releases the native object when the garbage collector finalizes the proxy, unless it
            // was already released explicitly. super.finalize runs afterwards.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void openWhiteboardService(String whiteboardId, OpenWhiteboardCb onStatus)
        {
            // Passes the arguments straight through; the Java side does no null check on
            // whiteboardId or onStatus.
            openWhiteboardServiceNative(this.nativeRef, whiteboardId, onStatus);
        }

        @Override
        public void startWhiteboardRecording(StartWhiteboardRecordingReq req, StartWhiteboardRecordingCb onStatus)
        {
            startWhiteboardRecordingNative(this.nativeRef, req, onStatus);
        }

        @Override
        public void stopWhiteboardRecording(StopWhiteboardRecordingReq req, StopWhiteboardRecordingCb onStatus)
        {
            stopWhiteboardRecordingNative(this.nativeRef, req, onStatus);
        }

        @Override
        public void pauseWhiteboardRecording(PauseWhiteboardRecordingReq req, PauseWhiteboardRecordingCb onStatus)
        {
            pauseWhiteboardRecordingNative(this.nativeRef, req, onStatus);
        }

        @Override
        public void resumeWhiteboardRecording(ResumeWhiteboardRecordingReq req, ResumeWhiteboardRecordingCb onStatus)
        {
            resumeWhiteboardRecordingNative(this.nativeRef, req, onStatus);
        }

        @Override
        public void reportWhiteboardPageOperate(ReportWhiteboardPageOperateReq req, ReportWhiteboardPageOperateCb onStatus)
        {
            reportWhiteboardPageOperateNative(this.nativeRef, req, onStatus);
        }

        @Override
        public void getWhiteboardPageInfo(GetWhiteboardPageInfoReq req, GetWhiteboardPageInfoCb onStatus)
        {
            getWhiteboardPageInfoNative(this.nativeRef, req, onStatus);
        }

        /**
         * Native counterparts of the public methods. Each one takes the handle first, then the
         * same arguments as its public method.
         */
        private native void nativeDestroy(long nativeRef);
        private native void openWhiteboardServiceNative(long _nativeRef, String whiteboardId, OpenWhiteboardCb onStatus);
        private native void startWhiteboardRecordingNative(long _nativeRef, StartWhiteboardRecordingReq req, StartWhiteboardRecordingCb onStatus);
        private native void stopWhiteboardRecordingNative(long _nativeRef, StopWhiteboardRecordingReq req, StopWhiteboardRecordingCb onStatus);
        private native void pauseWhiteboardRecordingNative(long _nativeRef, PauseWhiteboardRecordingReq req, PauseWhiteboardRecordingCb onStatus);
        private native void resumeWhiteboardRecordingNative(long _nativeRef, ResumeWhiteboardRecordingReq req, ResumeWhiteboardRecordingCb onStatus);
        private native void reportWhiteboardPageOperateNative(long _nativeRef, ReportWhiteboardPageOperateReq req, ReportWhiteboardPageOperateCb onStatus);
        private native void getWhiteboardPageInfoNative(long _nativeRef, GetWhiteboardPageInfoReq req, GetWhiteboardPageInfoCb onStatus);
    }
}
