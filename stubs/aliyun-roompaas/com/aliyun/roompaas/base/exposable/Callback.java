// Stand-in for Aliyun RoomPaaS SDK: result of an asynchronous call.
package com.aliyun.roompaas.base.exposable;

public interface Callback<T> {
    void onSuccess(T data);

    void onError(String errorMsg);
}
