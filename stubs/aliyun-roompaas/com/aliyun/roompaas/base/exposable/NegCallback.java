// Stand-in for Aliyun RoomPaaS SDK: a callback that only cares about errors.
package com.aliyun.roompaas.base.exposable;

public abstract class NegCallback<T> implements Callback<T> {
    @Override
    public void onSuccess(T data) {
    }
}
