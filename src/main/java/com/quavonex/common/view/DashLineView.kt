/*
 * Draws one horizontal dashed line across the view's full width, using stroke thickness, dash
 * length, gap and colour from the DashLineView styleable attributes. Every constructor calls init,
 * which sets up the shared Paint once. After that, onMeasure forces the view's height to the
 * stroke thickness, and onDraw rebuilds a one-segment path on each draw, so a new width takes
 * effect on the next draw.
 */
package com.quavonex.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.quavonex.common.R

class DashLineView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var path = Path()
    private var dashHeight = 10F
    private var dashWidth = 10F
    private var dashGap = 5F
    private var dashColor = Color.BLACK

    constructor(context: Context?) : super(context){
        init(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DashLineView)
        // Attribute values come back from getDimension already in pixels. Only the dp defaults go
        // through dp2Px.
        dashHeight = array.getDimension(
            R.styleable.DashLineView_dashLineHeight,
            2f.dp2Px()
        )
        dashWidth = array.getDimension(R.styleable.DashLineView_dashLineWidth, 3f.dp2Px())
        dashGap = array.getDimension(R.styleable.DashLineView_dashLineGap, 3f.dp2Px())
        dashColor = array.getColor(R.styleable.DashLineView_dashLineColor, Color.BLACK)

        // The TypedArray is recycled only after the last read, because values cannot be read from
        // it once it is recycled.
        array.recycle()

        paint.color = dashColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dashHeight
        // The intervals alternate between drawn and skipped lengths. With the defaults at density
        // 2, this gives 6.5px dashes and 6.5px gaps, starting at phase 0.
        paint.pathEffect = DashPathEffect(
            floatArrayOf(dashWidth, dashGap),
            0F
        )
    }

    /**
     * The height comes from the stroke thickness cut to an Int, so 2dp at density 2 gives 4.5px,
     * which is measured as 4px. The width still follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(dashHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        path.moveTo(0F, 0F)
        path.lineTo(width.toFloat(), 0F)
        canvas.drawPath(
            path, paint
        )
    }

    /**
     * Multiplies by the display density and adds 0.5 without rounding, so 3dp at density 3 gives
     * 9.5px.
     */
    private fun Float.dp2Px(): Float {
        val scale = context.resources.displayMetrics.density
        return this * scale + 0.5f
    }
}
