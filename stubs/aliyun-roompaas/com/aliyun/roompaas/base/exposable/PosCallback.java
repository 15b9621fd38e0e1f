// Stand-in for Aliyun RoomPaaS SDK: a callback that only cares about success; errors are logged.
package com.aliyun.roompaas.base.exposable;

import android.util.Log;

public abstract class PosCallback<T> implements Callback<T> {
    @Override
    public void onError(String errorMsg) {
        Log.w("PosCallback", "error ignored: " + errorMsg);
    }
}
