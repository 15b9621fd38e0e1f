/*
 * Fits the whiteboard's web content to its container once, by polling on a fixed-delay schedule
 * until the WebView's parent has a height. Each tick hops to the UI thread and compares the parent
 * height with the page's vertical scroll range. A ratio of exactly 1 runs the ignored action, and
 * a positive ratio is sent as the scale. If too many ticks pass first, the failed action runs. The
 * processed flag stops further work after any of these outcomes until destroy clears it.
 */
package com.aliyun.roompaas.whiteboard.js;

import android.view.View;
import android.webkit.WebView;

import com.aliyun.roompaas.base.IDestroyable;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.whiteboard.AliyunWhiteBoard;
import com.aliyun.whiteboard.webview.CustomWebView;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScaleArranger implements IDestroyable {
    public static final String TAG = "ScaleArranger";

    /**
     * Set once a scale is applied or an action has run; later calls and ticks then do nothing.
     */
    private AtomicBoolean processed = new AtomicBoolean(false);
    private ScheduledFuture<?> scheduledFuture;
    /**
     * Checked against the pre-increment count, so ticks 0 to 3 may work and the fifth tick, about
     * 2350 ms after start, ends the polling.
     */
    private final int MAX_REPEAT_COUNT = 3;
    private int repeatedCount;

    public ScaleArranger() {
    }


    public void onScaleCalculationReady(final AliyunWhiteBoard board, final IJSApiInvoke jsInvoker,
                                        final Runnable failedAction, final Runnable ignoredAction) {
        final WebView webView = board != null ? board.getWebView() : null;
        // Once processed is set, new calls are ignored until destroy.
        if (webView == null || jsInvoker == null || processed.get()) {
            Logger.e(TAG, "onScaleCalculationReady: end--invalid param: " + processed.get() + ", scheduledFuture");
            return;
        }

        repeatedCount = 0;
        // Stops any earlier polling so only one schedule runs.
        Utils.cancel(scheduledFuture);
        scheduledFuture = ThreadUtil.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "scheduleWithFixedDelay running");
                // The UI work is posted asynchronously, so a tick can fire before the previous UI
                // check has run.
                final boolean repeatReachLimit = repeatedCount++ > MAX_REPEAT_COUNT;
                if (!processed.get() && !repeatReachLimit) {
                    ThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A height of 0 means layout is not done yet, so this tick does
                            // nothing and the next one retries.
                            int height = ((View) webView.getParent()).getHeight();
                            if (webView instanceof CustomWebView && height != 0 && !processed.get()) {
                                int verticalRange = ((CustomWebView) webView).getVerticalScrollRange();
                                // Example: a height of 600 and a scroll range of 800 give a scale
                                // of 0.75.
                                float realScale = (float) height / verticalRange;
                                Logger.i(TAG, "realScale=" + realScale + ",h=" + height + ",vr=" + verticalRange);
                                if (realScale == 1D) {
                                    executeActionIfNotProcessed(ignoredAction);
                                    processed.set(true);
                                    Utils.cancel(false, scheduledFuture);
                                } else if (realScale > 0) {
                                    processed.set(true);
                                    Logger.i(TAG, "onScaleCalculationReady: setScale=" + realScale);
                                    JSApiHelper.setScale(jsInvoker, realScale, null);
                                }
                            }
                        }
                    });
                    return;
                }
                Logger.i(TAG, "onScaleCalculationReady end: task done or repeatTimes reach limit:" + repeatedCount);
                if (repeatReachLimit) {
                    Logger.i(TAG, "scheduleWithFixedDelay repeatReachLimit:");
                    executeActionIfNotProcessed(failedAction);
                }
                // Cancels without interrupting a tick that is already running.
                Utils.cancel(false, scheduledFuture);
            }
        }, 350, 500, TimeUnit.MILLISECONDS);
    }

    private void executeActionIfNotProcessed(Runnable failedAction) {
        if (!processed.get()) {
            processed.set(true);
            Utils.run(failedAction);
        }
    }

    @Override
    public void destroy() {
        processed.set(false);
        Utils.cancel(scheduledFuture);
    }
}
