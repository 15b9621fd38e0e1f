// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a type the native calls name; nothing here uses its members.
package com.alibaba.dingpaas.scenelive;

public interface SceneCreateLiveCb {
}
