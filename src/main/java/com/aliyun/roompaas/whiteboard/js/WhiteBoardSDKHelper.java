/*
 * Builds an AliyunWhiteBoard for a document; because the constant flag is false, it always creates
 * a DefaultWebView with the given client listener and passes that in place of the board's built-in
 * web view choice.
 */
package com.aliyun.roompaas.whiteboard.js;

import android.content.Context;

import com.aliyun.whiteboard.AliyunWhiteBoard;
import com.aliyun.whiteboard.DocInfo;
import com.aliyun.whiteboard.webview.DefaultWebView;
import com.aliyun.whiteboard.webview.IWebViewClientListener;

public class WhiteBoardSDKHelper {

    private static final boolean USE_BUILT_IN_WEB_VIEW = false;

    /**
     * The event listener becomes the board's first registered event listener.
     */
    public static AliyunWhiteBoard asWhiteBoard(Context context, DocInfo docInfo, BoardEventListenerImpl eventListener, IWebViewClientListener webViewClientListener) {
        if (USE_BUILT_IN_WEB_VIEW) {
            return new AliyunWhiteBoard(context, docInfo, eventListener);
        } else {
            DefaultWebView webView = new DefaultWebView(context, webViewClientListener);
            return new AliyunWhiteBoard(context, webView, docInfo, eventListener);
        }
    }

}
