/*
 * Chrome client that logs JavaScript prompt and confirm dialogs and then leaves them to the
 * default handling, and logs console messages.
 */
package com.aliyun.whiteboard.webview;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.aliyun.whiteboard.utils.L;

public class SimpleWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        L.i("onJsPrompt：" + url);
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        L.i("onJsConfirm：" + url);
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        L.i("onConsoleMessage:" + consoleMessage.message());
        // Returning true marks the console message as handled, so the WebView does not also print
        // it through its own logging.
        return true;
    }
}
