/*
 * Declares four class operations: create, stop, start and get detail. Each takes a request object
 * and a callback and returns nothing. The private CppProxy subclass implements each one by passing
 * its stored native handle and both arguments to a matching JNI method. It owns that handle until
 * nativeDestroy releases it.
 */
package com.alibaba.dingpaas.sceneclass;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SceneclassManager {
    public abstract void createClass(CreateClassReq req,CreateClassCb cb);

    public abstract void stopClass(StopClassReq req,StopClassCb cb);

    public abstract void startClass(StartClassReq req,StartClassCb cb);

    public abstract void getClassDetail(GetClassDetailReq req,GetClassDetailCb cb);


    private static final class CppProxy extends SceneclassManager
    {
        /**
         * Handle of the native object. The constructor rejects zero, so it is never zero, and it
         * never changes after construction.
         */
        private final long nativeRef;
        /**
         * Becomes true on the first destruction, so the native object is released at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet does the check and the update in one atomic step. Repeated calls, or an
            // explicit call racing with finalize, therefore still run nativeDestroy only once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            // Releases the native object when the garbage collector finalizes the proxy, if no
            // earlier call already did so.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void createClass(CreateClassReq req,CreateClassCb cb)
        {
            createClassNative(this.nativeRef,req,cb);
        }
        private native void createClassNative(long _nativeRef,CreateClassReq req,CreateClassCb cb);

        @Override
        public void stopClass(StopClassReq req,StopClassCb cb)
        {
            stopClassNative(this.nativeRef,req,cb);
        }
        private native void stopClassNative(long _nativeRef,StopClassReq req,StopClassCb cb);

        @Override
        public void startClass(StartClassReq req,StartClassCb cb)
        {
            startClassNative(this.nativeRef,req,cb);
        }
        private native void startClassNative(long _nativeRef,StartClassReq req,StartClassCb cb);

        @Override
        public void getClassDetail(GetClassDetailReq req,GetClassDetailCb cb)
        {
            getClassDetailNative(this.nativeRef,req,cb);
        }
        private native void getClassDetailNative(long _nativeRef,GetClassDetailReq req,GetClassDetailCb cb);

        private native void nativeDestroy(long _nativeRef);
    }
}
