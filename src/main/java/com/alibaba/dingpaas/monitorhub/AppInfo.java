/*
 * Describes the client application, device, user, room and business context as fourteen string
 * properties, each with an abstract getter and setter, and supplies a private proxy in which every
 * accessor forwards to a native method through a stored handle. The proxy holds no property values
 * in Java: a setter passes its argument to native code and a getter returns whatever the native
 * side hands back, so whether a getter returns what a setter passed depends on the native side.
 * The proxy also ties release of the native object to an at-most-once destroy call, which finalize
 * reaches as a fallback.
 */
package com.alibaba.dingpaas.monitorhub;

import java.util.concurrent.atomic.AtomicBoolean;

/**
* 业务的基本信息.
*/
public abstract class AppInfo {
    /**
    * 业务名称 [dialtone]
    */
    public abstract String getAppName();

    /**
    * 业务进程版本号
    */
    public abstract String getAppVersion();

    /**
    * 客户端系统名称（Android、iOS、Windows、Mac）
    */
    public abstract String getOsName();

    /**
    * 客户端系统版本
    */
    public abstract String getOsVersion();

    /**
    * 客户端设备名称
    */
    public abstract String getDeviceName();

    /**
    * 客户端设备机型
    */
    public abstract String getDeviceType();

    /**
    * Android、iOS设备 获取设备id；PC设备 获取网卡mac地址(md5处理)托底
    */
    public abstract String getDeviceId();

    /**
    * 业务appid
    */
    public abstract String getAppId();

    /**
    * 业务uid
    */
    public abstract String getUid();

    /**
    * 业务发布版本号
    */
    public abstract String getPaasSdkVersion();

    /**
    * 房间号
    */
    public abstract String getRoomId();

    /**
    * 业务类型（标准直播：standard_live, 标准大班课：standard_class, 基本产品能力核心sdk：basic_sdk）
    */
    public abstract String getBizType();

    /**
    * 业务id（标准直播：liveCode, 标准大班课：classroomId，basic_sdk：断档建设）
    */
    public abstract String getBizId();

    /**
    * 网络类型
    */
    public abstract String getNetType();

    /**
    * 业务名称 [dialtone]
    */
    public abstract void setAppName(String appName);

    /**
    * 业务进程版本号
    */
    public abstract void setAppVersion(String appVersion);

    /**
    * 客户端系统名称（Android、iOS、Windows、Mac）
    */
    public abstract void setOsName(String osName);

    /**
    * 客户端系统版本
    */
    public abstract void setOsVersion(String osVersion);

    /**
    * 客户端设备名称
    */
    public abstract void setDeviceName(String deviceName);

    /**
    * 客户端设备机型
    */
    public abstract void setDeviceType(String deviceType);

    /**
    * Android、iOS设备 获取设备id；PC设备 获取网卡mac地址(md5处理)托底
    */
    public abstract void setDeviceId(String deviceId);

    /**
    * 业务appid
    */
    public abstract void setAppId(String appId);

    /**
    * 业务uid
    */
    public abstract void setUid(String uid);

    /**
    * 业务发布版本号
    */
    public abstract void setPaasSdkVersion(String paasSdkVersion);

    /**
    * 房间号
    */
    public abstract void setRoomId(String roomId);

    /**
    * 业务类型（标准直播：standard_live, 标准大班课：standard_class, 基本产品能力核心sdk：basic_sdk）
    */
    public abstract void setBizType(String bizType);

    /**
    * 业务id（标准直播：liveCode, 标准大班课：classroomId，basic_sdk：断档建设）
    */
    public abstract void setBizId(String bizId);

    /**
    * 网络类型
    */
    public abstract void setNetType(String netType);

