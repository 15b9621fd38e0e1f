// Stand-in for Aliyun RoomPaaS SDK: something that returns to its start state.
package com.aliyun.roompaas.base;

public interface IReset {
    void reset();
}
