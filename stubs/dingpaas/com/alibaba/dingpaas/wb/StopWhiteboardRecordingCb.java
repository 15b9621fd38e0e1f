// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): result of a DingPaaS call.
package com.alibaba.dingpaas.wb;

import com.alibaba.dingpaas.base.DPSError;

public interface StopWhiteboardRecordingCb {
    void onSuccess(StopWhiteboardRecordingRsp rsp);

    void onFailure(DPSError error);
}
