/*
 * Inflates stream_player_tips_view into itself and keeps references to a loading layout, a
 * buffering layout and a buffering-speed text. The players then show or hide those two layouts one
 * at a time or together.
 */
package com.quavonex.streamplayer.view.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.quavonex.streamplayer.R

/**
 * 提示视图
 */
class PlayerTipsView : FrameLayout {

    /**
     * Every constructor fills these right after inflation, so stream_player_tips_view must contain
     * these ids.
     */
    private lateinit var loadingLayout: View
    private lateinit var bufferingLayout: View
    private lateinit var tvBufferingSpeed: TextView

    /**
     * All three constructors repeat the same inflate-and-bind steps, so the view works whether it
     * is built in code or from XML.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.stream_player_tips_view, this)
        loadingLayout = findViewById<View>(R.id.loadingLayout)
        bufferingLayout = findViewById<View>(R.id.bufferingLayout)
        tvBufferingSpeed = findViewById<TextView>(R.id.tvBufferingSpeed)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.stream_player_tips_view, this)
        loadingLayout = findViewById<View>(R.id.loadingLayout)
        bufferingLayout = findViewById<View>(R.id.bufferingLayout)
        tvBufferingSpeed = findViewById<TextView>(R.id.tvBufferingSpeed)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.stream_player_tips_view, this)
        loadingLayout = findViewById<View>(R.id.loadingLayout)
        bufferingLayout = findViewById<View>(R.id.bufferingLayout)
        tvBufferingSpeed = findViewById<TextView>(R.id.tvBufferingSpeed)
    }

    /**
     * Loading
     */
    fun showLoading() {
        loadingLayout.isVisible = true
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout keeps its space inside the frame.
     */
    fun hideLoading() {
        loadingLayout.isInvisible = true
    }

    fun updateBufferLoading(percent: Int) {
    }

    fun showBufferLoading() {
        bufferingLayout.isVisible = true
    }

    /**
     * Also passes 0 to updateBufferLoading, so each new buffering phase starts from zero progress.
     */
    fun hideBufferLoading() {
        bufferingLayout.isInvisible = true
        updateBufferLoading(0)
    }

    /**
     * Hides both layouts at once, but tvBufferingSpeed keeps whatever text it holds.
     */
    fun hideAll() {
        loadingLayout.isInvisible = true
        bufferingLayout.isInvisible = true
    }
}
