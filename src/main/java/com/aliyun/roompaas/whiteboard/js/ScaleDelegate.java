/*
 * Keeps a whiteboard WebView scaled to fit its container by sending scale values to the page
 * through the JS bridge. init finds the first WebView inside the container, hides it, and
 * registers a global layout listener that calls updateScaleAndPosition on layout.
 * updateScaleAndPosition skips sizes it has already handled, picks the container rect or the
 * WebView rect as the target, and hides the WebView while positionShift works. positionShift
 * multiplies a base scale, read once from JS and cached, by the target width over widthInLand,
 * then shows the WebView again. widthInLand is set only by parseLayoutParam, so that call is
 * expected to come before any scaling, and resetStatus clears the cache so the next layout
 * rescales.
 */
package com.aliyun.roompaas.whiteboard.js;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.aliyun.roompaas.base.BaseDestroy;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.PosCallback;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.uibase.util.AppUtil;
import com.aliyun.roompaas.uibase.util.ViewUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * 根据容器尺寸调整白板 WebView 的缩放比例
 */
public class ScaleDelegate extends BaseDestroy {

    public static final String TAG = "ScaleDelegate";
    /**
     * Bridge handed to JSApiHelper for every get and set of the scale; destroy sets it to null.
     */
    private IJSApiInvoke jsInvoker;
    /**
     * Held weakly so the delegate does not keep the views alive; both references are replaced on
     * each init.
     */
    private Reference<View> containerRef;
    private Reference<WebView> webViewRef;
    /**
     * Base scale from the first successful JS getScale; it stays null until then and again after
     * resetStatus, and it multiplies every later target scale.
     */
    private Float primarySetScale;
    /**
     * Visible rect of the WebView the last time scaling started; it is compared by width and
     * height only, not by position.
     */
    private Rect toRect = new Rect();
    /**
     * Makes sure the re-attach action runs only on the first attach after each init, not on every
     * attach.
     */
    private boolean startInvokedAfterInit;
    /**
     * Filled by parseLayoutParam; widthInLand is the divisor that turns a target width into a
     * scale factor.
     */
    private int heightInLand, widthInLand;

    public ScaleDelegate(IJSApiInvoke jsInvoker) {
        this.jsInvoker = jsInvoker;
    }

