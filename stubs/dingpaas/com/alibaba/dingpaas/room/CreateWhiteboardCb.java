// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): result of a DingPaaS call.
package com.alibaba.dingpaas.room;

import com.alibaba.dingpaas.base.DPSError;

public interface CreateWhiteboardCb {
    void onSuccess(CreateWhiteboardRsp rsp);

    void onFailure(DPSError error);
}
