// Stand-in for Aliyun whiteboard SDK: runs script in the board page.
package com.aliyun.whiteboard.webview;

import com.aliyun.whiteboard.InvokeAPIResultListener;

public interface JsExecutor {
    void executeJS(String js, InvokeAPIResultListener listener);
}
