/*
 * A rounded white card that lists discount courses under a title and an optional tip, and lets the
 * user select them. The constructors inflate the header layout, and addCourse appends one row per
 * item after it. Row views are found by offset: each row is at childCount minus courseList.size
 * plus its index, so course rows must stay the last children. A click toggles the item's
 * isSelected flag, clears the other rows in single-selection mode, and passes the selected items
 * to onSelectionChanged.
 */
package com.zallafen.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.util.StringUtil
import com.zallafen.android.R
import com.zallafen.android.network.model.DiscountCourseItem

class DiscountCourseSection : LinearLayout {

    /**
     * This constructor skips init, so selection stays multiple and the title keeps the inflated
     * layout's text.
     */
    constructor(context: Context) : super(context) {
        setBackgroundResource(R.drawable.white_corner_8dp)
        orientation = VERTICAL
        inflate(context, R.layout.discount_course_section, this)
        setPadding(0, 0, 0, SizeUtils.dp2px(20f))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundResource(R.drawable.white_corner_8dp)
        orientation = VERTICAL
        inflate(context, R.layout.discount_course_section, this)
        setPadding(0, 0, 0, SizeUtils.dp2px(20f))
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setBackgroundResource(R.drawable.white_corner_8dp)
        orientation = VERTICAL
        inflate(context, R.layout.discount_course_section, this)
        setPadding(0, 0, 0, SizeUtils.dp2px(20f))
        init(attrs)
    }

    /**
     * Kept in the same order as the trailing row views, and replaced only by addCourse.
     */
    private val courseList = mutableListOf<DiscountCourseItem>()

    /**
     * 是否单选
     */
    private var singleSelection = false

    /**
     * Gets a fresh filtered list after each click; clearSelection does not call it.
     */
    var onSelectionChanged: ((List<DiscountCourseItem>) -> Unit)? = null

    /**
     * Kotlin runs property initializers before any secondary constructor body, so the false
     * default is set first and this assignment is not overwritten.
     */
    private fun init(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscountCourseSection)
        // index 0: single-selection flag
        singleSelection = typedArray.getBoolean(0, false)
        // If the title attribute is missing, the title is set to empty text.
        val title = typedArray.getString(R.styleable.DiscountCourseSection_title) ?: ""
        typedArray.recycle()
        findViewById<TextView>(R.id.tvTitle)?.text = title
    }

    /**
     * 备注提示
     */
    fun setTip(text: String) {
        findViewById<TextView>(R.id.tvTip)?.apply {
            // An empty tip hides the view, and any other tip shows it.
            isVisible = text.isNotEmpty()
            this.text = text
        }
    }

    fun addCourse(list: List<DiscountCourseItem>) {
        // Rows from an earlier call are the last courseList.size children; they go before the
        // list is replaced, so each row's captured index matches the list.
        removeViews(childCount - courseList.size, courseList.size)
        this.courseList.clear()
        this.courseList.addAll(list)
        courseList.forEachIndexed { index, item ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_discount_course, this, false)
            // Rows show any isSelected flag the incoming items already carry.
            update(view, item)
            view.setOnClickListener {
                onItemClick(it, index)
            }
            addView(view)
        }
    }

    /**
     * 清空选中的课程
     */
    fun clearSelection() {
        val startIndex = childCount - courseList.size
        courseList.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                val view = getChildAt(startIndex + index)
                update(view, item)
            }
        }
    }

    private fun onItemClick(view: View, index: Int) {
        val item = courseList[index]
        // In single mode, clicking the row that is already selected deselects it and leaves no
        // selection.
        item.isSelected = !item.isSelected
        update(view, item)
        if (singleSelection) {
            val startIndex = childCount - courseList.size
            courseList.forEachIndexed { i, it ->
                if (i != index && it.isSelected) {
                    it.isSelected = false
                    val itemView = getChildAt(startIndex + i)
                    update(itemView, it)
                }
            }
        }
        // If nothing is selected, the callback gets an empty list.
        onSelectionChanged?.invoke(courseList.filter {
            it.isSelected
        })
    }

    private fun update(view: View, item: DiscountCourseItem) {
        // Copies the item's flag onto the row and both labels, so all three show the same selected
        // state.
        view.isSelected = item.isSelected
        view.findViewById<TextView>(R.id.item_discount_course_name)?.run {
            text = item.name
            isSelected = item.isSelected
        }
        view.findViewById<TextView>(R.id.item_discount_course_price)?.run {
            text = StringUtil.formatPrice("￥%s", item.price)
            isSelected = item.isSelected
        }
    }
}
