/*
 * Callback receiving the dragged view's new top and vertical change.
 */
package com.quavonex.edu.questionbank.view

import android.view.View

interface DragListener {
    fun onViewPositionChanged(changedView: View, top: Int, dy: Int)
}
