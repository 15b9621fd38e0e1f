// Stand-in for Aliyun RoomPaaS SDK: passes results on to a callback on the main thread.
package com.aliyun.roompaas.base.callback;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.roompaas.base.exposable.Callback;

public class UICallback<T> implements Callback<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Callback<T> callback;

    public UICallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(final T data) {
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(data));
        }
    }

    @Override
    public void onError(final String errorMsg) {
        if (callback != null) {
            MAIN.post(() -> callback.onError(errorMsg));
        }
    }
}
