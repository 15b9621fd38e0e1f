/*
 * Declares a monitoring module API covering setup and teardown with a MonitorhubEvn, app info
 * lookup, plain and traced event reporting, trace id creation, and a heartbeat callback with its
 * interval and report count. getMonitorhubModule hands out a private CppProxy built around a
 * native handle, and every CppProxy method passes that handle with its arguments to a matching
 * native method and returns what that method returns. The Java side keeps no state beyond the
 * handle and a destroyed flag, so call order, such as init before reporting or heartbeat setup
 * before start, is not enforced in Java.
 */
package com.alibaba.dingpaas.monitorhub;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MonitorhubModule {

    /**
     * probe_ts is forwarded unchanged; its unit is not fixed on the Java side.
     */
    public abstract void setSyncUnixtimeNow(long probe_ts);

    /**
     * 初始化日志模块配置
     */
    public abstract void initMonitorhubModule(MonitorhubEvn evn);

    /**
     * 反初始化日志模块
     */
    public abstract void uninitMonitorhubModule();

    /**
     * get the app info
     */
    public abstract AppInfo getAppInfo();

    /**
     * The attribute map, the number and extend go to native code as given; nothing in Java checks
     * them for null.
     */
    public abstract void reportNormalEvent(MonitorhubEvent evt, HashMap<String,String> attr_str, long attr_num, String extend);

    /**
     * Takes the same MonitorhubProcedure type that reportTraceEvent takes as procedure_name, next
     * to the trace_id string that method also expects.
     */
    public abstract String makeTraceId(MonitorhubProcedure procedure);

    public abstract void reportTraceEvent(MonitorhubTraceType type, String trace_id, MonitorhubProcedure procedure_name, MonitorhubEvent evt, HashMap<String,String> attr_str, long attr_num, String extend);

    public abstract void setHeartbeatCallback(MonitorhubHeartbeatCallback callback);

    /**
     * interval here and report_hb_num below are plain longs with no range check in Java, so zero
     * or negative values reach native code as they are.
     */
    public abstract void setHeartbeatCallbackInterval(long interval);

    public abstract void setReportWithHeartbeatNum(long report_hb_num);

    /**
     * startHeartbeatReport and endHeartbeatReport take no arguments; the callback and timing given
     * to the setters above are not kept in this class.
     */
    public abstract void startHeartbeatReport();

    public abstract void endHeartbeatReport();

    public static MonitorhubModule getMonitorhubModule()
    {
        // No instance is cached in Java; each call goes to the native static factory in CppProxy.
        return CppProxy.getMonitorhubModule();
    }

    /**
     * Private subclass that wraps one native object; callers only ever see it as a
     * MonitorhubModule.
     */
    private static final class CppProxy extends MonitorhubModule
    {
        /**
         * Opaque handle passed as the first argument of every native call; it is final, so it
         * never changes after construction.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused so a proxy never holds an empty handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * On the first call getAndSet flips false to true and returns false, so nativeDestroy
         * runs; any later call, from finalize or another thread, sees true and skips it.
         */
        public void djinniPrivateDestroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Runs the same guarded destroy when the collector reclaims the proxy, so an explicit
         * destroy followed by finalization frees the handle only once.
         */
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void setSyncUnixtimeNow(long probe_ts)
        {
            // Each override follows this shape: pass nativeRef plus the arguments to its private
            // native twin and return that result.
            setSyncUnixtimeNowNative(this.nativeRef, probe_ts);
        }
        private native void setSyncUnixtimeNowNative(long _nativeRef, long probe_ts);

        @Override
        public void initMonitorhubModule(MonitorhubEvn evn)
        {
            initMonitorhubModuleNative(this.nativeRef, evn);
        }
        private native void initMonitorhubModuleNative(long _nativeRef, MonitorhubEvn evn);

        @Override
        public void uninitMonitorhubModule()
        {
            uninitMonitorhubModuleNative(this.nativeRef);
        }
        private native void uninitMonitorhubModuleNative(long _nativeRef);

        @Override
        public AppInfo getAppInfo()
        {
            return getAppInfoNative(this.nativeRef);
        }
        private native AppInfo getAppInfoNative(long _nativeRef);

        @Override
        public void reportNormalEvent(MonitorhubEvent evt, HashMap<String,String> attr_str, long attr_num, String extend)
        {
            reportNormalEventNative(this.nativeRef, evt, attr_str, attr_num, extend);
        }
        private native void reportNormalEventNative(long _nativeRef, MonitorhubEvent evt, HashMap<String,String> attr_str, long attr_num, String extend);

        @Override
        public String makeTraceId(MonitorhubProcedure procedure)
        {
            return makeTraceIdNative(this.nativeRef, procedure);
        }
        private native String makeTraceIdNative(long _nativeRef, MonitorhubProcedure procedure);

        @Override
        public void reportTraceEvent(MonitorhubTraceType type, String trace_id, MonitorhubProcedure procedure_name, MonitorhubEvent evt, HashMap<String,String> attr_str, long attr_num, String extend)
        {
            reportTraceEventNative(this.nativeRef, type, trace_id, procedure_name, evt, attr_str, attr_num, extend);
        }
        private native void reportTraceEventNative(long _nativeRef, MonitorhubTraceType type, String trace_id, MonitorhubProcedure procedure_name, MonitorhubEvent evt, HashMap<String,String> attr_str, long attr_num, String extend);

        @Override
        public void setHeartbeatCallback(MonitorhubHeartbeatCallback callback)
        {
            setHeartbeatCallbackNative(this.nativeRef, callback);
        }
        private native void setHeartbeatCallbackNative(long _nativeRef, MonitorhubHeartbeatCallback callback);

        @Override
        public void setHeartbeatCallbackInterval(long interval)
        {
            setHeartbeatCallbackIntervalNative(this.nativeRef, interval);
        }
        private native void setHeartbeatCallbackIntervalNative(long _nativeRef, long interval);

        @Override
        public void setReportWithHeartbeatNum(long report_hb_num)
        {
            setReportWithHeartbeatNumNative(this.nativeRef, report_hb_num);
        }
        private native void setReportWithHeartbeatNumNative(long _nativeRef, long report_hb_num);

        @Override
        public void startHeartbeatReport()
        {
            startHeartbeatReportNative(this.nativeRef);
        }
        private native void startHeartbeatReportNative(long _nativeRef);

        @Override
        public void endHeartbeatReport()
        {
            endHeartbeatReportNative(this.nativeRef);
        }
        private native void endHeartbeatReportNative(long _nativeRef);

        /**
         * Static native factory; the public getMonitorhubModule above only delegates to it.
         */
        public static native MonitorhubModule getMonitorhubModule();

        /**
         * Frees the native object behind nativeRef; reached only through the destroyed guard.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
