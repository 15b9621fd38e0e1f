// Stand-in for TagTextView: TextView.addTag puts a rounded, coloured text tag into the view's text.
package com.view.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.widget.TextView
import com.view.text.config.TagConfig

fun TextView.addTag(config: TagConfig) {
    val builder = SpannableStringBuilder(text ?: "")
    val at = config.position.coerceIn(0, builder.length)
    val tag = config.text.orEmpty().ifEmpty { " " }
    builder.insert(at, tag)
    builder.setSpan(TagSpan(config), at, at + tag.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = builder
}

private class TagSpan(private val config: TagConfig) : ReplacementSpan() {

    private fun tagPaint(paint: Paint) = Paint(paint).apply {
        if (config.textSize > 0) textSize = config.textSize
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        val width = tagPaint(paint).measureText(config.text.orEmpty())
        return (config.marginLeft + config.leftPadding + width + config.rightPadding).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        val tagPaint = tagPaint(paint)
        val label = config.text.orEmpty()
        val left = x + config.marginLeft
        val right = left + config.leftPadding + tagPaint.measureText(label) + config.rightPadding
        // The tag's own text is centred on the line's text.
        val baseline = y + (paint.descent() + paint.ascent() - tagPaint.descent() - tagPaint.ascent()) / 2
        val rect = RectF(left, baseline + tagPaint.ascent() - config.topPadding, right,
            baseline + tagPaint.descent() + config.bottomPadding)
        tagPaint.color = config.backgroundColor
        canvas.drawRoundRect(rect, config.radius, config.radius, tagPaint)
        tagPaint.color = config.textColor
        canvas.drawText(label, left + config.leftPadding, baseline, tagPaint)
    }
}
