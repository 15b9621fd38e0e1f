// Stand-in for Aliyun RoomPaaS SDK: something that drops what it holds.
package com.aliyun.roompaas.base;

public interface IClear {
    void clear();
}