    /**
     * The container must be non-null because a listener is added to it; a missing WebView is
     * allowed and is stored as a null reference.
     */
    public void init(View view, Runnable viewReAttachedToWindowAction) {
        final WebView webView = ViewUtil.findDeepFirstWebView(view);
        if (webView != null) {
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
        }
        webViewRef = new WeakReference<>(webView);
        containerRef = new WeakReference<>(view);
        startInvokedAfterInit = false;
        // Must follow the reference setup, because it reads webViewRef; the WebView stays hidden
        // until a scale has been applied.
        makeWebViewInvisible();
        ViewUtil.addOnGlobalLayoutListener(webView, new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "run: " + webView);
                updateScaleAndPosition(webView);
            }
        }, false);
        // 首次挂载到 window 时执行一次回调
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logger.i(TAG, "onViewAttachedToWindow: " + v);
                if (!startInvokedAfterInit) {
                    startInvokedAfterInit = true;
                    Utils.run(viewReAttachedToWindowAction);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logger.i(TAG, "onViewDetachedFromWindow: " + v);
            }
        });
    }

    public void updateScaleAndPosition() {
        updateScaleAndPosition(Utils.getRef(webViewRef));
    }

    private void updateScaleAndPosition(final View webView) {
        if (webView == null) {
            return;
        }
        View container = Utils.getRef(containerRef);
        // Both rects stay empty when the container is gone, so the width test below compares 0
        // with 0 and falls back to currentRect.
        Rect containerRect = new Rect(), webViewRect = new Rect();
        if (container != null) {
            container.getGlobalVisibleRect(containerRect);
            webView.getGlobalVisibleRect(webViewRect);
        }
        Rect currentRect = new Rect();
        webView.getGlobalVisibleRect(currentRect);
        // Example: the last rect was 800x450 at (0,0) and the WebView now sits at (100,0) with the
        // same size, so once a base scale exists nothing is redone.
        if (rectInSameSize(toRect, currentRect) && primarySetScale != null) {
            // 尺寸未变化且已有初始比例，无需重新缩放
            return;
        }
        Rect delta = containerRect;
        // Example: a container 1080 wide with a WebView visible 720 wide targets the container; at
        // equal widths the WebView's own rect is used.
        if (!(containerRect.right - containerRect.left > webViewRect.right - webViewRect.left)) {
            // 容器不比 webview 宽时以 webview 的可见区域为准
            delta = currentRect;
        }
        // Remember the WebView size before the async scale call so repeated layout passes of the
        // same size return early.
        toRect = currentRect;
        // Hidden while the asynchronous scale call runs; the endAction below shows it again.
        ViewUtil.setInvisible(webView);
        positionShift(delta, new Runnable() {
            @Override
            public void run() {
                ViewUtil.setVisible(webView);
            }
        });
    }

    /**
     * True when both rects are null, when they are equal, or when their widths and heights match
     * whatever their offsets.
     */
    private boolean rectInSameSize(Rect rect1, Rect rect2) {
        return (rect1 == null && rect2 == null)
                || Objects.equals(rect1, rect2)
                || (rect1 != null && rect2 != null
                && ((rect1.right - rect1.left) == (rect2.right - rect2.left))
                && ((rect1.bottom - rect1.top) == (rect2.bottom - rect2.top)));
    }

    /**
     * 根据设备宽和高解析 FrameLayout.LayoutParams
     */
    public FrameLayout.LayoutParams parseLayoutParam() {
        // Example: a 1080x1920 screen gives calc = 1080 / 0.5625 = 1920, which is not more than
        // the height, so the box is 1920x1080. A 1920x1080 screen gives calc ≈ 3413, so the box is
        // 1080 wide and 607 high.
        int height = AppUtil.getDeviceHeight();
        int width = AppUtil.getDeviceWidth();
        final float ratio = 9f / 16f;
        int fromHeight, fromWidth;
        float calc = width / ratio;
        if (height < calc) {
            fromHeight = width;
            fromWidth = height;
            widthInLand = fromWidth;
            heightInLand = (int) (fromWidth * ratio);
        } else {
            fromHeight = height;
            fromWidth = width;
            widthInLand = (int) calc;
            heightInLand = fromWidth;
        }
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(widthInLand, heightInLand);
        fl.gravity = Gravity.CENTER;
        return fl;
    }

    public void positionShift(Rect to, final Runnable endAction) {
        final WebView webView = Utils.getRef(webViewRef);
        if (webView == null) {
            return;
        }
        // Example: a target 960 wide with widthInLand 1920 gives 0.5, and a base scale of 1.2 then
        // makes the scale sent to JS 0.6.
        final float paletteScale = (float) (to.right - to.left) / widthInLand;
        final Runnable adjustScaleAction = new Runnable() {
            @Override
            public void run() {
                setScale(primarySetScale * paletteScale, new Runnable() {
                    @Override
                    public void run() {
                        showUpWebView();
                        Utils.run(endAction);
                    }
                });
            }
        };
        // The first JS-reported scale is cached and reused; an error from getScale leaves it null
        // and the WebView is shown again unscaled.
        if (primarySetScale != null) {
            adjustScaleAction.run();
        } else {
            getScale(new PosCallback<Float>() {
                @Override
                public void onSuccess(Float data) {
                    // Keeps the first value if another reply has already filled the cache.
                    if (primarySetScale == null) {
                        primarySetScale = data;
                    }
                    adjustScaleAction.run();
                }
            });
        }
    }

    /**
     * Turns the success-only callback into a full Callback so the failure path can make the
     * WebView visible again.
     */
    private void getScale(final PosCallback<Float> callback) {
        getScale(new Callback<Float>() {
            @Override
            public void onSuccess(Float data) {
                Logger.i(TAG, "getScale onSuccess: " + data);
                Utils.callSuccess(callback, data);
            }

            @Override
            public void onError(String description) {
                // Errors are logged and the WebView shown again; the PosCallback is never invoked on failure.
                Logger.i(TAG, "getScale onError: " + description);
                showUpWebView();
            }
        });
    }

    public void getScale(Callback<Float> callback) {
        JSApiHelper.getScale(jsInvoker, callback);
    }

    public void setScale(boolean enable) {
        JSApiHelper.setScale(jsInvoker, enable);
    }

    public void setScale(float scale) {
        setScale(scale, null);
    }

    /**
     * The callback runs after JSApiHelper has handled the scale; positionShift uses it to show the
     * WebView.
     */
    public void setScale(float scale, Runnable callback) {
        JSApiHelper.setScale(jsInvoker, scale, callback);
    }

    private void makeWebViewInvisible() {
        ViewUtil.setInvisible(Utils.getRef(webViewRef));
    }

    private void showUpWebView() {
        ViewUtil.setVisible(Utils.getRef(webViewRef));
    }

    /**
     * With the cache cleared, the next update reads the base scale again and rescales even if the
     * size has not changed.
     */
    public void resetStatus() {
        primarySetScale = null;
        toRect = new Rect();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view references and the bridge, so later updates find no WebView and return
        // early.
        Utils.clear(webViewRef, containerRef);
        jsInvoker = null;
    }

}
