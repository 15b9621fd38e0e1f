// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS).
package com.alibaba.dingpaas.content;

public interface GetFeedInfoCb {
}
