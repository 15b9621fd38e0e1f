// Stand-in for Aliyun RoomPaaS SDK: something that frees what it holds.
package com.aliyun.roompaas.base;

public interface IDestroyable {
    void destroy();
}
