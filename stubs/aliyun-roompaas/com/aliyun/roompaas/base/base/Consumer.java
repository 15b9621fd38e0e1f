// Stand-in for Aliyun RoomPaaS SDK: takes a value.
package com.aliyun.roompaas.base.base;

public interface Consumer<T> {
    void accept(T t);
}
