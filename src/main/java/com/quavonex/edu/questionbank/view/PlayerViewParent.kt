/*
 * Sits inside a `ViewPager2` and decides per gesture whether ancestors may intercept touches, so
 * its first child can scroll along the pager's axis. On down it records the start point and blocks
 * ancestor interception. On a move past the touch slop it re-allows interception when the gesture
 * is perpendicular, or parallel but the child cannot scroll that way. `initialX` and `initialY`
 * carry state from down to move.
 */
package com.quavonex.edu.questionbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue

class PlayerViewParent : FrameLayout {
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Walks up the parent chain to the nearest `ViewPager2`, returning null if there is none.
     */
    private fun getParentViewPager(): ViewPager2? {
        var parent = parent
        while (parent != null && parent !is ViewPager2) {
            parent = parent.getParent()
        }
        return parent as ViewPager2?
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * 忽略ViewPager2的滑动事件
     * 在指定的方向上child 是否能滚动
     */
    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The sign is inverted: a positive delta, such as a finger moving 30px down, gives -1,
        // asking whether content can scroll back toward its start.
        val direction = (-Math.signum(delta)).toInt()
        return when (orientation) {
            // Horizontal always reports true, so for horizontal pagers the early return never
            // fires and parallel moves keep ancestors blocked.
            ViewPager2.ORIENTATION_HORIZONTAL -> true
            // No child counts as unable to scroll.
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Only adjusts ancestor interception; this view itself keeps the default interception
        // result.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Outside a `ViewPager2` nothing is done.
        val orientation = getParentViewPager()?.orientation ?: return
        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // movement along the pager's axis counts half against the touch slop
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            // Example with a horizontal pager and a slop of 8: dx 20 and dy 6 scale to 10 and 6,
            // so the slop is passed and the gesture counts as parallel.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True exactly when the dominant scaled axis is perpendicular to the pager.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }
}
