/*
 * Shows a control overlay that hides itself five seconds after it becomes visible, unless its text
 * input has focus, and passes back, screen-mode, share and send-message actions to one registered
 * ActionListener. Each constructor inflates the same layout and wires the same listeners.
 * fullscreenMode and smallScreenMode switch the input row and the screen-mode icon, and onMuted
 * and onCancelMuted turn typing off and on. Any switch to VISIBLE restarts the hide timer on the
 * main looper.
 */
package com.quavonex.classroom.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.quavonex.classroom.R
import com.quavonex.common.util.ToastUtil

/**
 * Message code for the only kind of message hideHandler handles; removeMessages uses it to cancel
 * a pending hide.
 */
private const val WHAT_HIDE = 0
/**
 * Hide delay in milliseconds, counted from the latest switch to VISIBLE.
 */
private const val DELAY_TIME = 5000L

class ControlView : FrameLayout {

  /**
   * Runs on the main looper so it can change view visibility. When the timer fires, the view hides
   * only if hasFocus() is false. With focus, or with no etInput (null is not equal to false), the
   * view stays visible and no new hide is queued until the next switch to VISIBLE.
   */
  private val hideHandler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
      Log.d("ccc", "ControlView.handleMessage: hasFocus = ${etInput?.hasFocus()}")
      if (etInput?.hasFocus() == false) {
        this@ControlView.visibility = View.INVISIBLE
      }
      super.handleMessage(msg)
    }
  }

  private var ivScreenMode: ImageView? = null
  private var etInput: EditText? = null
  private var inputLayout: View? = null

  private var actionListener: ActionListener? = null
  private var isMuted = false


  constructor(context: Context): super(context) {
    LayoutInflater.from(context).inflate(R.layout.control_view, this, true)

    etInput = findViewById(R.id.etInput)
    // Handles only the IME send action. Returning false for other actions or rejected text leaves
    // the keyboard's default handling in place.
    etInput?.setOnEditorActionListener { textView, actionId, keyEvent ->
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        // Empty text is ignored without a message, while whitespace-only text such as "  " passes
        // this check and shows a toast below.
        if (etInput?.text.isNullOrEmpty()) return@setOnEditorActionListener false
        if (etInput?.text?.isBlank() != false) {
          ToastUtil.showToast("不能发送空白信息")
          return@setOnEditorActionListener false
        }
        actionListener?.onSendMessage(etInput?.text.toString())
        // The field is cleared and the keyboard closed only after a successful send.
        etInput?.setText("")
        KeyboardUtils.hideSoftInput(textView)
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }
    inputLayout = findViewById(R.id.inputLayout)

    findViewById<View>(R.id.ivBack).setOnClickListener {
      actionListener?.onBackPressed()
    }
    ivScreenMode = findViewById(R.id.ivScreenMode)
    ivScreenMode?.setOnClickListener {
      actionListener?.onScreenModePressed()
    }
    findViewById<View>(R.id.ivShare).setOnClickListener{
      // DebouncingUtils drops repeated taps on the same view within its debounce window, so a
      // quick double tap starts one share.
      if (!DebouncingUtils.isValid(it)) return@setOnClickListener
      actionListener?.onShareClicked()
    }
  }

  /**
   * Same inflation and wiring as the single-argument constructor; this is the constructor used
   * when the view is inflated from XML.
   */
  constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
    LayoutInflater.from(context).inflate(R.layout.control_view, this, true)

    etInput = findViewById(R.id.etInput)
    etInput?.setOnEditorActionListener { textView, actionId, keyEvent ->
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        if (etInput?.text.isNullOrEmpty()) return@setOnEditorActionListener false
        if (etInput?.text?.isBlank() != false) {
          ToastUtil.showToast("不能发送空白信息")
          return@setOnEditorActionListener false
        }
        actionListener?.onSendMessage(etInput?.text.toString())
        etInput?.setText("")
        KeyboardUtils.hideSoftInput(textView)
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }
    inputLayout = findViewById(R.id.inputLayout)

    findViewById<View>(R.id.ivBack).setOnClickListener {
      actionListener?.onBackPressed()
    }
    ivScreenMode = findViewById(R.id.ivScreenMode)
    ivScreenMode?.setOnClickListener {
      actionListener?.onScreenModePressed()
    }
    findViewById<View>(R.id.ivShare).setOnClickListener{
      if (!DebouncingUtils.isValid(it)) return@setOnClickListener
      actionListener?.onShareClicked()
    }
  }

  /**
   * Same inflation and wiring again, with a default style attribute.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.control_view, this, true)
    
    etInput = findViewById(R.id.etInput)
    etInput?.setOnEditorActionListener { textView, actionId, keyEvent ->
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        if (etInput?.text.isNullOrEmpty()) return@setOnEditorActionListener false
        if (etInput?.text?.isBlank() != false) {
          ToastUtil.showToast("不能发送空白信息")
          return@setOnEditorActionListener false
        }
        actionListener?.onSendMessage(etInput?.text.toString())
        etInput?.setText("")
        KeyboardUtils.hideSoftInput(textView)
        return@setOnEditorActionListener true
      }
      return@setOnEditorActionListener false
    }
    inputLayout = findViewById(R.id.inputLayout)
    
    findViewById<View>(R.id.ivBack).setOnClickListener {
      actionListener?.onBackPressed()
    }
    ivScreenMode = findViewById(R.id.ivScreenMode)
    ivScreenMode?.setOnClickListener {
      actionListener?.onScreenModePressed()
    }
    findViewById<View>(R.id.ivShare).setOnClickListener{
      if (!DebouncingUtils.isValid(it)) return@setOnClickListener
      actionListener?.onShareClicked()
    }
  }

  /**
   * Only one listener is kept, and a new call replaces the old one. Until the first call, every
   * action is dropped.
   */
  fun setActionListener(l: ActionListener) {
    actionListener = l
  }

  /**
   * changedView may be an ancestor rather than this view, so the timer restarts whenever any view
   * in the chain reports VISIBLE.
   */
  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == VISIBLE) {
      hideDelayed()
    }
  }

  fun show() {
    visibility = VISIBLE
  }

  fun hide() {
    visibility = INVISIBLE
  }

  /**
   * 全屏状态下
   */
  fun fullscreenMode() {
    ivScreenMode?.setImageResource(R.drawable.ic_fullscreen_exit)
    showInput()
  }

  /**
   * 准全屏（小窗）状态下
   */
  fun smallScreenMode() {
    ivScreenMode?.setImageResource(R.drawable.ic_fullscreen)
    // INVISIBLE hides the row but keeps its layout space.
    hideInput()
  }

  private fun showInput() {
    inputLayout?.visibility = VISIBLE
  }

  private fun hideInput() {
    inputLayout?.visibility = INVISIBLE
  }

  fun onMuted() {
    isMuted = true
    // A disabled field accepts no typing and so no send action, until onCancelMuted enables it
    // again.
    etInput?.isEnabled = false
    etInput?.hint = "禁言中"
  }

  fun onCancelMuted() {
    isMuted = false
    etInput?.isEnabled = true
    etInput?.hint = "说点什么呢"
  }


  private fun hideDelayed() {
    // Removing first keeps at most one pending hide. Showing at 0 s and again at 3 s moves the
    // hide from 5 s to 8 s.
    hideHandler.removeMessages(WHAT_HIDE)
    hideHandler.sendEmptyMessageDelayed(WHAT_HIDE, DELAY_TIME)
  }

  interface ActionListener {
    fun onBackPressed()
    fun onScreenModePressed()
    fun onSendMessage(msg: String)
    fun onShareClicked()
  }

}
