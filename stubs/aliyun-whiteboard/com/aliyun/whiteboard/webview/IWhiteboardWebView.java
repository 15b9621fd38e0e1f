// Stand-in for Aliyun whiteboard SDK: the web view that shows the board page.
package com.aliyun.whiteboard.webview;

import android.view.View;

public interface IWhiteboardWebView extends JsExecutor {
    void addJavascriptInterface(Object object, String name);

    View getBoardRenderView();

    void loadUrl(String url);

    void reload();

    void post(Runnable task);

    void onPause();

    void onResume();

    void onDestroy();
}
