// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS).
package com.alibaba.dingpaas.room;

public interface GetLiveInfoCb {
}
