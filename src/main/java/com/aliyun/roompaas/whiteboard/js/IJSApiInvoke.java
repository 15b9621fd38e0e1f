/*
 * Contract for sending named API calls with string params to the whiteboard: fire-and-set calls
 * with an optional follow-up action, result-listener and session-keyed async calls, plus the
 * created flag and board reference that implementations target.
 */
package com.aliyun.roompaas.whiteboard.js;

import com.aliyun.whiteboard.AliyunWhiteBoard;
import com.aliyun.whiteboard.InvokeAPIResultListener;

public interface IJSApiInvoke {

    /**
     * 需要会先开始
     */
    void callSetAPI(String method);

    /**
     * 需要会先开始
     */
    void callSetAPI(String method, String params);

    /**
     * 需要会先开始
     */
    void callSetAPI(String method, String params, Runnable resultingAction);

    void invokeWhiteBoardAPI(String method, String params, InvokeAPIResultListener listener);

    void invokeWhiteBoardAPIAsync(String method, String params, String session);


    void setCreated(boolean isCreated);

    boolean isCreated();

    void updateWhiteBoardRef(AliyunWhiteBoard whiteBoard);
}
