// Stand-in for Aliyun RoomPaaS SDK: ready-made callbacks.
package com.aliyun.roompaas.base.callback;

import com.aliyun.roompaas.base.exposable.Callback;

public class Callbacks {

    /** Only logs the outcome. */
    public static class Log<T> implements Callback<T> {
        private final String tag;
        private final String action;

        public Log(String tag, String action) {
            this.tag = tag;
            this.action = action;
        }

        @Override
        public void onSuccess(T data) {
            android.util.Log.i(tag, action + " succeeded: " + data);
        }

        @Override
        public void onError(String errorMsg) {
            android.util.Log.e(tag, action + " failed: " + errorMsg);
        }
    }
}
