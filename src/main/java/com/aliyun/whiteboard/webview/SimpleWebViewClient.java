/*
 * Page-event client that logs the load stages and the older error callback, runs the default
 * handling, and then passes the same arguments to an IWebViewClientListener. The listener is fixed
 * at construction and may be null, in which case events are only logged and handled by default.
 */
package com.aliyun.whiteboard.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.aliyun.whiteboard.utils.L;

public class SimpleWebViewClient extends WebViewClient {

    public static final String TAG = "SimpleWebViewClient";
    private final IWebViewClientListener listener;

    public SimpleWebViewClient(IWebViewClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        L.i(TAG, "onPageStarted：" + url);
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        L.i(TAG, "onPageFinished：view height=" + view.getHeight() + url);
        super.onPageFinished(view, url);
        if (listener != null) {
            listener.onPageFinished(view, url);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        L.i(TAG, "onPageCommitVisible：view height=" + view.getHeight() + url);
        super.onPageCommitVisible(view, url);
        if (listener != null) {
            listener.onPageCommitVisible(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        L.e(TAG, "onReceivedError：description：" + description + "\nurl：" + failingUrl);
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The default for this overload forwards main-frame errors to the older overload above, so
        // such an error reaches the listener twice, once through each method. Errors on other
        // resources arrive only here and are not logged.
        super.onReceivedError(view, request, error);
        if (listener != null) {
            listener.onReceivedError(view, request, error);
        }
    }
}
