/*
 * Hosts a whiteboard web page and routes events and API calls between its JavaScript and native
 * code. The constructor picks a web view, registers a WebAppInterface bridge under "aliyunBoardJS"
 * that reports to mInnerBoardEventListener, and wraps the web view in AliyunWhiteBoardView, which
 * most setters forward to. The inner listener marks creation, passes some events on to the view,
 * offers preview-URL events to interceptors, and then sends every event to the registered
 * listeners. invokeAPI is refused until the created event arrives, and each API call is also
 * echoed to every preview URL interceptor.
 */
package com.aliyun.whiteboard;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.aliyun.whiteboard.accelerate.DefaultAccelerate;
import com.aliyun.whiteboard.accelerate.DoodleParams;
import com.aliyun.whiteboard.accelerate.IWhiteBoardAccelerate;
import com.aliyun.whiteboard.api.AddAttachmentInterceptor;
import com.aliyun.whiteboard.api.AddBackgroundImageInterceptor;
import com.aliyun.whiteboard.api.IVideoSupporter;
import com.aliyun.whiteboard.api.PreviewUrlInterceptor;
import com.aliyun.whiteboard.utils.L;
import com.aliyun.whiteboard.utils.WBUtils;
import com.aliyun.whiteboard.webview.DefaultWebView;
import com.aliyun.whiteboard.webview.IWhiteboardWebView;
import com.aliyun.whiteboard.webview.WebAppInterface;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AliyunWhiteBoard implements IVideoSupporter {

    /**
     * When this event arrives, isCreated is set, and only after that does invokeAPI pass calls
     * through.
     */
    public static final String kEventBoardCreated = "E_BoardCreated";
    public static final String kH5ApiNativeCallback = "nativeCallback";

    //kH2NEvent 前缀代表 h5->native发出来的消息的name
    public static final String kH2NEventInitConfig = "ALIYUNBOARD_INIT_CONFIG";
    public static final String kH2NEventGetDocData = "ALIYUNBOARD_GET_DOCUMENT_DATA";
    public static final String kH2NEventJSReady = "ALIYUNBOARD_JSAPI_READY";// js 通知 native  js 已经加载完成
    public static final String kH2NEventGET_PREVIEW_URL = "ALIYUNBOARD_GET_PREVIEW_URL";
    public static final String KH2N_EVENT_COLLABORATOR_ERROR_EVENT = "ALIYUNBOARD_COLLABERROR_EVENT";
    public static final String KH2N_EVENT_ERROR_EVENT = "ALIYUNBOARD_ERROR_EVENT";
    public static final String kH2NEventALIYUNBOARD_FIT = "ALIYUNBOARD_FIT";
    public static final String kH2NEventALIYUNBOARD_NETWORK_STATUS_CHANGE= "ALIYUNBOARD_NETWORK_STATUS_CHANGE";
    public static final String kH2NEventDocReady = "ALIYUNBOARD_READY";
    /**
     * Sent to the listeners once an interceptor's API result arrives; it carries the original
     * session and data, not the result.
     */
    public static final String KH2N_EVENT_PREVIEW_URL_NATIVE_CALLBACK_DONE = "KH2N_EVENT_PREVIEW_URL_NATIVE_CALLBACK_DONE";
    public static final String kH2NEventALIYUNBOARD_ADDNATIVESHAPE_CALLBACK ="ALIYUNBOARD_ADDNATIVESHAPE_CALLBACK";
    public static final String kH2NEventReplayerReady = "ALIYUNBOARD_REPLAYER_READY";

    public static final String API_ADD_ATTACHMENT = "addAttachment";

    private AliyunWhiteBoardView mWhiteBoardView;

    /**
     * setDocInfo replaces it, and executeNativeCallback goes to whichever instance is current.
     */
    private WebAppInterface webAppInterface;


    /**
     * Set only by the inner listener and never cleared in this class.
     */
    private boolean isCreated;

    /**
     * A HashSet, so a listener added twice is stored once; the constructor and setDocInfo add
     * without a null check, so notifyAllListeners skips nulls.
     */
    private Set<BoardEventListener> eventListenerSet;
    /**
     * Starts empty; the constructor adds the two built-in interceptors, and
     * addPreviewUrlInterceptor can add more.
     */
    private Set<PreviewUrlInterceptor> previewUrlInterceptorSet = new HashSet<>();

    private BoardEventListener mInnerBoardEventListener = new BoardEventListener() {

        @Override
        public void onEventNotify(String name, String session, String data) {
            L.i("onEventNotify: name=" + name + ", session=" + session + ",data=" + data);
            if (kEventBoardCreated.equals(name)){
                isCreated = true;
            }else if (kH2NEventALIYUNBOARD_FIT.equals(name)){
                if(mWhiteBoardView!=null){
                    mWhiteBoardView.onJSReady();
                }
            }else if (kH2NEventALIYUNBOARD_ADDNATIVESHAPE_CALLBACK.equals(name)){
                if(mWhiteBoardView!=null){
                    mWhiteBoardView.onShapeAdded(data);
                }
            }else if(kH2NEventGET_PREVIEW_URL.equals(name)){

                // Once one interceptor returns true, the later ones are not offered the event.
                // Example: with three interceptors, if the second returns true, the third is
                // skipped.
                boolean process = false;
                for (PreviewUrlInterceptor urlInterceptor : previewUrlInterceptorSet) {
                    if (urlInterceptor != null && !process) {
                        process = urlInterceptor.receivePreviewUrlEvent(data, new InvokeAPIResultListener() {
                            @Override
                            public void onAPIResult(String result) {
                                // The follow-up event reuses the session and data of the
                                // triggering event and ignores the API result string.
                                AliyunWhiteBoard.this.notifyAllListeners(KH2N_EVENT_PREVIEW_URL_NATIVE_CALLBACK_DONE,session,data);


                            }

                        });
                    }
                }


            }
            // Runs for every event, so listeners also see the preview-URL events and the creation
            // events handled above.
            notifyAllListeners(name, session, data);
        }
    };

    private void notifyAllListeners(String name, String session, String data) {
        L.i("notifyAllListeners: name=" + name + ", session=" + session + ",data=" + data);

        for (BoardEventListener listener : eventListenerSet) {
            if (listener != null) {
                listener.onEventNotify(name, session, data);
            }

        }
    }

    private final IWhiteboardWebView webView;


    /**
     * @param docInfo       白板信息
     * @param eventListener 白板sdk事件监听对象
     */
    public AliyunWhiteBoard(Context context, DocInfo docInfo, BoardEventListener eventListener) {
        this(context, null, docInfo, eventListener);
    }


    /**
     * @param whiteboardWebView 为空时使用 DefaultWebView
     * @param docInfo           白板信息
     * @param eventListener     白板sdk事件监听对象
     */
    public AliyunWhiteBoard(Context context,
                            IWhiteboardWebView whiteboardWebView,
                            DocInfo docInfo, BoardEventListener eventListener) {
        // With no accelerator, DefaultAccelerate is used, and the render mode is 0.
        this(context, whiteboardWebView, docInfo, eventListener, null, 0);
    }

    public AliyunWhiteBoard(Context context,
                            IWhiteboardWebView whiteboardWebView,
                            DocInfo docInfo, BoardEventListener eventListener,
                            IWhiteBoardAccelerate whiteboardAccelerate) {
        this(context, whiteboardWebView, docInfo, eventListener, whiteboardAccelerate, 0);
    }

    /**
     *
     * @param whiteboardWebView 为空时使用 DefaultWebView
     */
    public AliyunWhiteBoard(Context context,
                            IWhiteboardWebView whiteboardWebView,
                            DocInfo docInfo, BoardEventListener eventListener,
                            IWhiteBoardAccelerate whiteboardAccelerate, int renderMode) {
        // Null web view or null accelerator arguments are replaced with defaults before anything
        // uses them.
        if(whiteboardWebView == null) {
            whiteboardWebView = new DefaultWebView(context);
        }
        webView = whiteboardWebView;

        if(whiteboardAccelerate == null) {
            whiteboardAccelerate = new DefaultAccelerate();
        }

        eventListenerSet = new HashSet<>();
        eventListenerSet.add(eventListener);

        webAppInterface = new WebAppInterface(whiteboardWebView, docInfo, mInnerBoardEventListener);
        // Exposes the bridge to the page's JavaScript under the name aliyunBoardJS, so page
        // messages reach mInnerBoardEventListener.
        whiteboardWebView.addJavascriptInterface(webAppInterface, "aliyunBoardJS");

        mWhiteBoardView = new AliyunWhiteBoardView(context, whiteboardWebView, whiteboardAccelerate, renderMode);

        // The built-in interceptors receive this board so they can call back into it.
        previewUrlInterceptorSet.addAll(Arrays.asList(
                new AddAttachmentInterceptor(this),
                new AddBackgroundImageInterceptor(this)
        ));
    }

    public void start(){
        mWhiteBoardView.start();
    }

    /**
     * 刷新白板
     */
    public void reload() {
        webView.reload();
    }

    @Override
    public void switchLayerTypeToHardWareForVideoSupport() {
        mWhiteBoardView.switchLayerTypeToHardWare();
    }

    /**
     * Tears down only the view; unlike onDestroy, it leaves the listeners and interceptors in
     * place.
     */
    public void destroy() {
        mWhiteBoardView.onDestroy();
    }

    /**
     * 获取白板渲染视图
     */
    public View getBoardRenderView() {
        return mWhiteBoardView;
    }


    /**
     * Before creation, the call is dropped with only a log, and the result listener is never
     * called. Afterwards, each interceptor sees the API name and parameters once the view has been
     * asked to run the call.
     */
    public void invokeAPI(final String invokeAPIName, final String jsonParamsString, final InvokeAPIResultListener invokeAPIResultListener) {
        // 如果白板没有创建好，不能调用API
        if(!isCreated){
            L.e("invokeAPI error: not created yet");
            return;
        }
        mWhiteBoardView.invokeAPI(invokeAPIName,jsonParamsString,invokeAPIResultListener);
        for (PreviewUrlInterceptor interceptor : previewUrlInterceptorSet) {
            if(interceptor != null) {
                interceptor.invokeAPI(invokeAPIName, jsonParamsString);
            }
        }
   }

    /**
     * Unlike invokeAPI, this does not check isCreated before forwarding.
     */
    public void invokeAPIAync(final String invokeAPIName, final String requestData, final String callbackId) {
        mWhiteBoardView.invokeAPIAync(invokeAPIName, requestData, callbackId);
        for (PreviewUrlInterceptor interceptor : previewUrlInterceptorSet) {
            if(interceptor != null) {
                interceptor.invokeAPIAsync(invokeAPIName, requestData, callbackId);
            }
        }
    }

    /**
     * 获取WebView，渲染视图不是 WebView 时返回 null
     */
    public WebView getWebView() {
        // The render view comes from the web view wrapper, which may be a non-WebView view.
        View view = webView.getBoardRenderView();
        if(view instanceof WebView) {
            return (WebView) view;
        }
        return null;
    }

    @Override
    public void executeNativeCallback(String nativeCallbackId) {
        executeNativeCallback(nativeCallbackId, null);
    }

    @Override
    public void executeNativeCallback(String nativeCallbackId, InvokeAPIResultListener listener) {
        // Does nothing if no bridge exists; otherwise it goes to the bridge set by the constructor
        // or by the last setDocInfo.
        if(webAppInterface!=null) {
            webAppInterface.executeNativeCallback(nativeCallbackId, listener);
        }
    }

    /**
     * 设置笔迹宽度
     */
    public void setPenStokeWidth(int penWidth) {
        mWhiteBoardView.setPenStokeWidth(penWidth);
    }

    /**
     * 设置笔迹颜色
     * @param color 颜色字符串
     *
     */
    public void setPenStokeColor(String color) {
        mWhiteBoardView.setPenStokeColor(color);
    }

    /**
     * 手掌检测阈值
     * @param rate 阈值
     */
    public void setPalmDetectionRate(float rate) {
        mWhiteBoardView.setPalmDetectionRate(rate);
    }

    /**
     * 设置webView是否透明
     * @param isWebViewTransparent
     */
    public void setWebViewTransparent(boolean isWebViewTransparent) {
        mWhiteBoardView.setWebViewTransparent(isWebViewTransparent);
    }

    /**
     * 设置原生采样间隔
     * @param sampleDuration
     */
    public void setNativeSampleRate(int sampleDuration) {
        mWhiteBoardView.setNativeSampleRate(sampleDuration);
    }

    /**
     * 设置激光笔消失时间
     * @param disapearTime  消失时间
     */
    public void setNativeDisapearTime(int disapearTime) {
        mWhiteBoardView.setNativeDisapearTime(disapearTime);
    }

    /**
     * 设置环境
     * @param env 环境标识
     */
    public void setEnv(int env) {
        mWhiteBoardView.setEnv(env);
    }


    /**
     * 更新 docInfo
     * @param docInfo
     * @param listener 新增的事件监听
     */
    public void setDocInfo(DocInfo docInfo,BoardEventListener listener) {
        // The listener is added alongside the earlier ones, which stay registered. The new bridge
        // is handed to the view but is not registered again under aliyunBoardJS here.
        this.eventListenerSet.add(listener);
        this.webAppInterface = new WebAppInterface(webView, docInfo, mInnerBoardEventListener);
        mWhiteBoardView.updateWebAppInterface(webAppInterface);
    }

    /**
     * 设置第三方参数
     * @param param 第三方参数
     */
    public void setDoodleParams(DoodleParams param) {
        mWhiteBoardView.setDoodleParams(param);
    }

    /**
     * 支持用户配置操作的回放是否开启。
     * */
    public void setOpPlayEnable(boolean opPlayEnable) {
        mWhiteBoardView.setOpPlayEnable(opPlayEnable);
    }

    /**
     * 支持用户配置禁用手势擦除能力。
     * */
    public void setDisableGestureErase(boolean disableGestureErase) {
        mWhiteBoardView.setDisableGestureErase(disableGestureErase);
    }

    /**
     * 相关的预览回调处理模块
     * @param interceptors
     */
    public <P extends PreviewUrlInterceptor> void addPreviewUrlInterceptor(List<P> interceptors) {
        // A null or empty list is ignored; interceptors that are already present are not added
        // twice, because the storage is a set.
        if(WBUtils.isEmpty(interceptors)) {
            return;
        }
        previewUrlInterceptorSet.addAll(interceptors);
    }

    /**
     * 替换 AddBackgroundImageInterceptor 的 urlMapper
     * @param urlMapper
     */
    public void setAddBackgroundImageUrlMapper(AddBackgroundImageInterceptor.IUrlMapper urlMapper) {
        if(urlMapper == null) {
            return;
        }
        for (PreviewUrlInterceptor interceptor : previewUrlInterceptorSet) {
            // Reaches every AddBackgroundImageInterceptor in the set, including ones added through
            // addPreviewUrlInterceptor.
            if(interceptor instanceof AddBackgroundImageInterceptor) {
                ((AddBackgroundImageInterceptor) interceptor).setUrlMapper(urlMapper);
            }
        }
    }

    public void onPause() {
        mWhiteBoardView.onPause();
    }

    public void onResume() {
        mWhiteBoardView.onResume();
    }


    /**
     * 销毁白板并清理监听
     */
    public void onDestroy() {
        // Also empties the listener and interceptor sets, so events that arrive later reach no
        // one.
        mWhiteBoardView.onDestroy();
        eventListenerSet.clear();
        WBUtils.clear(previewUrlInterceptorSet);
    }


    /**
     * SDK 版本号
     */
    public String getSDKVersion(){
        // A fixed literal, not read from build metadata.
        return "0.0.20";
    }

}
