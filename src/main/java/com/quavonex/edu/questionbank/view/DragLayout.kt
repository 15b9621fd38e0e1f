/*
 * Lets the user drag children of a `RelativeLayout` vertically only, within the layout's bounds,
 * and reports each new top and vertical delta to an optional `DragListener`. A touch-down inside
 * the first child's vertical span claims the gesture from ancestors. Every event is also fed to
 * `ViewDragHelper`, whose callback decides which view moves and where.
 */
package com.quavonex.edu.questionbank.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.customview.widget.ViewDragHelper

class DragLayout : RelativeLayout {
    private var listener: DragListener? = null
    fun setListener(l: DragListener) {
        listener = l
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        // Any child can be captured, not only the first.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return true
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Returning the current left locks the horizontal position.
            return child.left
        }

        // Clamps top to the range from 0 to layout height minus child height. For a 1000px layout
        // and a 200px child, -50 becomes 0 and 900 becomes 800.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return when {
                top < 0 -> 0
                top > this@DragLayout.height - child.height -> this@DragLayout.height - child.height
                else -> top
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            listener?.onViewPositionChanged(changedView, top, dy)
        }
    })

    /**
     * Assumes at least one child exists, since `getChildAt(0)` is read on every event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        var intercepted = false
        val viewZero = getChildAt(0)
        if (event.action == MotionEvent.ACTION_DOWN && event.y in viewZero.top.toFloat()..viewZero.bottom.toFloat()) {
            parent.requestDisallowInterceptTouchEvent(true)
            intercepted = true
        }
        // Runs even when the touch was not claimed, so the helper sees the whole event stream.
        dragHelper.processTouchEvent(event)
        return if (intercepted) true else super.onTouchEvent(event)
    }
}
