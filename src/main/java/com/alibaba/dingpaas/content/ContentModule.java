/*
 * Entry point for content data. The static getContentModule(appId) and getModuleInfo go straight
 * to static native methods and need no instance. On the returned module, getUid and
 * getContentManager forward to native methods with the module's nativeRef. The usual order is to
 * obtain a module for an app id, then ask it for the ContentManager used for feed lookups. The
 * proxy shares the same nonzero-handle rule and once-only release as the other proxies.
 */
package com.alibaba.dingpaas.content;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * ContentModule接口
 * </p>
 * <p>
 * 该接口用于获取内容数据。
 * </p>
 */
public abstract class ContentModule {

    /**
     * <p>
     * 获取ContentManager
     * </p>
     *
     */
    public abstract ContentManager getContentManager();

    /**
     * <p>
     * 获取ContentModule
     * </p>
     *
     * @param appId 应用Id
     * @return ContentModule 接口
     */
    public static ContentModule getContentModule(String appId)
    {
        // Delegates to a static native method, so no handle exists yet at this point. Any
        // ContentModule instance comes from native code through this call.
        return CppProxy.getContentModule(appId);
    }

    /**
     * <p>
     * 获取组件信息
     * </p>
     *
     * @return 组件信息
     */
    public static DPSModuleInfo getModuleInfo()
    {
        // Also static and native, and independent of any module instance or app id.
        return CppProxy.getModuleInfo();
    }

    /**
     * <p>
     * 获取当前用户的UID
     * </p>
     *
     * @return uid
     */
    public abstract String getUid();

    private static final class CppProxy extends ContentModule
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at construction, so the instance methods below always pass
            // a nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet lets only the first release request run nativeDestroy. Finalization may
            // arrive later and is skipped.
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
            // Returns synchronously, unlike the ContentManager operations, which report through
            // callbacks.
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        @Override
        public ContentManager getContentManager()
        {
            // The ContentManager comes from the native side for this module's handle. This method
            // adds no caching of its own.
            return getContentManagerNative(this.nativeRef);
        }
        private native ContentManager getContentManagerNative(long _nativeRef);

        public static native ContentModule getContentModule(String appId);

        public static native DPSModuleInfo getModuleInfo();

        private native void nativeDestroy(long nativeRef);
    }
}
