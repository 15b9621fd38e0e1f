// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): result of a DingPaaS call.
package com.alibaba.dingpaas.wb;

import com.alibaba.dingpaas.base.DPSError;

public interface ResumeWhiteboardRecordingCb {
    void onSuccess(ResumeWhiteboardRecordingRsp rsp);

    void onFailure(DPSError error);
}
