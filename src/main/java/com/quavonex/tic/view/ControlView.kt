/*
 * A FrameLayout overlay that inflates a control bar with back, screen-mode, danmaku-switch and
 * share buttons plus a message input, and forwards each user action to one ActionListener.
 * Whenever the view becomes visible, a main-looper Handler schedules a single hide message five
 * seconds later, which hides the overlay unless the input has focus. fullscreenMode and
 * smallScreenMode swap which controls are shown, and onMuted/onCancelMuted lock and unlock the
 * input. All three constructors run the same wiring, because each must assign the val hideHandler
 * itself.
 */
package com.quavonex.tic.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.KeyboardUtils
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.tic.R

/**
 * Message code for the pending auto-hide, so hideDelayed can remove it before queueing it again.
 */
private const val WHAT_HIDE = 0

/**
 * Auto-hide delay in milliseconds, so the overlay hides 5 s after it last became visible.
 */
private const val DELAY_TIME = 5000L

class ControlView : FrameLayout {

    /**
     * Every button and the send action go through this; while it is null, taps still update local
     * state but reach no one.
     */
    private var actionListener: ActionListener? = null

    private var etInput: EditText? = null
    private var inputLayout: View? = null
    private var ivScreenMode: ImageView? = null
    private var ivDanmakuSwitch: ImageView? = null
    /**
     * A val, so each constructor has to assign it; it runs on the main looper because it changes
     * view visibility.
     */
    private val hideHandler: Handler

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.tic_control_view, this, true)
        // The empty listener makes the bar clickable, so touches on it are consumed here and don't
        // fall through to views behind the overlay.
        findViewById<View>(R.id.bottomBar).setOnClickListener {  }
        etInput = findViewById(R.id.etInput)
        etInput?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Empty text returns false without a toast, letting the IME handle the action its
                // own way.
                if (etInput?.text.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                // Whitespace-only text such as "   " passes the empty check above, so it ends up
                // here, shows a toast and is not sent.
                if (etInput?.text.isNullOrBlank()) {
                    ToastUtil.showToast("不能发送空白信息")
                    return@setOnEditorActionListener false
                }
                // Text is forwarded first, then the field is cleared and the keyboard hidden;
                // returning true marks the action as handled.
                actionListener?.onSendMessage(etInput?.text.toString())
                etInput?.setText("")
                KeyboardUtils.hideSoftInput(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        inputLayout = findViewById(R.id.inputLayout)
        findViewById<View>(R.id.ivBack).setOnClickListener { actionListener?.onBackPressed() }
        ivScreenMode = findViewById(R.id.ivScreenMode)
        ivScreenMode?.let {
            it.setOnClickListener {
                actionListener?.onScreenModePressed()
            }
        }
        ivDanmakuSwitch = findViewById(R.id.ivDanmakuSwitch)
        ivDanmakuSwitch?.setOnClickListener {
            // Selected state is the switch's only memory: the first tap makes it true and reports
            // true, the next reports false.
            it.isSelected = !it.isSelected
            actionListener?.onDanmakuSwitch(it.isSelected)
        }
        findViewById<View>(R.id.ivShare).setOnClickListener {
            // The tap is forwarded only if Utils.isValid accepts the view; otherwise it is
            // ignored.
            if (!Utils.isValid(it)) {
                return@setOnClickListener
            }
            actionListener?.onShareClicked()
        }
        hideHandler = object : Handler(Looper.getMainLooper()) {

            override fun handleMessage(msg: Message) {
                // When the input has focus, the overlay stays visible; nothing else is queued, so
                // it hides only after visibility turns VISIBLE again and restarts the timer. A
                // null etInput also skips the hide.
                etInput?.takeIf { !it.hasFocus() }?.let { this@ControlView.visibility = View.INVISIBLE }
                super.handleMessage(msg)
            }
        }
    }

    /**
     * Runs the same wiring as the one-argument constructor, keeping the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.tic_control_view, this, true)
        findViewById<View>(R.id.bottomBar).setOnClickListener {  }
        etInput = findViewById(R.id.etInput)
        etInput?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (etInput?.text.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                if (etInput?.text.isNullOrBlank()) {
                    ToastUtil.showToast("不能发送空白信息")
                    return@setOnEditorActionListener false
                }
                actionListener?.onSendMessage(etInput?.text.toString())
                etInput?.setText("")
                KeyboardUtils.hideSoftInput(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        inputLayout = findViewById(R.id.inputLayout)
        findViewById<View>(R.id.ivBack).setOnClickListener { actionListener?.onBackPressed() }
        ivScreenMode = findViewById(R.id.ivScreenMode)
        ivScreenMode?.let {
            it.setOnClickListener {
                actionListener?.onScreenModePressed()
            }
        }
        ivDanmakuSwitch = findViewById(R.id.ivDanmakuSwitch)
        ivDanmakuSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            actionListener?.onDanmakuSwitch(it.isSelected)
        }
        findViewById<View>(R.id.ivShare).setOnClickListener {
            if (!Utils.isValid(it)) {
                return@setOnClickListener
            }
            actionListener?.onShareClicked()
        }
        hideHandler = object : Handler(Looper.getMainLooper()) {

            override fun handleMessage(msg: Message) {
                etInput?.takeIf { !it.hasFocus() }?.let { this@ControlView.visibility = View.INVISIBLE }
                super.handleMessage(msg)
            }
        }
    }

    /**
     * Runs the same wiring again, also passing the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.tic_control_view, this, true)
        findViewById<View>(R.id.bottomBar).setOnClickListener {  }
        etInput = findViewById(R.id.etInput)
        etInput?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (etInput?.text.isNullOrEmpty()) {
                    return@setOnEditorActionListener false
                }
                if (etInput?.text.isNullOrBlank()) {
                    ToastUtil.showToast("不能发送空白信息")
                    return@setOnEditorActionListener false
                }
                actionListener?.onSendMessage(etInput?.text.toString())
                etInput?.setText("")
                KeyboardUtils.hideSoftInput(v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        inputLayout = findViewById(R.id.inputLayout)
        findViewById<View>(R.id.ivBack).setOnClickListener { actionListener?.onBackPressed() }
        ivScreenMode = findViewById(R.id.ivScreenMode)
        ivScreenMode?.let {
            it.setOnClickListener {
                actionListener?.onScreenModePressed()
            }
        }
        ivDanmakuSwitch = findViewById(R.id.ivDanmakuSwitch)
        ivDanmakuSwitch?.setOnClickListener {
            it.isSelected = !it.isSelected
            actionListener?.onDanmakuSwitch(it.isSelected)
        }
        findViewById<View>(R.id.ivShare).setOnClickListener {
            if (!Utils.isValid(it)) {
                return@setOnClickListener
            }
            actionListener?.onShareClicked()
        }
        hideHandler = object : Handler(Looper.getMainLooper()) {

            override fun handleMessage(msg: Message) {
                etInput?.takeIf { !it.hasFocus() }?.let { this@ControlView.visibility = View.INVISIBLE }
                super.handleMessage(msg)
            }
        }
    }

    fun setActionListener(l: ActionListener) {
        this.actionListener = l
    }

    /**
     * Called for this view and for visibility changes of its ancestors; any change to VISIBLE
     * restarts the five-second countdown, while INVISIBLE leaves a pending hide queued.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            hideDelayed()
        }
    }

    fun show() {
        setVisibility(View.VISIBLE)
    }

    fun hide() {
        setVisibility(View.INVISIBLE)
    }

    /**
     * The exit icon is set even though the button is then GONE; in this mode the danmaku switch
     * and input are shown instead.
     */
    fun fullscreenMode() {
        ivScreenMode?.setImageResource(R.drawable.ic_fullscreen_exit)
        ivScreenMode?.visibility = View.GONE
        ivDanmakuSwitch?.visibility = View.VISIBLE
        showInput()
    }

    /**
     * Reverses fullscreenMode; the input becomes INVISIBLE rather than GONE, so it keeps its
     * layout space.
     */
    fun smallScreenMode() {
        ivScreenMode?.setImageResource(R.drawable.ic_tic_expand_screen)
        ivScreenMode?.visibility = View.VISIBLE
        ivDanmakuSwitch?.visibility = View.GONE
        hideInput()
    }

    private fun showInput() {
        inputLayout?.apply {
            visibility = View.VISIBLE
        }
    }

    private fun hideInput() {
        inputLayout?.apply {
            visibility = View.INVISIBLE
        }
    }

    /**
     * Clears any draft so that nothing typed before the mute stays in the disabled field.
     */
    fun onMuted() {
        etInput?.isEnabled = false
        etInput?.setText("")
        etInput?.hint = "禁言中"
    }

    /**
     * Re-enables input but does not restore the text that onMuted cleared.
     */
    fun onCancelMuted() {
        etInput?.isEnabled = true
        etInput?.hint = "说点什么呢"
    }

    interface ActionListener {
        fun onBackPressed()
        fun onScreenModePressed()
        fun onDanmakuSwitch(show: Boolean)
        fun onSendMessage(msg: String)
        fun onShareClicked()
    }

    /**
     * Removing first keeps at most one hide pending, so repeated shows push the hide back to 5 s
     * after the latest one.
     */
    private fun hideDelayed() {
        hideHandler.removeMessages(WHAT_HIDE)
        hideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME)
    }
}
