/*
 * Lets a ViewPager2 nested inside this layout scroll sideways within an outer ViewPager2. Every
 * touch passes through handleTouchEvent before normal dispatch. It finds the nearest ViewPager2
 * ancestor and acts only when this layout's first child is itself a ViewPager2. It turns the outer
 * pager's input off on touch down, back on during a move once the child can no longer scroll that
 * way, and back on at up or cancel. initialX carries the down position forward to later move
 * events.
 */
package com.quavonex.edu.questionbank;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class CustomFrameLayout extends FrameLayout {
    /**
     * X of the latest ACTION_DOWN in this view's coordinates. Moves are compared against it to
     * work out the drag direction.
     */
    private float initialX;

    public CustomFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first child is checked. The result is null when the layout is empty.
     */
    private View getChild(){
        return getChildCount()>0?getChildAt(0):null;
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        // The event still goes through normal dispatch. handleTouchEvent only changes the outer
        // pager's input flag and never consumes anything.
        return super.dispatchTouchEvent(ev);
    }

    private void handleTouchEvent(MotionEvent ev) {
        Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: ");
        //得到ViewPager
        View parent = getParent() instanceof View?((View) getParent()):null;
        // Climbs the parents until a ViewPager2 is found or the parent is no longer a View, which
        // is the view root.
        while (parent != null && !(parent instanceof ViewPager2)){
            parent = parent.getParent() instanceof View?((View) parent.getParent()):null;
        }
        if(parent==null){
            return;
        }
        ViewPager2 pager2 = (ViewPager2) parent;
        float childX;
        // Any child that is not a ViewPager2 leaves the outer pager alone.
        if (getChild() instanceof ViewPager2) {
            Log.e("ccc", "CustomFrameLayout.handleInterceptTouchEvent: child is ViewPager2" );
        } else {
            return;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.w("ccc", "CustomFrameLayout.handleInterceptTouchEvent: ==== ACTION_DOWN ====");
                // This is the reference point for every move until the next down.
                initialX = ev.getX();
                //阻止ViewPager2滑动
                pager2.setUserInputEnabled(false);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.w("ccc", "CustomFrameLayout.handleInterceptTouchEvent: ==== ACTION_MOVE ====");
                Log.d("ccc", "CustomFrameLayout.handleInterceptTouchEvent: parent can interact "+pager2.isUserInputEnabled());
                childX = ev.getX();
                // dx is positive when the finger moves left. For example, a down at 300 and a move
                // to 250 give dx = 50, which asks whether the child can scroll toward positive x.
                // If it can, the outer pager stays locked. At the child's last page it cannot, so
                // the outer pager takes over the swipe.
                float dx = initialX - childX;
                // detect horizontal scrolling
                if (getChild().canScrollHorizontally((int) dx)) {
                    pager2.setUserInputEnabled(false);
                } else {
                    //允许ViewPager2滑动
                    pager2.setUserInputEnabled(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.w("ccc", "CustomFrameLayout.handleInterceptTouchEvent: ==== ACTION_UP ====");
                // Restoring input on up and cancel keeps the outer pager from being left locked
                // once the gesture ends.
                pager2.setUserInputEnabled(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.w("ccc", "CustomFrameLayout.handleInterceptTouchEvent: ==== ACTION_CANCEL ====");
                pager2.setUserInputEnabled(true);
                break;
        }
    }
}
