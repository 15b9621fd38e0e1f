// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS).
package com.alibaba.dingpaas.scenelive;

public class SceneUpdateLiveRsp {
}
