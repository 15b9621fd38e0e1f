/*
 * Embeds an AliyunWhiteBoard render view in one lazily built FrameLayout, together with an
 * inflated toolbar, a loading curtain and a tag view, and turns toolbar clicks and public calls
 * into drawing, scale, page and replay commands sent through a shared JSApiInvoker. State is
 * driven by the board's event listener. A fit event marks the invoker created and posts
 * WHITEBOARD_READY. A replayer-ready event sets the replay flag and runs any queued stepTo. Error
 * events reload the board at most twice until it is re-initialised. init must run before the view
 * getters return anything, and onDestroy drops the board and tears down the helpers.
 */
package com.aliyun.roompaas.whiteboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.roompaas.base.error.Errors;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.CommonUtil;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.uibase.util.ViewUtil;
import com.aliyun.roompaas.whiteboard.R;
import com.aliyun.roompaas.whiteboard.exposable.ToolbarOrientation;
import com.aliyun.roompaas.whiteboard.exposable.event.WhiteBoardOption;
import com.aliyun.roompaas.whiteboard.exposable.event.WhiteboardEvent;
import com.aliyun.roompaas.whiteboard.js.BoardEventListenerImpl;
import com.aliyun.roompaas.whiteboard.js.IJSApi;
import com.aliyun.roompaas.whiteboard.js.IJSApiInvoke;
import com.aliyun.roompaas.whiteboard.js.JSApiHelper;
import com.aliyun.roompaas.whiteboard.js.JSApiInvoker;
import com.aliyun.roompaas.whiteboard.js.JSSdkUtil;
import com.aliyun.roompaas.whiteboard.js.PageArranger;
import com.aliyun.roompaas.whiteboard.js.ScaleArranger;
import com.aliyun.roompaas.whiteboard.js.ScaleDelegate;
import com.aliyun.roompaas.whiteboard.js.WhiteBoardSDKHelper;
import com.aliyun.roompaas.whiteboard.model.BrushItem;
import com.aliyun.whiteboard.AliyunWhiteBoard;
import com.aliyun.whiteboard.DocInfo;
import com.aliyun.whiteboard.webview.IWebViewClientListener;

import java.util.List;

/**
 * 白板SDK加载管理代理类<br>
 * <p>
 * 功能如下：<br>
 * 1. 白板SDK初始化<br>
 * 2. 白板UI逻辑<br>
 * 3. 发送白板SDK白板绘制命令，处理白板绘制响应逻辑<br>
 * 4. 白板SDK事件回调<br>
 */
public class WhiteBoardManager implements View.OnClickListener, IJSApi, IWebViewClientListener {

    private final static String TAG = WhiteBoardManager.class.getSimpleName();

    /**
     * 出错后已自动重新加载的次数
     */
    private int reloadCountAfterErrorArouse;

    /**
     * Null until initWhiteBoard creates it and again after onDestroy; the view getters, reload
     * logic and replay controls all check it first.
     */
    private AliyunWhiteBoard whiteBoard;

    /**
     * The same invoker is handed to PageArranger and ScaleDelegate, so every JS call goes to the
     * board set by updateWhiteBoardRef; its created flag, set on the fit event, also decides
     * whether error events may reload.
     */
    private final IJSApiInvoke jsInvoker;
    private View toolbarView;
    private RelativeLayout toolbarLayoutParent;
    private View loadingCurtain;

    private Context mContext;

    /**
     * Built on first use by ofWhiteboardContainer; onDestroy removes its children but keeps the
     * instance.
     */
    private FrameLayout whitBoardContainer;

    private ScaleArranger scaleArranger;
    /**
     * Created on first use with the shared invoker; init, onPageStarted, the fit event and all
     * scale calls go through it.
     */
    private ScaleDelegate scaleDelegate;

    /**
     * Set only by the ALIYUNBOARD_REPLAYER_READY event and cleared by resetStatus and onDestroy;
     * start, pause and stepTo depend on it.
     */
    private boolean replayReady;

    /**
     * Holds the latest stepTo request while replay is not ready; a newer stepTo overwrites it, so
     * only the last seek runs when the ready event arrives.
     */
    private Runnable stepToAction;
    /**
     * Completed once by the first unrecognised event in replay whose session carries the stepTo
     * prefix, then cleared.
     */
    private Callback<Void> stepToCallback;

