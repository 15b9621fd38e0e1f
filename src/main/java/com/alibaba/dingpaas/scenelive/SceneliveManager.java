/*
 * Declares five live operations: stop, update, create, get detail and get list. Each takes a
 * request and a matching callback and returns nothing. The private CppProxy implements all five by
 * passing its native handle and both arguments to the JNI method named after the operation plus
 * Native. It owns the native object, which djinniPrivateDestroy or finalization frees. The
 * AtomicBoolean makes that happen no more than once.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SceneliveManager {
    public abstract void sceneStopLive(SceneStopLiveReq req,SceneStopLiveCb cb);

    public abstract void sceneUpdateLive(SceneUpdateLiveReq req,SceneUpdateLiveCb cb);

    public abstract void sceneCreateLive(SceneCreateLiveReq req,SceneCreateLiveCb cb);

    public abstract void sceneGetLiveDetail(SceneGetLiveDetailReq req,SceneGetLiveDetailCb cb);

    public abstract void sceneGetLiveList(SceneGetLiveListReq req,SceneGetLiveListCb cb);


    private static final class CppProxy extends SceneliveManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle with a RuntimeException, so every proxy carries a non-zero
            // nativeRef into its native calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet returns the old value. The first call sees false and frees the object;
            // every later call sees true and does nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            // Runs after the release so that the superclass finalizer still executes.
            super.finalize();
        }

        @Override
        public void sceneStopLive(SceneStopLiveReq req,SceneStopLiveCb cb)
        {
            sceneStopLiveNative(this.nativeRef,req,cb);
        }
        private native void sceneStopLiveNative(long _nativeRef,SceneStopLiveReq req,SceneStopLiveCb cb);

        @Override
        public void sceneUpdateLive(SceneUpdateLiveReq req,SceneUpdateLiveCb cb)
        {
            // Returns nothing itself. The outcome arrives through cb as onSuccess with a
            // SceneUpdateLiveRsp or onFailure with a DPSError.
            sceneUpdateLiveNative(this.nativeRef,req,cb);
        }
        private native void sceneUpdateLiveNative(long _nativeRef,SceneUpdateLiveReq req,SceneUpdateLiveCb cb);

        @Override
        public void sceneCreateLive(SceneCreateLiveReq req,SceneCreateLiveCb cb)
        {
            sceneCreateLiveNative(this.nativeRef,req,cb);
        }
        private native void sceneCreateLiveNative(long _nativeRef,SceneCreateLiveReq req,SceneCreateLiveCb cb);

        @Override
        public void sceneGetLiveDetail(SceneGetLiveDetailReq req,SceneGetLiveDetailCb cb)
        {
            sceneGetLiveDetailNative(this.nativeRef,req,cb);
        }
        private native void sceneGetLiveDetailNative(long _nativeRef,SceneGetLiveDetailReq req,SceneGetLiveDetailCb cb);

        @Override
        public void sceneGetLiveList(SceneGetLiveListReq req,SceneGetLiveListCb cb)
        {
            sceneGetLiveListNative(this.nativeRef,req,cb);
        }
        private native void sceneGetLiveListNative(long _nativeRef,SceneGetLiveListReq req,SceneGetLiveListCb cb);

        private native void nativeDestroy(long _nativeRef);
    }
}
