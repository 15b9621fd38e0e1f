package com.quavonex.examination.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * Score bar of the exam result: a horizontal bar running to 1000 with a round thumb at the score's
 * end, hidden by setShowThumb(false).
 */
class ScoreProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {
    private var showThumb = true
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    init {
        // Progress is measured against 1000, so 1000 fills the bar and 500 fills half.
        max = 1000
    }

    fun setShowThumb(show: Boolean) {
        showThumb = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing before layout, when width is still 0.
        if (!showThumb || width == 0) return
        val radius = height / 2f
        // For example, width 300, padding 0, progress 500 gives x = 300 × 500 / 1000 = 150.
        val x = paddingLeft + (width - paddingLeft - paddingRight) * progress / max.toFloat()
        // Clamping keeps the thumb inside the view: with height 20 the radius is 10, so x stays
        // within [10, width − 10].
        canvas.drawCircle(x.coerceIn(radius, width - radius), radius, radius, thumbPaint)
    }
}