    /**
     * Bridges each of the twenty-eight accessors to a private native counterpart that takes the
     * handle as an extra first argument; the class is final and its constructor private, so no
     * Java subclass or outside code can build one directly.
     */
    private static final class CppProxy extends AppInfo {
        /**
         * Opaque handle to the native object; it is never zero once construction succeeds and
         * never changes afterwards.
         */
        private final long nativeRef;
        /**
         * Records whether the native object has already been released; it starts false and only
         * ever changes to true.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Throwing here stops the object from being built at all, so the accessors never need
            // to repeat the handle check.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object behind the given handle; within this class it is reached only
         * through djinniPrivateDestroy, which keeps the release single.
         */
        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy() {
            // getAndSet(true) returns the previous value atomically, so of two threads racing here
            // only the one that reads false calls nativeDestroy, and any later call returns
            // without doing anything.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector finds the proxy unreachable and releases the native
         * object if djinniPrivateDestroy was not called first; an earlier explicit call makes this
         * step a no-op.
         */
        protected void finalize() throws java.lang.Throwable {
            // super.finalize runs after the release, so the inherited finalization still happens.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void setAppName(String appName)
        {
            // Passes the string straight to native code with no Java-side null or format check;
            // the setters from here through setNetType follow the same pattern, each with its own
            // native method.
            setAppNameNative(this.nativeRef, appName);
        }
        /**
         * The handle comes first so native code knows which object to act on; the remaining
         * parameters mirror the public method.
         */
        private native void setAppNameNative(long _nativeRef, String appName);

        @Override
        public void setAppVersion(String appVersion)
        {
            setAppVersionNative(this.nativeRef, appVersion);
        }
        private native void setAppVersionNative(long _nativeRef, String appVersion);

        @Override
        public void setOsName(String osName)
        {
            setOsNameNative(this.nativeRef, osName);
        }
        private native void setOsNameNative(long _nativeRef, String osName);

        @Override
        public void setOsVersion(String osVersion)
        {
            setOsVersionNative(this.nativeRef, osVersion);
        }
        private native void setOsVersionNative(long _nativeRef, String osVersion);

        @Override
        public void setDeviceName(String deviceName)
        {
            setDeviceNameNative(this.nativeRef, deviceName);
        }
        private native void setDeviceNameNative(long _nativeRef, String deviceName);

        @Override
        public void setDeviceType(String deviceType)
        {
            // Any string passes through; nothing here limits it to DeviceType's values such as
            // android or ios.
            setDeviceTypeNative(this.nativeRef, deviceType);
        }
        private native void setDeviceTypeNative(long _nativeRef, String deviceType);

        @Override
        public void setDeviceId(String deviceId)
        {
            setDeviceIdNative(this.nativeRef, deviceId);
        }
        private native void setDeviceIdNative(long _nativeRef, String deviceId);

        @Override
        public void setAppId(String appId)
        {
            setAppIdNative(this.nativeRef, appId);
        }
        private native void setAppIdNative(long _nativeRef, String appId);

        @Override
        public void setUid(String uid)
        {
            setUidNative(this.nativeRef, uid);
        }
        private native void setUidNative(long _nativeRef, String uid);

        @Override
        public void setPaasSdkVersion(String paasSdkVersion)
        {
            setPaasSdkVersionNative(this.nativeRef, paasSdkVersion);
        }
        private native void setPaasSdkVersionNative(long _nativeRef, String paasSdkVersion);

        @Override
        public void setRoomId(String roomId)
        {
            setRoomIdNative(this.nativeRef, roomId);
        }
        private native void setRoomIdNative(long _nativeRef, String roomId);

        @Override
        public void setBizType(String bizType)
        {
            // Forwards any string as is; nothing here restricts it to the BizType constants such
            // as standard_live.
            setBizTypeNative(this.nativeRef, bizType);
        }
        private native void setBizTypeNative(long _nativeRef, String bizType);

        @Override
        public void setBizId(String bizId)
        {
            setBizIdNative(this.nativeRef, bizId);
        }
        private native void setBizIdNative(long _nativeRef, String bizId);

        @Override
        public void setNetType(String netType)
        {
            setNetTypeNative(this.nativeRef, netType);
        }
        private native void setNetTypeNative(long _nativeRef, String netType);

        @Override
        public String getAppName()
        {
            // Returns the native result unchanged, so a null from native code reaches the caller
            // as null; every getter through getNetType works this way and caches nothing in Java.
            return getAppNameNative(this.nativeRef);
        }
        private native String getAppNameNative(long _nativeRef);

        @Override
        public String getAppVersion()
        {
            return getAppVersionNative(this.nativeRef);
        }
        private native String getAppVersionNative(long _nativeRef);

        @Override
        public String getOsName()
        {
            return getOsNameNative(this.nativeRef);
        }
        private native String getOsNameNative(long _nativeRef);

        @Override
        public String getOsVersion()
        {
            return getOsVersionNative(this.nativeRef);
        }
        private native String getOsVersionNative(long _nativeRef);

        @Override
        public String getDeviceName()
        {
            return getDeviceNameNative(this.nativeRef);
        }
        private native String getDeviceNameNative(long _nativeRef);

        @Override
        public String getDeviceType()
        {
            return getDeviceTypeNative(this.nativeRef);
        }
        private native String getDeviceTypeNative(long _nativeRef);

        @Override
        public String getDeviceId()
        {
            return getDeviceIdNative(this.nativeRef);
        }
        private native String getDeviceIdNative(long _nativeRef);

        @Override
        public String getAppId()
        {
            return getAppIdNative(this.nativeRef);
        }
        private native String getAppIdNative(long _nativeRef);

        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        @Override
        public String getPaasSdkVersion()
        {
            return getPaasSdkVersionNative(this.nativeRef);
        }
        private native String getPaasSdkVersionNative(long _nativeRef);

        @Override
        public String getRoomId()
        {
            return getRoomIdNative(this.nativeRef);
        }
        private native String getRoomIdNative(long _nativeRef);

        @Override
        public String getBizType()
        {
            return getBizTypeNative(this.nativeRef);
        }
        private native String getBizTypeNative(long _nativeRef);

        @Override
        public String getBizId()
        {
            return getBizIdNative(this.nativeRef);
        }
        private native String getBizIdNative(long _nativeRef);

        @Override
        public String getNetType()
        {
            // Like the other getters it calls native code on each call, so repeated reads cross
            // the native boundary each time instead of reading a Java field.
            return getNetTypeNative(this.nativeRef);
        }
        private native String getNetTypeNative(long _nativeRef);
    }
}
