// Stand-in for Aliyun whiteboard SDK: result of a call into the board page.
package com.aliyun.whiteboard;

public interface InvokeAPIResultListener {
    void onAPIResult(String result);
}
