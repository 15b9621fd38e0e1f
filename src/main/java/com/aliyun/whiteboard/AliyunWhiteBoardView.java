/*
 * Hosts the whiteboard's web render view with an optional acceleration overlay from AccessFactory
 * stacked above it, and decides per touch which layer gets the event. Pen and doodle input goes to
 * the accelerator unless the board is read-only or a large contact area switches to eraser mode,
 * which sends the event to the web view instead. Board commands become aliyunBoard.invokeAPI
 * JavaScript calls after the matching native state (tool type, read-only flag, overlay contents)
 * is updated. Each call is followed by queries for scale and stage x. onJSReady loads the pixel
 * ratio, read-only state and scale once the page's JS API is up. Strokes the accelerator finishes
 * come back through its drawable listener as scripts executed in the web view.
 */
package com.aliyun.whiteboard;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.whiteboard.accelerate.AccessFactory;
import com.aliyun.whiteboard.accelerate.DoodleParams;
import com.aliyun.whiteboard.accelerate.IAccelerate;
import com.aliyun.whiteboard.accelerate.IWhiteBoardAccelerate;
import com.aliyun.whiteboard.utils.ConfigsUtils;
import com.aliyun.whiteboard.utils.L;
import com.aliyun.whiteboard.webview.IWhiteboardWebView;
import com.aliyun.whiteboard.webview.WebAppInterface;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class AliyunWhiteBoardView extends FrameLayout {

    public static final boolean SUPPORT_NATIVE_EASER = false;

    private IWhiteboardWebView mWebView;
    private IAccelerate mAccelerateManager;
    private int mIndex = 1;

    private float mPixelRatio;
    /**
     * Only "pen" and "doodles" send touches through the accelerate path; set by the setToolType
     * command in invokeAPI.
     */
    private String mToolType = "pen";
    private int mEnv = 0;
    /**
     * Starts true, so pen touches are swallowed until the getReadOnly reply in onJSReady or a
     * setReadOnly command changes it.
     */
    private boolean mReadOnly = true;
    /**
     * Set by checkMode from touch contact size; while true, pen touches go to the web view instead
     * of the accelerator.
     */
    private boolean mEaserMode = false;
    /**
     * Touches whose MotionEvent.getSize() is at or above this value switch to eraser mode in
     * checkMode.
     */
    private float mPalmDetectionRate = 2.0f;
    private boolean mOpPlayMode = false;
    /**
     * Commands that wipe the accelerator overlay before they are forwarded to the page, since the
     * page redraws the board for them.
     */
    private final Set<String> toClearAccMgrCMDSet = new HashSet<>(Arrays.asList("preScene","addScene", "nextScene", "clearBoard", "undo"));

    /**
     * 为 true 时不再根据触摸面积自动切换到手势橡皮擦模式。
     */
    private boolean disableGestureErase;

    /**
     * The accelerator is built before initView runs, because initView attaches its view and
     * registers the listener on it.
     */
    public AliyunWhiteBoardView(Context context, IWhiteboardWebView webView, IWhiteBoardAccelerate accessShell, int accelerateType) {
        super(context);

        this.mWebView = webView;

        mAccelerateManager = AccessFactory.getFactory().createAccelerate(accelerateType, accessShell);

        initView(context);
    }

    private void initView(Context context) {
        // Starts in software layer mode; switchLayerTypeToHardWare is the only shown way back to
        // hardware.
        mWebView.getBoardRenderView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Added first so the accelerate view added below is drawn on top of it.
        addView(mWebView.getBoardRenderView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAccelerateManager.getAccelerateView(context);
        View accelerateView = mAccelerateManager.getAccelerateView(context);
        if (accelerateView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);

            accelerateView.setPadding(0, 0, 0, 0);
            addView(accelerateView, params);
        }

        // Results from the accelerator arrive as script text and are run verbatim in the web view;
        // replies are only logged.
        mAccelerateManager.setDrawableListener(new IAccelerate.DrawableListener() {
            @Override
            public void sendSelection(String selectedList) {
                handleSelection(selectedList);
            }

            @Override
            public void done(String shapes) {
                handleDone(shapes);
            }
        });
    }

    public void switchLayerTypeToHardWare() {
        mWebView.getBoardRenderView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Playback mode and tools other than pen or doodles use normal dispatch. The remaining
        // paths return true so this view keeps receiving the whole gesture.
        if (mOpPlayMode || (!mToolType.equals("pen") && !mToolType.equals("doodles"))) {
            return super.dispatchTouchEvent(ev);
        }

        // Read-only pen input is consumed and dropped, reaching neither layer.
        if (mReadOnly) {
            return true;
        }

        checkMode(ev);

        if (mEaserMode) {
            mWebView.getBoardRenderView().dispatchTouchEvent(ev);
        } else {
            mAccelerateManager.onContainerTouchEvent(ev);
        }
        return true;
    }

    /**
     * With rate 2.0, a move of size 2.5 enters eraser mode. The mode is only left on an
     * ACTION_DOWN smaller than 2.0, so a gesture that turned into erasing stays erasing until the
     * next touch starts.
     */
    private void checkMode(MotionEvent ev) {
        if (disableGestureErase) {
            return;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mEaserMode && ev.getSize() < mPalmDetectionRate) {
                mEaserMode = false;
            }
        }

        if (!mEaserMode && ev.getSize() >= mPalmDetectionRate) {
            mEaserMode = true;
        }
    }

    public void setNativeSampleRate(int sampleRate) {
        mAccelerateManager.setNativeSampleRate(sampleRate);
    }

    public void setNativeDisapearTime(int miniSeconds) {
        mAccelerateManager.setNativeDisapearTime(miniSeconds);
    }

    public void setWebViewTransparent(boolean transparent) {
        if (transparent) {
            mWebView.getBoardRenderView().setBackgroundColor(Color.TRANSPARENT);
        } else {
            mWebView.getBoardRenderView().setBackgroundColor(Color.WHITE);
        }
    }

    public void handleDone(final String shapes) {
        mWebView.executeJS(shapes, new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String result) {
                L.i("onReceiveValue:" + result);
            }
        });
    }

    public void handleSelection(final String shapes) {
        mWebView.executeJS(shapes, new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String result) {
                L.i("onReceiveValue:" + result);
            }
        });
    }

    /**
     * invokeAPI
     * @param api: 接口名
     * @param params: 接口参数
     */
    public void invokeAPI(String api, String params, final InvokeAPIResultListener listener) {
        L.i("invokeAPI:" + api + "," + params);
        // Native state is updated before the script is sent. setReadOnly uses
        // Boolean.parseBoolean, so only "true" in any letter case makes the board read-only.
        // setCurrentBrush reaches the accelerator only for "pen" or "doodles".
        if (toClearAccMgrCMDSet.contains(api)) {
            clearAccMgr();
        } else if ("setToolType".equals(api)) {
            mToolType = params;
            if ("pen".equals(params) || "doodles".equals(params)) {
                mAccelerateManager.prepare();
            } else {
                mAccelerateManager.close();
            }
        } else if (("pen".equals(params) || "doodles".equals(params)) && "setCurrentBrush".equals(api)) {
            mAccelerateManager.setBrush(params);
        } else if ("setReadOnly".equals(api)) {
            mReadOnly = Boolean.parseBoolean(params);
        }

        // For example, api setToolType with params pen gives
        // aliyunBoard.invokeAPI("setToolType","pen"). Null or empty params drop the second
        // argument.
        final String js = "aliyunBoard.invokeAPI(" + toJsString(api) +
                ((null == params || "".equals(params)) ? ")" : "," + toJsString(params) + ")");

        mWebView.executeJS(js, new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String result) {
                L.i("onReceiveValue22:" + result);
                if (listener != null) {
                    listener.onAPIResult(result);
                }
            }
        });

        // After every command the scale is read back and pushed to the accelerator.
        mWebView.executeJS("aliyunBoard.invokeAPI(\"getScale\",\"\")",
                new InvokeAPIResultListener() {
                    @Override
                    public void onAPIResult(String result) {
                        updateAcceleratorMgrScaleIfPossible(result);
                    }
                });

        // The reply is parsed into mPixelRatio, the same field onJSReady fills from
        // devicePixelRatio.
        mWebView.executeJS("(function() { return window.aliyunBoard.stage.x; })();", new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String result) {
                mPixelRatio = parseFloat(result);
                L.i("window.aliyunBoard.stage.x:" + result);
            }
        });
    }

    /**
     * Replies come back JSON-quoted, for example "\"1.5\"". Zero, negative or unparsable values
     * (parsed as 0) leave the accelerator's scale unchanged.
     */
    private void updateAcceleratorMgrScaleIfPossible(String scaleStr) {
        L.i("aliyunBoard.invokeAPI(getScale:" + scaleStr);
        if (parseFloat(scaleStr) > 0 && mAccelerateManager != null) {
            mAccelerateManager.setScaleValue(parseFloat(scaleStr.replaceAll("\"", "")));
        }
    }

    /**
     * Strips every double quote before parsing. It returns 0 for null, empty or unparsable input
     * instead of throwing.
     */
    private float parseFloat(String str) {
        float ret = 0;
        try {
            if (!TextUtils.isEmpty(str)) {
                ret = Float.parseFloat(str.replaceAll("\"", ""));
            }
        } catch (Throwable t) {
            L.e("exception" + t);
        }
        return ret;
    }

    private static String toJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        sb.append('"');
        return sb.toString();
    }

    private void clearAccMgr() {
        if (mAccelerateManager != null) {
            mAccelerateManager.clear();
        }
    }

    /**
     * Unlike invokeAPI, this changes no native state and triggers no scale query. A null params
     * value is sent as the string "null".
     */
    public void invokeAPIAync(String api, String params, String callback) {
        String js = "aliyunBoard.invokeAPIAync(" + toJsString(api) + "," + toJsString(params) + "," + toJsString(callback) + ")";
        mWebView.executeJS(js, new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String result) {
                L.i("onReceiveValue232:" + result);
            }
        });
    }

    public void setPenStokeWidth(int width) {
        mAccelerateManager.setPenStokeWidth(width);
    }

    /**
     * 设置画笔颜色
     * @param colorStr 画笔颜色
     */
    public void setPenStokeColor(String colorStr) {
        mAccelerateManager.setPenStokeColor(colorStr);
    }

    public void setDoodleParams(DoodleParams doodleParams) {
        mAccelerateManager.setDoodleParams(doodleParams);
    }

    public void setPalmDetectionRate(float rate) {
        mPalmDetectionRate = rate;
    }

    /**
     * Exposes the bridge object to page scripts under the global name aliyunBoardJS.
     */
    public void updateWebAppInterface(WebAppInterface webAppInterface) {
        mWebView.addJavascriptInterface(webAppInterface, "aliyunBoardJS");
    }

    public void setEnv(int env) {
        this.mEnv = env;
    }

    public void setOpPlayEnable(boolean enable) {
        mOpPlayMode = enable;
    }

    public void start() {
        String url;
        // Only env -528 selects the pre URL; any other value loads the default board URL.
        if (mEnv == -528) {
            url = ConfigsUtils.URL_BOARD_PRE;
        } else {
            url = ConfigsUtils.URL_BOARD;
        }

        L.i("start: loaded url " + url);

        mWebView.loadUrl(url);
    }

    public void onPause() {
        mWebView.onPause();
    }

    public void onResume() {
        mWebView.onResume();
    }

    public void destroy() {

    }

    /**
     * Posted through the web view so the queries run on its thread. Only the pixel-ratio reply is
     * forwarded to the accelerator; the read-only reply replaces local state.
     */
    public void onJSReady() {
        L.i("onJSReady");
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                //获取屏幕像素比
                mWebView.executeJS("(function() { return window.devicePixelRatio; })();", new InvokeAPIResultListener() {
                    @Override
                    public void onAPIResult(String result) {
                        mPixelRatio = parseFloat(result);
                        L.i("devicePixelRatio:" + result);
                        mAccelerateManager.setDevicePixelRatio(mPixelRatio);
                    }
                });

                mWebView.executeJS("aliyunBoard.invokeAPI(\"getReadOnly\",\"\")",
                        new InvokeAPIResultListener() {
                            @Override
                            public void onAPIResult(String result) {
                                mReadOnly = Boolean.parseBoolean(result);
                                L.i("getReadOnly:" + result);
                                L.i("getReadOnly:mReadOnly=" + mReadOnly);
                            }
                        });

                mWebView.executeJS("aliyunBoard.invokeAPI(\"getScale\",\"\")",
                        new InvokeAPIResultListener() {
                            @Override
                            public void onAPIResult(String result) {
                                updateAcceleratorMgrScaleIfPossible(result);
                            }
                        });
            }
        });
    }

    public void onDestroy() {

    }

    public static final String kEventBoardCreated = "E_BoardCreated";
    public static final String kH5ApiNativeCallback = "nativeCallback";

    public static final String kH2NEventInitConfig = "ALIYUNBOARD_INIT_CONFIG";
    public static final String kH2NEventDocReady = "ALIYUNBOARD_READY";
    public static final String kH2NEventGetDocData = "ALIYUNBOARD_GET_DOCUMENT_DATA";
    public static final String kH2NEventJSReady = "ALIYUNBOARD_JSAPI_READY";


    /**
     * Drops the first and last character, for example "\"{...}\"" becomes {...}. Input shorter
     * than two characters makes substring throw.
     */
    public void onShapeAdded(String shape) {
        String arguments = shape.substring(1, shape.length() - 1);
        mAccelerateManager.onShapeAdded(arguments);
    }

    /**
     * When true, checkMode returns at once, so mEaserMode keeps whatever value it had.
     */
    public void setDisableGestureErase(boolean disable) {
        disableGestureErase = disable;
    }
}
