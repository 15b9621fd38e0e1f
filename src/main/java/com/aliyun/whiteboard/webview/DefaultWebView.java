/*
 * Implements IWhiteboardWebView by delegating to a CustomWebView built in the constructor.
 * Construction applies shared settings, removes system JavaScript interfaces, installs clients
 * that log and forward page callbacks to the optional listener, and blocks navigation started by
 * the page. Lifecycle, loading and script calls pass straight to the WebView. onDestroy detaches
 * and tears it down, so nothing further should be called on it.
 */
package com.aliyun.whiteboard.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aliyun.whiteboard.InvokeAPIResultListener;
import com.aliyun.whiteboard.utils.L;
import com.aliyun.whiteboard.utils.WebViewSettingsUtils;

public class DefaultWebView implements IWhiteboardWebView {
    private final WebView webView;
    private IWebViewClientListener listener;

    public DefaultWebView(Context context) {
        this(context, null);
    }

    public DefaultWebView(Context context, IWebViewClientListener listener) {
        webView = new CustomWebView(context);
        // Must be assigned before initWebView, because initListener hands this field to
        // SimpleWebViewClient; assigning it later would leave that client holding null.
        this.listener = listener;
        initWebView(context, webView.getSettings());

    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(Context context, WebSettings webSettings) {
        L.i("initWebView()");
        WebViewSettingsUtils.getWebSettings(context, webSettings);
        WebViewSettingsUtils.removeSystemJavascriptInterface(webView);
        initListener();
        String userAgent = webView.getSettings().getUserAgentString();
        L.i("WebView UserArgent：" + userAgent);
    }

    private void initListener() {
        webView.setWebChromeClient(new SimpleWebChromeClient());
        webView.setWebViewClient(new SimpleWebViewClient(listener) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.i("shouldOverrideUrlLoading：" + url);
                // Returning true cancels each navigation the page starts itself, so the view stays
                // on the board page.
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same rule for the newer overload, which receives a WebResourceRequest instead of
                // a URL string.
                return true;
            }
        });
    }

    @Override
    public View getBoardRenderView() {
        return webView;
    }

    @Override
    public void onPause() {
        L.i("onPause()");
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        L.i("onResume()");
        this.webView.onResume();
    }

    @Override
    public void onDestroy() {
        L.i("onDestroy()");
        webView.clearHistory();
        // Detached from its parent first, since a WebView should not be destroyed while still
        // attached to a window.
        ViewParent parent = webView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(webView);
        }
        // Navigating to a blank page unloads the board page and its scripts before loading is
        // stopped and the view destroyed.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        // Dropping both clients keeps late page events from reaching the listener during teardown.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroyDrawingCache();
        webView.destroy();
    }

    @Override
    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public void reload() {
        this.webView.reload();
    }

    @Override
    public void post(Runnable task) {
        // The task runs on the view's UI thread.
        this.webView.post(task);
    }

    @Override
    public void executeJS(String js, final InvokeAPIResultListener listener) {
        L.i("Js script：" + js);
        // An empty script is ignored and the listener is never called.
        if (TextUtils.isEmpty(js)) {
            return;
        }
        // The callback receives the script's result serialised as JSON text, e.g. a returned
        // number 3 arrives as 3 and a string arrives quoted.
        webView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                L.i("onReceiveValue：" + value);
                if (listener != null) {
                    listener.onAPIResult(value);
                }
            }
        });
    }
}
