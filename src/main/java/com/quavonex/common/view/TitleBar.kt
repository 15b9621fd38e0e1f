/*
 * Builds a title bar from title_bar_layout with a back icon, title text and a divider line. Each
 * constructor calls init, which reads the show_line and title attributes and wires up the back
 * click. The click checks the callback when it happens, so setOnBack can be called at any time
 * after construction. If no callback is set, the click finishes the hosting Activity, provided the
 * context is one; otherwise the click does nothing.
 */
package com.quavonex.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.quavonex.common.R

class TitleBar : FrameLayout {
    // The layout has to be inflated before the views below are looked up
    init {
        inflate(context, R.layout.title_bar_layout, this)
    }

    private val ivBack: ImageView = findViewById(R.id.ivBack)
    private val tvTitle: TextView = findViewById(R.id.tvTitleBarTitle)
    private val line: View = findViewById(R.id.line)
    private var onBack: (() -> Unit)? = null
    private var showLine: Boolean = false
    private var title: String = ""

    /**
     * This constructor has no attributes, so the divider and title take their default values.
     */
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        showLine = array.getBoolean(R.styleable.TitleBar_show_line, false)
        title = array.getString(R.styleable.TitleBar_title) ?: ""
        array.recycle()
        // A hidden divider is INVISIBLE rather than GONE, so it still takes up its space in the
        // layout.
        line.visibility = if (!showLine) View.INVISIBLE else View.VISIBLE

        tvTitle.text = title
        ivBack.setOnClickListener {
            when {
                onBack != null -> onBack?.invoke()
                context is Activity -> (context as Activity).finish()
            }
        }
    }

    fun setOnBack(onBack: () -> Unit) {
        this.onBack = onBack
    }

    /**
     * Updates the stored title and the visible text together, replacing any title set from
     * attributes.
     */
    fun setTitle(t: String) {
        title = t
        tvTitle.text = t
    }
}
