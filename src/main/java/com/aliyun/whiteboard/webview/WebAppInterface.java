/*
 * Bridge that the board page calls through notify, and the channel native code uses to answer it.
 * Each notification is routed by name. Two request events are answered at once with the document's
 * config or document data. The ready event is renamed, and every other name goes to the
 * BoardEventListener unchanged. Replies are posted to the main thread and delivered by evaluating
 * a nativeCallback invocation through the JsExecutor.
 */
package com.aliyun.whiteboard.webview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.aliyun.whiteboard.BoardEventListener;
import com.aliyun.whiteboard.DocInfo;
import com.aliyun.whiteboard.InvokeAPIResultListener;
import com.aliyun.whiteboard.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript Interface. Web code can access methods in here (as long as they have the
 * \@JavascriptInterface annotation)
 */
public class WebAppInterface {
    private final DocInfo docInfo;
    private final BoardEventListener boardEventListener;
    private final JsExecutor jsExecutor;
    /**
     * Replies are posted here because JavaScript-interface calls arrive on a WebView background
     * thread, while script evaluation must run on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public WebAppInterface(JsExecutor jsExecutor, DocInfo docInfo, BoardEventListener boardEventListener) {
        this.jsExecutor = jsExecutor;
        this.docInfo = docInfo;
        this.boardEventListener = boardEventListener;
    }

    //事件响应
    @JavascriptInterface
    public void notify(final String name, final String session, final String data) {
        // A null or empty name is dropped here, which also keeps the string switch in
        // handleJsNotify from throwing on null.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        handleJsNotify(name, session, data);
    }

    //native侧处理
    public void executeNativeCallback(String request) {
        executeNativeCallback(request, null);
    }

    public void executeNativeCallback(final String data, final InvokeAPIResultListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // quote the payload so it is passed as a proper JS string literal
                jsExecutor.executeJS("aliyunBoard.invokeAPI('nativeCallback', " + JSONObject.quote(data) + ")", listener);
            }
        });
    }

    /**
     * Pairs two JSON object texts as request and response, e.g. {"id":1} and {"v":2} give
     * {"request":{"id":1},"response":{"v":2}}. If either fails to parse, an empty string is
     * returned.
     */
    public static String makeCallbackData(String requestData, String responseData) {
        String encode = "";
        JSONObject jsRequest = null, jsResponse = null;
        try {
            jsRequest = new JSONObject(requestData);
            jsResponse = new JSONObject(responseData);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            JSONObject result = new JSONObject();
            if (jsRequest != null && jsResponse != null) {
                result.put("request", jsRequest);
                result.put("response", jsResponse);
                encode = result.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return encode;
    }

    private void handleJsNotify(final String eventName, final String session, String data) {
        // Cleared for the two data requests, which are answered directly and never reach the
        // listener.
        boolean shouldRespond = true;
        L.i("aliyunBoardNotify，eventName：" + eventName + " session：" + session);
        String newEventName = eventName;
        switch (newEventName) {
            case "ALIYUNBOARD_READY":
                newEventName = "E_BoardCreated";
                break;
            case "ALIYUNBOARD_INIT_CONFIG":
                executeNativeCallback(makeCallbackData(data, docInfo.configData));
                shouldRespond = false;
                break;
            case "ALIYUNBOARD_GET_DOCUMENT_DATA":
                executeNativeCallback(makeCallbackData(data, docInfo.docData));
                shouldRespond = false;
                break;
            case "ALIYUNBOARD_JSAPI_READY":
                // Passes through under its own name, as do names not listed here.
                break;
        }
        if (!shouldRespond) {
            return;
        }
        if (boardEventListener != null) {
            boardEventListener.onEventNotify(newEventName, session, data);
        }
    }

}
