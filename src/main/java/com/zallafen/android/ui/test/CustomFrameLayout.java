/*
 * Settles whether this view's content or the nearest ViewPager2 ancestor handles a drag, by
 * watching touches in onInterceptTouchEvent without consuming them. If the first child is itself a
 * ViewPager2, it turns the outer pager's user input on or off depending on whether the inner pager
 * can scroll horizontally in the drag direction. Otherwise it sets disallow-intercept on the pager
 * at touch down, and on each move it keeps or releases that setting based on the drag's dominant
 * axis.
 */
package com.zallafen.android.ui.test;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CustomFrameLayout extends FrameLayout {

    private float initialX;
    private float initialY;
    /**
     * Set in every constructor from the device's scaled touch slop.
     */
    private int touchSlop;


    public CustomFrameLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private boolean canChildScroll(int orientation, float delta) {
        // a finger moving in +delta scrolls the content towards -delta
        int direction = (int) Math.signum(delta);
        // Example: a delta of 30 gives direction 1 and originDir -1, so the check asks whether the
        // child can still scroll towards its start. Only the sign of delta matters.
        int originDir = -direction;
        switch (orientation) {
            case RecyclerView.HORIZONTAL:
                return getChild() != null && getChild().canScrollHorizontally(originDir);
            case RecyclerView.VERTICAL:
                return getChild() != null && getChild().canScrollVertically(originDir);

            default:
                return false;
        }
    }

    /**
     * Only the first child is examined; with no children, canChildScroll returns false.
     */
    private View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleInterceptTouchEvent(ev);
        // The decision is applied to the pager as a side effect, and FrameLayout's own result is
        // returned unchanged.
        return super.onInterceptTouchEvent(ev);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        View view = null;

        if (getParent() instanceof View) {
            view = (View) getParent();
        }
        // find the nearest ViewPager2 ancestor
        while (view != null && !(view instanceof ViewPager2)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return;
        }
        ViewPager2 viewPager2 = (ViewPager2) view;
        int orientation = viewPager2.getOrientation();

        if (getChild() instanceof ViewPager2) {
            Log.e("ccc", "CustomFrameLayout.handleInterceptTouchEvent: child is ViewPager2");
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                initialX = e.getX();
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = initialX - e.getX();
                Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: dx = " + dx);
                Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: child can scroll left = " + getChild().canScrollHorizontally(-1));
                Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: child can scroll right = " + getChild().canScrollHorizontally(1));
                // dx is the start x minus the current x, so a finger moving left gives a positive
                // value. Example: down at 300 and moved to 250 gives a dx of 50. The pager's input
                // flag stays as last set after the gesture, and the next move recomputes it.
                boolean canScrollHorizontally = getChild().canScrollHorizontally((int)dx);
                Log.e("ccc", "CustomFrameLayout.handleInterceptTouchEvent: canScrollHorizontally = " + canScrollHorizontally);
                if (canScrollHorizontally) {
                    viewPager2.setUserInputEnabled(false);
                } else {
                    viewPager2.setUserInputEnabled(true);
                }
            }


        } else {

            // The hold is taken only when the child can scroll at least one way along the pager's
            // axis.
            if (canChildScroll(orientation, -1f) || canChildScroll(orientation, 1f)) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    initialX = e.getX();
                    initialY = e.getY();
                    Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: requestDisallowInterceptTouchEvent true");
                    viewPager2.requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = e.getX() - initialX;
                    float dy = e.getY() - initialY;
                    boolean isVpHorizontal = orientation == RecyclerView.HORIZONTAL;

                    // Movement along the pager's axis counts half. Example, horizontal pager: dx
                    // 80 and dy 10 weigh 40 and 10, a parallel drag, so the hold stays only if the
                    // child can scroll towards its start. dx 40 and dy 30 weigh 20 and 30, a
                    // perpendicular drag, so the hold is released.
                    float scaleX = isVpHorizontal ? 0.5f : 1f;
                    float scaleY = isVpHorizontal ? 1f : 0.5f;
                    float scaledDx = Math.abs(dx) * scaleX;
                    float scaledDy = Math.abs(dy) * scaleY;
                    int touchSlop = this.touchSlop;
                    // Below the slop on both weighted axes, the setting made at touch down stays.
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            viewPager2.requestDisallowInterceptTouchEvent(false);
                            Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: requestDisallowInterceptTouchEvent false");
                        } else {
                            Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: requestDisallowInterceptTouchEvent " + canChildScroll(orientation, isVpHorizontal ? dx : dy));
                            viewPager2.requestDisallowInterceptTouchEvent(canChildScroll(orientation, isVpHorizontal ? dx : dy));
                        }


                    }
                }
            }
        }
    }

}
