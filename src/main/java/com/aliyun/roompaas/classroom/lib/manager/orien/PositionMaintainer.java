/*
 * Lets a small player view be dragged around its window and resets its position when the screen
 * mode changes. Position is kept as right and bottom margins, anchored to the bottom-right corner.
 * addTouchListener stores the moved view and installs a drag handler on a separate touch view.
 * Each touch event first makes sure the default portrait and landscape margins are loaded.
 * orientationChanged then applies one of those defaults, replacing any dragged position.
 */
package com.aliyun.roompaas.classroom.lib.manager.orien;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.roompaas.base.BaseDestroy;
import com.aliyun.roompaas.base.log.Logger;
import com.aliyun.roompaas.base.util.Utils;
import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.uibase.util.AppUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 播放器位置维护管理者，提供触摸和位置维护方法
 *
 */
public class PositionMaintainer extends BaseDestroy {

    public static final String TAG = "PositionMaintainer";

    private Reference<View> targetRef;
    /**
     * 以窗口右下角为锚点，用目标视图的marginRight和marginBottom来记录位置
     */
    private Rect portraitRect;
    private Rect landscapeRect;

    public void addTouchListener(View view, View rtcWrapper) {
        if (view == null || rtcWrapper == null) {
            return;
        }

        // Only a weak reference is stored for orientationChanged, while the touch handler below
        // uses rtcWrapper directly.
        targetRef = new WeakReference<>(rtcWrapper);
        view.setOnTouchListener(new View.OnTouchListener() {
            private static final byte ALTER = 10;
            private static final byte HOLDER_GAP = 25;

            float firstX;
            float firstY;
            int originRM;
            int originBM;
            boolean moved;

            int blockWidth;
            int blockHeight;

            @Override
            public boolean onTouch(View v, final MotionEvent event) {
                float curX = event.getRawX();
                float curY = event.getRawY();

                //--触摸窗口拖动逻辑--begin--
                // 首次获取窗口位置
                storeVeryFirstPosition();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        firstX = curX;
                        firstY = curY;

                        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rtcWrapper.getLayoutParams();
                        originRM = marginLayoutParams.rightMargin;
                        originBM = marginLayoutParams.bottomMargin;

                        moved = false;

                        // Keeps the largest size seen across presses, so a view that reports zero
                        // on one press keeps the size from an earlier one.
                        blockWidth = Math.max(blockWidth, rtcWrapper.getWidth());
                        blockHeight = Math.max(blockHeight, rtcWrapper.getHeight());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Rect rect = new Rect();
                        v.getWindowVisibleDisplayFrame(rect);

                        int containerWidth = rect.right - rect.left;
                        //是减去状态栏和底部导航栏的高度
                        int containerHeight = rect.bottom - rect.top;

                        // Moving the finger left or up grows the right or bottom margin: originRM
                        // 100, firstX 500 and curX 400 give nextRM 200.
                        int nextRM = (int) (originRM + firstX - curX);
                        int nextBM = (int) (originBM + firstY - curY);

                        //动态修正margin值，以便视图不会离开屏幕
                        nextRM = keepValueInRange(HOLDER_GAP, containerWidth - blockWidth - HOLDER_GAP, nextRM);
                        nextBM = keepValueInRange(HOLDER_GAP, containerHeight - blockHeight - HOLDER_GAP, nextBM);

                        adjustLPAndReLayout(rtcWrapper, nextRM, nextBM);

                        // A drag counts as a move only beyond 10 pixels from the press point on
                        // either axis.
                        moved = Math.abs(curX - firstX) > ALTER
                            || Math.abs(curY - firstY) > ALTER;
                        Logger.i(TAG, "onTouch: moving=" + moved + ",originRM=" + originRM + ",originBM=" + originBM);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Consumes the release only after a real drag, so a short tap is left to
                        // the view's own handling.
                        return moved;
                }

                return false;
            }
        });
    }

    /**
     * The minimum is checked first. If max falls below min, a value at or above min returns max:
     * min 25, max 10 and value 30 give 10.
     */
    private int keepValueInRange(int min, int max, int value) {
        if (value < min) {
            value = min;
        } else {
            value = Math.min(value, max);
        }
        return value;
    }

    /**
     * Precondition: the view's layout params must be MarginLayoutParams, or the cast throws.
     */
    private void adjustLPAndReLayout(View view, int rm, int bm) {
        if (view == null) {
            return;
        }

        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLayoutParams.rightMargin = rm;
        marginLayoutParams.bottomMargin = bm;

        view.setLayoutParams(marginLayoutParams);
        view.requestLayout();
    }

    private void storeVeryFirstPosition() {
        if (Utils.getRef(targetRef) == null) {
            return;
        }
        if (Utils.nonNull(portraitRect, landscapeRect)) {
            return;
        }

        // The three dimensions are loaded once: rm and bm become the bottom margins for portrait
        // and landscape, and lm is the right margin for both.
        int rm = AppUtil.getDimensionPixelOffset(R.dimen.icl_classroom_min_player_bottom_margin);
        int bm = AppUtil.getDimensionPixelOffset(R.dimen.icl_classroom_min_player_bottom_margin_in_land);
        int lm = AppUtil.getDimensionPixelOffset(R.dimen.icl_classroom_min_player_right_margin);

        landscapeRect = new Rect(0, 0, lm, bm);
        portraitRect = new Rect(0, 0, lm, rm);
    }

    public void orientationChanged(boolean isFullScreen) {
        if (Utils.getRef(targetRef) == null) {
            return;
        }
        if (Utils.allNull(portraitRect, landscapeRect)) {
            return;
        }

        // The right and bottom of the chosen Rect are used as rightMargin and bottomMargin.
        Rect rect = isFullScreen ? landscapeRect : portraitRect;
        adjustLPAndReLayout(Utils.getRef(targetRef), rect.right, rect.bottom);
    }

    @Override
    public void destroy() {
        super.destroy();

        Utils.clear(targetRef);
    }
}
