/*
 * Draws a follow button whose label, icon and colors reflect a follow state, styled by the
 * follow_button_style attribute. The constructors that take attributes read that attribute into
 * buttonStyle, defaulting to 1; the single-argument constructor leaves it at 1. showFollowState
 * first picks the text and icon from the state, then applies the colors for styles 2 and 3. Any
 * other style keeps the colors from the layout.
 */
package com.quavonex.community.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.quavonex.community.R

/**
 * Description：关注按钮
 */
class FollowButton : FrameLayout {
    private val button: MaterialButton

    private var buttonStyle = 1

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.follow_button_view, this)

        button = findViewById(R.id.button)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.follow_button_view, this)

        button = findViewById(R.id.button)

        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.follow_button_view, this)

        button = findViewById(R.id.button)

        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FollowButton)
        buttonStyle = array.getInt(R.styleable.FollowButton_follow_button_style, 1)
        array.recycle()
    }

    /**
     * State 1 counts as followed, and isMyFans matters only then. For example, (1, true) gives no
     * icon and the mutual-follow label, while any other state, such as 0, shows the follow icon
     * and the plain follow label.
     */
    fun showFollowState(followState: Int, isMyFans: Boolean = false) {
        if (followState == 1) {
            button.icon = null
            button.setText(if (isMyFans) "互相关注" else "已关注")
        } else {
            button.icon = ContextCompat.getDrawable(context, R.drawable.ic_community_follow)
            button.setText("关注")
        }

        // Each styled branch sets the text color and icon tint for both states, so a later call
        // with a different state fully overwrites the earlier colors.
        when (buttonStyle) {
            2 -> {
                if (followState == 1) {
                    button.strokeColor = ColorStateList.valueOf(Color.parseColor("#BDC8D5"))
                    val textColor = Color.parseColor("#5C6371")
                    button.setTextColor(Color.parseColor("#5C6371"))
                    button.iconTint = ColorStateList.valueOf(textColor)
                } else {
                    val color = ContextCompat.getColor(context, R.color.colorTheme)
                    button.strokeColor = ColorStateList.valueOf(color)
                    button.setTextColor(color)
                    button.iconTint = ColorStateList.valueOf(color)
                }
            }
            3 -> {
                // Style 3 keeps a white stroke in both states; only the text and icon color
                // change.
                button.strokeColor = ColorStateList.valueOf(Color.WHITE)
                if (followState == 1) {
                    val color = Color.parseColor("#1D2023")
                    button.setTextColor(color)
                    button.iconTint = ColorStateList.valueOf(color)
                } else {
                    val color = ContextCompat.getColor(context, R.color.colorTheme)
                    button.setTextColor(color)
                    button.iconTint = ColorStateList.valueOf(color)
                }
            }
        }
    }
}