    /**
     * Run by the addDocument toolbar button; set from outside through setAddDocumentAction.
     */
    private Runnable addDocumentAction;

    private final PageArranger pageArranger;

    private final WBCallback callback;

    /**
     * Receives every board event as name, session and data strings; the switch turns them into
     * state changes and WhiteboardEvent posts to the callback.
     */
    private BoardEventListenerImpl boardEventListener = new BoardEventListenerImpl() {
        @Override
        public void onEventNotify(String eventName, String session, String data) {
            Logger.i(TAG, "onEventNotify: eventName：" + eventName + ", Session：" + session + ", event_data=" + data);
            // Switching on a null String would throw a NullPointerException, so empty and null
            // names stop here.
            if (TextUtils.isEmpty(eventName)) {
                Logger.i(TAG, "onEventNotify: end -- eventName empty");
                return;
            }

            switch (eventName) {
                case "E_BoardCreated":
                    break;
                // The board counts as usable from here: the invoker accepts calls, pages are set
                // up and listeners get WHITEBOARD_READY, with the session string passed as
                // eventData. A read-only board that is not in replay is moved to the rect tool.
                case "ALIYUNBOARD_FIT": {
                    jsInvoker.setCreated(true);
                    pageArranger.onBoardCreated();
                    postEvent(WhiteboardEvent.WHITEBOARD_READY, String.format("eventName:%s, eventData:%s", eventName, session));
                    if (isReadOnly() && !isReplay()) {
                        setToolType("rect");
                    }

                    // Re-applies the scale and position once the board has laid out its content.
                    ofScaleDelegate().updateScaleAndPosition();
                    break;
                }
                case "ALIYUNBOARD_REPLAYER_READY": {
                    replayReady = true;
                    // A stepTo queued before the replayer was ready runs now and is cleared, so it
                    // cannot run a second time.
                    if (stepToAction != null) {
                        stepToAction.run();
                        stepToAction = null;
                    }
                    break;
                }
                // Both error kinds attempt a reload only while the invoker is not yet created, as
                // reloadIfNecessary checks, and then let the page arranger react.
                case "ALIYUNBOARD_ERROR_EVENT":
                case "ALIYUNBOARD_COLLABERROR_EVENT": {
                    reloadIfNecessary(true);
                    pageArranger.errorArouse();
                    break;
                }
                case "KH2N_EVENT_PREVIEW_URL_NATIVE_CALLBACK_DONE":
                    if (pageArranger != null) {
                        pageArranger.addSceneForSeriesBackground(data);
                    }
                    break;
                case "ALIYUNBOARD_NETWORK_STATUS_CHANGE":
                    postEvent(WhiteboardEvent.WHITEBOARD_NETWORK_STATUS_CHANGE, data);
                    break;
                // This event is reported to the host as WHITEBOARD_ERROR, with the session string
                // as its data.
                case "nativeCallback":
                    postEvent(WhiteboardEvent.WHITEBOARD_ERROR, String.format("eventName:%s, eventData:%s", eventName, session));
                    break;
                default: {
                    Logger.i(TAG, "onEventNotify: ignored--eventName=" + eventName + "eventData=" + "isReplay()="+isReplay());
                    // In replay, any unrecognised event whose session starts with the prefix made
                    // by wrapUtcTimeAsSession completes the pending stepTo callback. The time
                    // after the prefix is not compared with the one requested.
                    if (session.startsWith("InvokeAPIAsyncSession-") && isReplay() && stepToCallback != null) {
                        stepToCallback.onSuccess(null);
                        stepToCallback = null;
                    }
                    break;
                }
            }
        }

        // Wraps a reload attempt that ignores the invoker's created flag.
        private Runnable asFailedAction() {
            return new Runnable() {
                @Override
                public void run() {
                    reloadIfNecessary(false);
                }
            };
        }

        // When withJsInvokerConcern is true, a board that has already fired its fit event is not
        // reloaded. Otherwise reloads are capped by the counter, which starts at 0. The calls seen
        // with counts 0 and 1 post a reload to the UI thread, and any later call is dropped. The
        // counter goes up right after posting, before the reload itself runs.
        private void reloadIfNecessary(boolean withJsInvokerConcern) {
            Logger.i(TAG, "reloadIfNecessary: " + withJsInvokerConcern);
            if (jsInvoker == null || whiteBoard == null) {
                Logger.i(TAG, "reloadIfNecessary: end--invalid param: " + String.valueOf(whiteBoard));
                return;
            }
            if (withJsInvokerConcern && jsInvoker.isCreated()) {
                Logger.e(TAG, "reloadIfNecessary: end--invalid param: withJsInvokerConcern");
                return;
            }
            if (reloadCountAfterErrorArouse < 2) {
                Logger.i(TAG, "reloadIfNecessary: reloadCountAfterErrorArouse=" + reloadCountAfterErrorArouse);
                ThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        whiteBoard.reload();
                    }
                });
                reloadCountAfterErrorArouse++;
            }
        }

    };

    /**
     * The invoker and page arranger are built before initView because initView hands the page-info
     * view and curtain to pageArranger. The board itself is only created later by init.
     */
    public WhiteBoardManager(Context context, WBCallback callback) {
        this.mContext = context;
        this.callback = callback;

        jsInvoker = new JSApiInvoker();
        pageArranger = new PageArranger(context, jsInvoker);

        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Both views are inflated without a parent so that addViewToContainerIfVital can attach
        // them to the container later.
        toolbarView = inflater.inflate(R.layout.whiteboard_toolbar, null);
        loadingCurtain = inflater.inflate(R.layout.whiteboard_loading_curtain, null);

        toolbarLayoutParent = toolbarView.findViewById(R.id.whiteboard_toolbar_layout_parent);
        // 工具栏默认不展示
        setToolbarVisibility(View.GONE);

        // Every listed toolbar button routes to onClick below.
        ViewUtil.bindClickListener(this, toolbarView,
                R.id.pen,
                R.id.clear,
                R.id.undo,
                R.id.redo,
                R.id.circle,
                R.id.text,
                R.id.zoom_out,
                R.id.zoom_in,
                R.id.rect,
                R.id.eraser,
                R.id.line,
                R.id.pointer,
                R.id.addScene,
                R.id.preScene,
                R.id.nextScene,
                R.id.addDocument
                );

        pageArranger.setPageInfo((TextView) toolbarView.findViewById(R.id.pageInfo));
        pageArranger.setLoadingCurtain(loadingCurtain);
    }

    /**
     * Creates or reconfigures the board and attaches the views. It then has the scale delegate set
     * up on the render view, with whiteBoard.start handed to it as the step to run. Calling it
     * again reuses the board and resets the replay, reload and page state.
     */
    public void init(String configData, String docData) {
        DocInfo docInfo = new DocInfo(configData, docData);
        Logger.i(TAG, "init:DocInfo:configData" + configData + ",docData:" + docData);
        boardEventListener.updateDocData(docData);
        initWhiteBoard(docInfo);
        // Runs after initWhiteBoard because it needs the board instance, which is null before the
        // first init.
        JSSdkUtil.switchToPreEnvIfDebug(whiteBoard);

        addViewToContainerIfVital();
        ofScaleDelegate().init(getWhiteBoardView(), new Runnable() {
            @Override
            public void run() {
                whiteBoard.start();
            }
        });
    }

    /**
     * The first call creates the board and registers pageArranger as its background image URL
     * mapper. Later calls only swap the DocInfo and listener on the same board and reset state. In
     * both cases the invoker is pointed at the board afterwards.
     */
    private void initWhiteBoard(DocInfo docInfo) {
        // 更新配置
        if (whiteBoard != null) {
            whiteBoard.setDocInfo(docInfo, boardEventListener);

            resetStatus();
        } else {
            whiteBoard = WhiteBoardSDKHelper.asWhiteBoard(mContext, docInfo, boardEventListener, this);
            whiteBoard.setAddBackgroundImageUrlMapper(pageArranger);
        }
        // 关闭手势橡皮擦
        whiteBoard.setDisableGestureErase(true);
        // 更新JS执行器对应实例
        jsInvoker.updateWhiteBoardRef(whiteBoard);
    }

    /**
     * Returns a reused board to its pre-ready state: replay must announce readiness again and the
     * reload budget of two starts over.
     */
    private void resetStatus() {
        replayReady = false;
        reloadCountAfterErrorArouse = 0;

        Utils.reset(jsInvoker, pageArranger);
    }

    /**
     * When both arguments are present, option's fields are merged into docData's JSON, overwriting
     * keys with the same name. The config is then built from option and the merged object. For
     * example, docData {"a":1} with an option field x becomes {"a":1,"x":…}. If either argument is
     * null, config is "{}" and docData passes through unchanged.
     */
    public void init(String docData, WhiteBoardOption option) {
        // 仅针对预发使用
        JSSdkUtil.updateOptionForPreIfDebug(option);
        String configData;
        if (docData != null && option != null) {
            // 将option合并进docData
            JSONObject docInfoJSO = JSONObject.parseObject(docData);
            // fastjson turns the option bean into a JSONObject, hence the cast.
            JSONObject optionJO = (JSONObject) JSONObject.toJSON(option);
            docInfoJSO.putAll(optionJO);

            docData = docInfoJSO.toJSONString();
            configData = JSSdkUtil.assembleConfigDataAsSchemaWithOption(option, docInfoJSO);
        } else {
            configData = "{}";
        }

        init(configData, docData);
    }

    /**
     * Called from both init and openWhiteBoard. The order of adds sets the stacking order, because
     * FrameLayout draws later children on top: the render view sits at the bottom, with the
     * toolbar, curtain and tag view above it.
     */
    private void addViewToContainerIfVital() {
        View containerView = getWhiteBoardView();

        ViewUtil.addChildIfVital(ofWhiteboardContainer(), containerView,
                ofScaleDelegate().parseLayoutParam());

        View toolbarView = getToolbarView();

        ViewUtil.addChildIfVital(ofWhiteboardContainer(), toolbarView);
        ViewUtil.addChildIfVital(ofWhiteboardContainer(), getLoadingCurtain());
        ViewUtil.addChildIfVital(ofWhiteboardContainer(), getEntPreTagView());
    }

    /**
     * Fails with INNER_STATE_ERROR before init, because the render view comes from the board. On
     * success it hands back the whole container, not the bare render view.
     */
    public void openWhiteBoard(Callback<View> callback) {
        View whiteboardView = getWhiteBoardView();
        if (whiteboardView == null) {
            Utils.callError(callback, Errors.INNER_STATE_ERROR.getMessage());
            return;
        }

        addViewToContainerIfVital();
        Utils.callSuccess(callback, ofWhiteboardContainer());
    }

    private FrameLayout ofWhiteboardContainer() {
        if (whitBoardContainer == null) {
            whitBoardContainer = new FrameLayout(mContext);

            whitBoardContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
        }
        return whitBoardContainer;
    }

    private ScaleArranger ofScaleArranger() {
        if (scaleArranger == null) {
            scaleArranger = new ScaleArranger();
        }
        return scaleArranger;
    }

    private ScaleDelegate ofScaleDelegate() {
        if (scaleDelegate == null) {
            scaleDelegate = new ScaleDelegate(jsInvoker);
        }
        return scaleDelegate;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.i(TAG, "onPageStarted: " + url);

        // 重置缩放相关状态
        ofScaleDelegate().resetStatus();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.i(TAG, "onPageFinished: " + url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        Logger.i(TAG, "onPageCommitVisible: " + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.i(TAG, "onReceivedError: " + description);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Logger.i(TAG, "onReceivedError: " + error);
    }

    /**
     * Returns null and logs before init, as the other view getters below do.
     */
    public View getWhiteBoardView() {
        if (whiteBoard == null) {
            Logger.e(TAG, "whiteboard must init.");
            return null;
        }
        return whiteBoard.getBoardRenderView();
    }

    public View getToolbarView() {
        if (whiteBoard == null) {
            Logger.e(TAG, "whiteboard must init.");
            return null;
        }

        return toolbarView;
    }

    public View getLoadingCurtain() {
        if (whiteBoard == null) {
            Logger.e(TAG, "whiteboard must init.");
            return null;
        }
        return loadingCurtain;
    }

    /**
     * Asks JSSdkUtil for the view on every call instead of keeping one.
     */
    public View getEntPreTagView() {
        if (whiteBoard == null) {
            Logger.e(TAG, "whiteboard must init.");
            return null;
        }
        return JSSdkUtil.asEntPreTagView(mContext);
    }

    public void onResume() {
        if (whiteBoard != null) {
            whiteBoard.onResume();
        }
    }

    public void onPause() {
        if (whiteBoard != null) {
            whiteBoard.onPause();
        }
    }

    /**
     * replayReady is cleared before the board is destroyed, and any throwable from the board is
     * swallowed so the container and helpers are still torn down. The scale objects are passed to
     * Utils.destroy even if they were never created.
     */
    public void onDestroy() {
        if (whiteBoard != null) {
            try {
                replayReady = false;
                whiteBoard.onDestroy();
            } catch (Throwable ignore) {
            }
            whiteBoard = null;
        }

        ViewUtil.removeAll(whitBoardContainer);

        Utils.destroy(pageArranger, jsInvoker, scaleArranger, scaleDelegate);
    }

    /**
     * 设置白板工具栏阵列方向，可选左侧或底部
     *
     * @param toolbarOrientation 工具栏阵列方向
     */
    public void setToolbarOrientation(ToolbarOrientation toolbarOrientation) {
        if (toolbarLayoutParent == null) {
            Logger.e(TAG, "whiteboard must be init");
            return;
        }

        // Values other than these two leave the gravity unchanged.
        switch (toolbarOrientation) {
            case TOOLBAR_ORIENTATION_LEFT:
                toolbarLayoutParent.setGravity(Gravity.LEFT | Gravity.TOP);

                break;
            case TOOLBAR_ORIENTATION_BOTTOM:
                toolbarLayoutParent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                break;
        }
    }

    /**
     * 设置白板工具栏是否可见
     */
    public void setToolbarVisibility(final int visibility) {
        // The change is posted through ThreadUtil.runOnUiThread because it touches a view and may
        // be called from other threads.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtil.setVisibilityIfNecessary(toolbarLayoutParent, visibility);
            }
        });
    }

    /**
     * 设置白板是否只读模式
     *
     * @param readOnly true:只读 false:可编辑
     */
    public void setReadOnly(boolean readOnly) {
        JSApiHelper.setReadOnly(jsInvoker, readOnly);
    }

    /**
     * 白板SDK内部的缩放放大和缩小
     *
     * @param zoomIn true：放大，false：缩小
     */
    private void setScale(boolean zoomIn) {
        // Used by the zoom buttons; the step size is left to ScaleDelegate.
        ofScaleDelegate().setScale(zoomIn);
    }

    /**
     * 白板SDK内部的缩放
     * <br>
     *
     * @param ratio 缩放比例
     */
    public void setScale(final float ratio) {
        ofScaleDelegate().setScale(ratio, null);
    }

    /**
     * 白板SDK内部的缩放
     * <br>
     *
     * @param ratio    缩放比例
     * @param callback 缩放结束回调
     */
    public void setScale(final float ratio, Runnable callback) {
        ofScaleDelegate().setScale(ratio, callback);
    }

    /**
     * 获取白板SDK内部缩放比例
     * <br>
     *
     * @param callback 获取到数据后的回调
     */
    public void getScale(final Callback<Float> callback) {
        ofScaleDelegate().getScale(callback);
    }

    /**
     * 白板是否可缩放
     *
     * @param pinchable true:可缩放 false:不可缩放
     */
    private void setPinchable(boolean pinchable) {
        JSApiHelper.setPinchable(jsInvoker, pinchable);
    }

    private void redo() {
        JSApiHelper.redo(jsInvoker);
    }

    private void undo() {
        JSApiHelper.undo(jsInvoker);
    }

    /**
     * 清空白板
     */
    public void clearBoard() {
        JSApiHelper.clearBoard(jsInvoker);
    }


    /**
     * 设置工具
     *
     * @param type 工具类型，如 pen、eraser、text、pointer、straight、circle、rect
     */
    public void setToolType(String type) {
        JSApiHelper.setToolType(jsInvoker, type);
    }


    /**
     * 设置画笔属性
     *
     * @param brushItem 画笔属性
     */
    public void setCurrentBrush(BrushItem brushItem) {
        JSApiHelper.setCurrentBrush(jsInvoker, brushItem);
    }

    @Override
    public void onClick(View view) {
        // Drawing tools are handled by the first chain; line, zoom, page and document buttons by
        // the second. The line button sends the tool name "straight", not "line".
        int id = view.getId();
        if (id == R.id.clear) {
            clearBoard();
        } else if (id == R.id.pen) {
            setToolType("pen");
        } else if (id == R.id.undo) {
            undo();
        } else if (id == R.id.redo) {
            redo();
        } else if (id == R.id.circle) {
            setToolType("circle");
        } else if (id == R.id.text) {
            setToolType("text");
        } else if (id == R.id.rect) {
            setToolType("rect");
        } else if (id == R.id.eraser) {
            setToolType("eraser");
        } else if (id == R.id.pointer) {
            setToolType("pointer");
        }

        if (id == R.id.line) {
            setToolType("straight");
        } else if (id == R.id.zoom_in) {
            setScale(true);
        } else if (id == R.id.zoom_out) {
            setScale(false);
        } else if (id == R.id.addScene) {
            pageArranger.addSceneClicked();
        } else if (id == R.id.preScene) {
            pageArranger.switchToPreScene();
        } else if (id == R.id.nextScene) {
            pageArranger.switchToNextScene();
        } else if (id == R.id.addDocument) {
            // Goes through Utils.run, since no action may have been set.
            Utils.run(addDocumentAction);
        }
    }

    /**
     * callback may be null, in which case events are dropped.
     */
    private void postEvent(WhiteboardEvent event, String eventData) {
        if (callback != null) {
            callback.onEvent(event, eventData);
        }
    }

    public void start() {
        start(null);
    }

    /**
     * Works only after the replayer-ready event. Before that the call is logged and dropped, and
     * callback never runs.
     */
    public void start(Runnable callback) {
        if (whiteBoard != null && replayReady) {
            Logger.d(TAG, "invokeAPI : start");
            jsInvoker.callSetAPI("start", "", callback);
        } else {
            Logger.e(TAG, "whiteboard replay not ready");
        }
    }

    public void pause() {
        if (whiteBoard != null && replayReady) {
            jsInvoker.callSetAPI("pause", "");
        } else {
            Logger.e(TAG, "whiteboard replay not ready");
        }
    }

    /**
     * Before init the request is dropped and callback is never called. Otherwise the seek is
     * stored and runs at once if replay is ready, or else from the ready event. For example,
     * stepTo(1000, cb) sends "stepTo" with argument "1000" and session
     * "InvokeAPIAsyncSession-1000". cb then completes on a matching event in onEventNotify.
     */
    public void stepTo(final long utcTime, Callback<Void> callback) {
        final String session = wrapUtcTimeAsSession(utcTime);
        Logger.d(TAG, "try to invoke stepTo: utcTime=" + utcTime);
        if (whiteBoard == null) {
            Logger.e(TAG, "try to invoke stepTo: end = whiteboard replay not ready");
            return;
        }
        stepToAction = new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "invokeWhiteBoardAPIAsync : stepTo" + utcTime);
                CommonUtil.showDebugToast(mContext, "StepTo : " + utcTime);
                jsInvoker.invokeWhiteBoardAPIAsync("stepTo", String.valueOf(utcTime), session);
            }
        };
        // Replaces any earlier pending callback, which will then never be called.
        stepToCallback = callback;

        // 回放未就绪时，待就绪后再执行
        if (replayReady) {
            stepToAction.run();
            stepToAction = null;
        }

    }

    public void addBackgroundImage(String url) {
        jsInvoker.callSetAPI("addBackgroundImage", url);
    }

    /**
     * Adds one scene per URL and then refreshes the document URL list with the same list.
     */
    public void addScenesSyncWithBackgroundUrls(List<String> backgroundUrls) {
        pageArranger.addScenesSyncWithBackgroundUrls(backgroundUrls);

        refreshDocUrlList(backgroundUrls);
    }

    public int getCurrentPageNumber() {
        return pageArranger.getCurrentPageNumber();
    }

    public int getTotalPageCount() {
        return pageArranger.getTotalPageCount();
    }

    public void refreshDocUrlList(List<String> backgroundUrls) {
        pageArranger.refreshDocUrlList(backgroundUrls);
    }

    /**
     * The prefix must match the startsWith check in onEventNotify, or stepTo callbacks never
     * complete.
     */
    private String wrapUtcTimeAsSession(long utcTime) {
        return "InvokeAPIAsyncSession-" + utcTime;
    }

    public void setAddDocumentAction(Runnable addDocumentAction) {
        this.addDocumentAction = addDocumentAction;
    }

    /**
     * Implemented by the host to receive board events such as WHITEBOARD_READY, WHITEBOARD_ERROR
     * and WHITEBOARD_NETWORK_STATUS_CHANGE.
     */
    public interface WBCallback {

        void onEvent(WhiteboardEvent event, String eventData);

    }
}
