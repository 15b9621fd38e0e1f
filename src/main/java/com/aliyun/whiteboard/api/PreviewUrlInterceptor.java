/*
 * Base for filters that decide whether a preview-URL event from the board gets a native reply. The
 * subclass's interceptData turns the raw event into request JSON, or returns null or empty to
 * decline. A non-empty result is wrapped as callback data and posted to the main thread. There the
 * weakly held video supporter sends it back through executeNativeCallback, and its result is
 * relayed to the caller's listener. destroy drops the supporter reference and any posts still
 * pending.
 */
package com.aliyun.whiteboard.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.whiteboard.InvokeAPIResultListener;
import com.aliyun.whiteboard.utils.IDestroyable;
import com.aliyun.whiteboard.utils.L;
import com.aliyun.whiteboard.utils.WBUtils;
import com.aliyun.whiteboard.webview.WebAppInterface;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

abstract public class PreviewUrlInterceptor implements IDestroyable {
    protected final String TAG;
    /**
     * Weak, so the interceptor does not keep the supporter alive; each use reads it through
     * WBUtils.getRef and stops on null.
     */
    protected Reference<IVideoSupporter> videoSupporterRef;
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public PreviewUrlInterceptor(IVideoSupporter videoSupporter) {
        videoSupporterRef = new WeakReference<>(videoSupporter);
        TAG = getClass().getSimpleName();
    }

    /**
     * Empty defaults, so subclasses override only the calls they handle.
     */
    public void invokeAPIAsync(String method, String argsJson, String callBack) {
    }

    public void invokeAPI(String method, String argsJson) {
    }

    protected abstract String interceptData(String event);

    /**
     * 返回true表示，请勿继续处理文档预览
     */
    public boolean receivePreviewUrlEvent(String rawEvent, InvokeAPIResultListener invokeAPIResultListener) {
        return invokeNativeCallbackForPreviewUrl(interceptData(rawEvent), invokeAPIResultListener);
    }

    /**
     * 返回true表示，请勿继续处理文档预览
     */
    private boolean invokeNativeCallbackForPreviewUrl(final String request, final InvokeAPIResultListener listener) {
        if (TextUtils.isEmpty(request)) {
            L.e(TAG, "invokeNativeCallbackForPreviewUrl end: empty data");
            return false;
        }
        // The same request text fills both the request and the response field, so the supporter
        // receives the event echoed back.
        final String docInfoData = WebAppInterface.makeCallbackData(request, request);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Looked up inside the runnable, so a supporter collected before the post runs is
                // skipped and the listener is not called.
                IVideoSupporter videoSupporter = WBUtils.getRef(videoSupporterRef);
                if (videoSupporter == null) {
                    return;
                }
                videoSupporter.executeNativeCallback(docInfoData, new InvokeAPIResultListener() {
                    @Override
                    public void onAPIResult(String result) {
                        L.i("executeNativeCallback result:" + result);
                        if (listener != null) {
                            listener.onAPIResult(result);
                        }
                    }
                });
            }
        });
        // True only means the reply was queued; it is returned before the supporter is even looked
        // up.
        return true;
    }

    protected String parseSrc(String requestData) {
        if (TextUtils.isEmpty(requestData)) {
            return "";
        }
        try {
            // Every backslash is stripped before parsing, so {\"src\":\"a\"} becomes {"src":"a"}
            // and yields a.
            String fixedData = TextUtils.isEmpty(requestData) ? "" :requestData.replace("\\", "");
            JSONObject jsRequestPreviewUrl = new JSONObject(fixedData);
            String src = jsRequestPreviewUrl.getString("src");
            // getString throws when src is missing; the catch below turns that, like any parse
            // failure, into an empty string rather than null.
            return TextUtils.isEmpty(src) ? "" : src;
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public void destroy() {
        WBUtils.clear(videoSupporterRef);
        WBUtils.clear(mainHandler);
    }
}
