/*
 * Entry point for class features. The static getSceneclassModule gets a module for a user id
 * through native code, and that module's getSceneclassManager returns the manager for class
 * operations. getModuleInfo is static and needs no module instance. CppProxy passes each instance
 * call to native code with its handle and frees the handle once, as the manager does.
 */
package com.alibaba.dingpaas.sceneclass;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SceneclassModule {
    public static SceneclassModule getSceneclassModule(String uid)
    {
        // Delegates straight to the native static method. The Java side adds no caching and no
        // null check on uid.
        return CppProxy.getSceneclassModule(uid);

    }

    public abstract String getUid();

    public abstract SceneclassManager getSceneclassManager();

    public static DPSModuleInfo getModuleInfo()
    {
        return CppProxy.getModuleInfo();

    }

    private static final class CppProxy extends SceneclassModule
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // The atomic flag makes nativeDestroy run only once, even when both an explicit call
            // and finalize reach this point.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        @Override
        public SceneclassManager getSceneclassManager()
        {
            return getSceneclassManagerNative(this.nativeRef);
        }
        private native SceneclassManager getSceneclassManagerNative(long _nativeRef);

        public static native SceneclassModule getSceneclassModule(String uid);

        public static native DPSModuleInfo getModuleInfo();

        private native void nativeDestroy(long _nativeRef);
    }
}
