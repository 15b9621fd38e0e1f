/*
 * Routes whiteboard API calls to a weakly held AliyunWhiteBoard and posts each one to the UI
 * thread, where the board view runs. Result-listener and set calls are dropped until
 * setCreated(true) and again after reset(). Async calls only need the board to be reachable.
 * updateWhiteBoardRef must supply the board before calls can land, and destroy clears that
 * reference.
 */
package com.aliyun.roompaas.whiteboard.js;

import android.text.TextUtils;

import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.IReset;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.whiteboard.AliyunWhiteBoard;
import com.aliyun.whiteboard.InvokeAPIResultListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class JSApiInvoker implements IJSApiInvoke, IReset, IDestroyable {

    public static final String TAG = "JSApiManager";

    /**
     * Held weakly so this invoker does not keep the board view alive.
     */
    private Reference<AliyunWhiteBoard> whiteBoardRef = null;
    private boolean isCreated;

    @Override
    public void callSetAPI(String method) {
        callSetAPI(method, null);
    }

    @Override
    public void callSetAPI(String method, String params) {
        callSetAPI(method, params, null);
    }

    @Override
    public void callSetAPI(final String method, final String params, final Runnable resultingAction) {
        // Each set call gets a listener that logs the reply and then runs resultingAction. If the
        // call is dropped, for example before creation, the action never runs.
        invokeWhiteBoardAPI(method, params, new InvokeAPIResultListener() {
            @Override
            public void onAPIResult(String value) {
                Logger.i(TAG, "onAPIResult:" + value);
                Utils.run(resultingAction);
            }
        });
    }

    @Override
    public void invokeWhiteBoardAPI(final String method, final String params, final InvokeAPIResultListener listener) {
        // 白板View跑在UI主线程，这里也统一处理
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AliyunWhiteBoard whiteBoard;
                // The reference and the created flag are read when the posted task runs, not when
                // the call was made.
                if ((whiteBoard = Utils.getRef(whiteBoardRef)) == null) {
                    return;
                }

                if (!isCreated) {
                    Logger.i(TAG, "invokeWhiteBoardAPI end: !isCreated");
                    return;
                }

                // Empty params are passed to the board as null.
                final String params2 = TextUtils.isEmpty(params) ? null : params;
                whiteBoard.invokeAPI(method, params2, listener);
            }
        });
    }

    @Override
    public void invokeWhiteBoardAPIAsync(final String method, final String params, final String callBackId) {
        // 白板View跑在UI主线程，这里也统一处理
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AliyunWhiteBoard whiteBoard;
                if ((whiteBoard = Utils.getRef(whiteBoardRef)) == null) {
                    return;
                }

                // Unlike invokeWhiteBoardAPI, async calls skip the isCreated check.
                final String params2 = TextUtils.isEmpty(params) ? null : params;
                whiteBoard.invokeAPIAync(method, params2, callBackId);
            }
        });
    }

    @Override
    public void setCreated(boolean value) {
        this.isCreated = value;
    }

    @Override
    public boolean isCreated() {
        return isCreated;
    }

    @Override
    public void updateWhiteBoardRef(AliyunWhiteBoard whiteBoard) {
        this.whiteBoardRef = new WeakReference<>(whiteBoard);
    }

    @Override
    public void reset() {
        // Only clears the created flag; the board reference stays until destroy.
        isCreated = false;
    }

    @Override
    public void destroy() {
        Utils.clear(whiteBoardRef);
    }
}
