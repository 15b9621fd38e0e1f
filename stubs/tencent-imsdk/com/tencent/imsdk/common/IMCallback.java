// Stand-in for Tencent IM SDK (imsdk-plus internals): passes a core result on to a V2 callback.
package com.tencent.imsdk.common;

import com.tencent.imsdk.v2.V2TIMValueCallback;

public class IMCallback<T> {
    private final V2TIMValueCallback<T> callback;

    public IMCallback(V2TIMValueCallback<T> callback) {
        this.callback = callback;
    }

    public void success(T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public void fail(int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
