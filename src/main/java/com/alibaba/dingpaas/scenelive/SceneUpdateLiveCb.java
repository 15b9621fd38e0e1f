/*
 * Callback for sceneUpdateLive. It receives either the response data or a DPSError.
 */
package com.alibaba.dingpaas.scenelive;

import com.alibaba.dingpaas.base.DPSError;

public interface SceneUpdateLiveCb
{
    void onSuccess(SceneUpdateLiveRsp data);

    void onFailure(DPSError error);
}
