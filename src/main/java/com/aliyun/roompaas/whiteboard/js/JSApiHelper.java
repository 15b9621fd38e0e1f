/*
 * Static helpers that turn whiteboard actions (read-only, pinch, undo, redo, clear, tool type,
 * brush, zoom) into named API calls on an IJSApiInvoke. Most go straight through callSetAPI. The
 * scale methods first read the current scale through invokeWhiteBoardAPI and strip quotes from the
 * string reply. They then either hand the value to a callback or step it and write it back. The
 * Reference overloads unwrap the reference and defer to the direct overload, which does nothing
 * for a null invoker.
 */
package com.aliyun.roompaas.whiteboard.js;

import android.text.TextUtils;

import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.whiteboard.model.BrushItem;
import com.aliyun.whiteboard.InvokeAPIResultListener;

import java.lang.ref.Reference;

public class JSApiHelper implements IJSApi {

    public static final String TAG = "JSApiHelper";

    /**
     * 白板缩放缩小或放大的步进值
     */
    private static final float WHITEBOARD_ZOOM_STEP_SIZE = 0.1f;

    public static void invokeWhiteBoardAPI(Reference<IJSApiInvoke> jsInvokerRef, String method, String jsonData, InvokeAPIResultListener listener) {
        invokeWhiteBoardAPI(Utils.getRef(jsInvokerRef), method, jsonData, listener);
    }

    public static void invokeWhiteBoardAPI(IJSApiInvoke jsInvoker, String method, String jsonData, InvokeAPIResultListener listener) {
        if (jsInvoker == null) {
            return;
        }
        jsInvoker.invokeWhiteBoardAPI(method, jsonData, listener);
    }

    public static void invokeWhiteBoardAPIAsync(Reference<IJSApiInvoke> jsInvokerRef, String method, String jsonData, String callBackId) {
        invokeWhiteBoardAPIAsync(Utils.getRef(jsInvokerRef), method, jsonData, callBackId);
    }

    public static void invokeWhiteBoardAPIAsync(IJSApiInvoke jsaInvoker, String method, String jsonData, String callBackId) {
        if (jsaInvoker == null) {
            return;
        }
        jsaInvoker.invokeWhiteBoardAPIAsync(method, jsonData, callBackId);
    }

    /**
     * These setters have no null check, so callers must pass a non-null invoker.
     */
    public static void setReadOnly(IJSApiInvoke jsaInvoker, boolean readOnly) {
        jsaInvoker.callSetAPI("setReadOnly", String.valueOf(readOnly));
    }

    public static void setPinchable(IJSApiInvoke iJSApiInvoke, boolean pinchable) {
        iJSApiInvoke.callSetAPI("setPinchable", String.valueOf(pinchable));
    }

    public static void redo(IJSApiInvoke jsaInvoker) {
        jsaInvoker.callSetAPI("redo", "");
    }

    public static void undo(IJSApiInvoke jsaInvoker) {
        jsaInvoker.callSetAPI("undo", "");
    }

    public static void clearBoard(IJSApiInvoke jsaInvoker) {
        jsaInvoker.callSetAPI("clearBoard", "");
    }

    public static void setToolType(IJSApiInvoke jsaInvoker, String tType) {
        jsaInvoker.callSetAPI("setToolType", tType);
    }

    /**
     * islarge raises the scale by one step, otherwise it drops by one. From 1.0 with islarge it
     * becomes 1.1.
     */
    public static void setScale(final IJSApiInvoke jsInvoker, final boolean islarge) {
        jsInvoker.invokeWhiteBoardAPI("getScale", "", new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String result) {
                //若离开白板
                if (result == null || "null".equals(result)) {
                    return;
                }
                // If parsing throws, scale keeps the value it had reached, starting from the step
                // value, and that value is still written back.
                float scale = WHITEBOARD_ZOOM_STEP_SIZE;
                try {
                    String sscale = result.replace("\"", "");
                    // An empty reply counts as 0.1. Shrinking from 0.1 gives 0, which the check
                    // below turns back into 0.1.
                    sscale = TextUtils.isEmpty(sscale) ? "0.1" : sscale;
                    scale = Float.valueOf(sscale);
                    if (islarge) {
                        scale += WHITEBOARD_ZOOM_STEP_SIZE;
                    } else {
                        scale -= WHITEBOARD_ZOOM_STEP_SIZE;
                    }
                    // 缩放不能小于等于0，此时回落到步进值
                    if (scale <= 0) {
                        scale = WHITEBOARD_ZOOM_STEP_SIZE;
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                }
                JSApiHelper.setScale(jsInvoker, scale);
            }
        });
    }

    public static void setScale(IJSApiInvoke jsaInvoker, float scale) {
        setScale(jsaInvoker, scale, null);
    }

    /**
     * 注意，此方法最终会执行在 {@link IJSApiInvoke#invokeWhiteBoardAPI}，要保证白板View状态是anchor完成的
     */
    public static void setScale(IJSApiInvoke jsaInvoker, final float scale, final Runnable resultingAction) {
        // Zero or negative scales are logged and dropped, so resultingAction does not run for
        // them.
        if (scale <= 0) {
            Logger.e(TAG, "setScale: end--invalid param: " + scale);
            return;
        }

        jsaInvoker.callSetAPI("setScale", String.valueOf(scale), resultingAction);
    }

    public static void getScale(IJSApiInvoke jsaInvoker, final Callback<Float> callback) {
        // With no callback, the board is not queried at all.
        if (callback == null) {
            Logger.i(TAG, "getScale: end: no need for empty result process query");
            return;
        }

        jsaInvoker.invokeWhiteBoardAPI("getScale", "", new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String s) {
                //若离开白板
                if (s == null || "null".equals(s)) {
                    // A null or "null" reply means the board was left; neither onSuccess nor
                    // onError fires.
                    return;
                }

                s = s.replace("\"", "");
                s = TextUtils.isEmpty(s) ? "0.1" : s;
                try {
                    float scale = Float.parseFloat(s);
                    callback.onSuccess(scale);
                } catch (Throwable t) {
                    // A reply that is not a number, such as "abc", reaches the caller through
                    // onError.
                    callback.onError(t.getMessage());
                }
            }
        });
    }

    public static void setCurrentBrush(IJSApiInvoke jsaInvoker, BrushItem value) {
        if (value == null) {
            return;
        }

        // The brush is sent in its toString() form as the params string.
        jsaInvoker.callSetAPI("setCurrentBrush", value.toString());
    }
}
