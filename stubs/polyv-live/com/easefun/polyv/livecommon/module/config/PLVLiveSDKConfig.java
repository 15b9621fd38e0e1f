// Stand-in for PolyV live scenes (common demo module): SDK set-up.
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

import com.plv.thirdpart.blankj.utilcode.util.ToastUtils;

public class PLVLiveSDKConfig {

    public static void init(Parameter parameter) {
        // Only toasts are set up and both flags are ignored, unlike the SDK's full set-up.
        ToastUtils.init(parameter.application);
    }

    public static class Parameter {
        private final Application application;
        private boolean openDebugLog;
        private boolean enableHttpDns;

        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean open) {
            openDebugLog = open;
            return this;
        }

        public Parameter isEnableHttpDns(boolean enable) {
            enableHttpDns = enable;
            return this;
        }
    }
}
