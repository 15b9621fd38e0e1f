// Stand-in for Aliyun whiteboard SDK: what a preview interceptor needs from the board.
package com.aliyun.whiteboard.api;

import com.aliyun.whiteboard.InvokeAPIResultListener;

public interface IVideoSupporter {
    void switchLayerTypeToHardWareForVideoSupport();

    void executeNativeCallback(String nativeCallbackId);

    void executeNativeCallback(String nativeCallbackId, InvokeAPIResultListener listener);
}
