/*
 * Shows and hides a group of info-panel views with animation, and hides them automatically three
 * seconds after they become visible. The first view is the anchor: its visibility decides what a
 * toggle does, and a global layout listener on it restarts the hide timer each time it turns
 * visible again. The timed hide is posted to the UI thread before the views are animated out. Call
 * init once after construction, and call destroy to remove the listener and cancel any pending
 * hide.
 */
package com.aliyun.roompaas.classroom.lib.manager;

import android.view.View;
import android.view.ViewTreeObserver;

import com.aliyun.roompaas.base.BaseDestroy;
import com.aliyun.roompaas.base.util.ThreadUtil;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.uibase.util.AnimUtil;
import com.aliyun.roompaas.uibase.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlayerInfoPanelManager extends BaseDestroy {
    private final View[] viewArrays;
    private final View anchor;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private ScheduledFuture<?> hidePanelSF;
    private IVisibilityChange visChangeListener;

    public PlayerInfoPanelManager(IVisibilityChange visChangeListener, View... viewArrays) {
        this.visChangeListener = visChangeListener;
        this.viewArrays = viewArrays;
        // viewArrays must hold at least one view, or this index throws.
        this.anchor = viewArrays[0];
    }


    public void init() {
        scheduleAutoHideTask();
        autoHideCenterBigViewInfoProcess(anchor);
    }

    private void autoHideCenterBigViewInfoProcess(final View view) {
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newVis = view.getVisibility();
                // The tag holds the last seen visibility and is set just before the listener is
                // registered, so this cast has a value on the first layout pass.
                int oldVis = (int) view.getTag();
                // 仅在可见性发生变化时处理
                if (oldVis == newVis) {
                    return;
                }

                // Only a change to VISIBLE reschedules; a change to GONE or INVISIBLE just records
                // the new value.
                view.setTag(view.getVisibility());
                if (newVis != View.VISIBLE) {
                    return;
                }
                scheduleAutoHideTask();
            }
        };
        view.setTag(view.getVisibility());
        view.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    // 自动消失任务
    private void scheduleAutoHideTask() {
        // Cancelling the pending task first keeps a single hide timer, so each show restarts the
        // three-second countdown.
        Utils.cancel(hidePanelSF);
        hidePanelSF = ThreadUtil.schedule(new Runnable() {
            @Override
            public void run() {
                hideInfoPanel();
            }
        }, 3, TimeUnit.SECONDS);
    }

    public void toggleInfoPanelCore() {
        // The anchor alone decides the direction, whatever state the other views are in.
        if (ViewUtil.isNotVisible(anchor)) {
            showInfoPanelCore();
        } else {
            hideInfoPanelCore();
        }
    }

    private void showInfoPanelCore() {

        List<View> list = new ArrayList<>();
        for (final View view : viewArrays) {
            // Views whose orientation-assigned visibility tag is an Integer other than VISIBLE are
            // skipped; views with no such tag are shown.
            if (view.getTag(R.integer.viewTagIdForOrientationAssignedVis) instanceof Integer
                    && (int) view.getTag(R.integer.viewTagIdForOrientationAssignedVis) != View.VISIBLE) {
                continue;
            }
            list.add(view);

        }
        AnimUtil.animIn(View.VISIBLE, list.toArray(new View[0]));

        if (null != visChangeListener) {
            visChangeListener.onChange(true, 500L);
        }
    }

    private void hideInfoPanelCore() {
        // Hiding ignores the orientation tag and animates every view to GONE.
        AnimUtil.animOut(View.GONE, viewArrays);
        if (null != visChangeListener) {
            visChangeListener.onChange(false, 500L);
        }


    }

    private void hideInfoPanel() {
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideInfoPanelCore();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != anchor && null != globalLayoutListener) {
            anchor.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        // Cancelling here stops a pending hide from running after destroy.
        Utils.cancel(hidePanelSF);
        hidePanelSF = null;

    }
}
