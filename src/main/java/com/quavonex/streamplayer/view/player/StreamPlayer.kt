/*
 * Stacks the player's render view and a PlayerTipsView in one FrameLayout. Player events become
 * tips: the first frame hides both indicators, and a loading phase swaps the loading tip for the
 * buffering tip. An error goes to the registered listener and then triggers a replay. setUrlSource
 * clears the screen, tips and playback before handing the path to the wrapper, which prepares and
 * auto-plays it. The render view is added first, so the tips view sits above it.
 */
package com.quavonex.streamplayer.view.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.aliyun.player.bean.ErrorInfo

class StreamPlayer : FrameLayout {

    /**
     * Created in initCore. After onDestroy the reference stays set, but its render view has been
     * released.
     */
    private var coreWrapper: PlayerCoreWrapper? = null
    private var onErrorListener: ((ErrorInfo) -> Unit)? = null

    private var tipsView: PlayerTipsView? = null

    private var isLocalSource = false

    constructor(context: Context) : super(context) {
        initCore()
        initCoverView()
        initTipsView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initCore()
        initCoverView()
        initTipsView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initCore()
        initCoverView()
        initTipsView()
    }

    fun setOnErrorListener(block: (ErrorInfo) -> Unit) {
        onErrorListener = block
    }

    private fun initCore() {
        coreWrapper = PlayerCoreWrapper(context)
        coreWrapper?.getCoreView()?.let { addView(it) }
        coreWrapper?.apply {
            setOnFirstFrameStartListener {
                hideLoading()
                hideBufferLoading()
            }
            // Each error goes to the listener first and then to replay, which prepares and starts
            // the current source again.
            setOnErrorListener {
                onErrorListener?.invoke(it)
                replay()
            }
            setOnLoadingStartListener {
                sourceVideoPlayerLoadingStart()
            }
            setOnLoadingProgressListener {
                sourceVideoPlayerLoadingProgress(it)
            }
            setOnLoadingEndListener {
                sourceVideoPlayerLoadingEnd()
            }
        }
    }

    /**
     * When buffering begins, the loading tip is hidden so that only the buffering tip shows.
     */
    private fun sourceVideoPlayerLoadingStart() {
        hideLoading()
        showBufferLoading()
    }

    private fun sourceVideoPlayerLoadingProgress(percent: Int) {
        updateBufferLoading(percent)
    }

    /**
     * Both tips are hidden so that neither stays on screen once loading ends.
     */
    private fun sourceVideoPlayerLoadingEnd() {
        hideBufferLoading()
        hideLoading()
    }

    private fun initTipsView() {
        tipsView = PlayerTipsView(context)
        addView(tipsView)
    }

    private fun showBufferLoading() {
        tipsView?.showBufferLoading()
    }

    private fun updateBufferLoading(percent: Int = 0) {
        tipsView?.updateBufferLoading(percent)
    }

    private fun hideBufferLoading() {
        tipsView?.hideBufferLoading()
    }

    private fun initCoverView() {
    }


    private fun showLoading() {
        tipsView?.showLoading()
    }

    private fun hideLoading() {
        tipsView?.hideLoading()
    }


    /**
     * The loading tip shown here stays until the first-frame callback hides it.
     */
    fun replay() {
        showLoading()
        hideBufferLoading()
        coreWrapper?.prepare()
        coreWrapper?.start()
    }

    fun start() {
        coreWrapper?.start()
    }

    /**
     * reset runs first, so the previous playback is stopped and its frame cleared before the new
     * source is prepared.
     */
    fun setUrlSource(localPath: String) {
        isLocalSource = true
        reset()
        prepareUrlSource(localPath)
    }

    private fun prepareUrlSource(localPath: String) {
        coreWrapper?.prepareUrlSource(localPath)
    }

    fun reset() {
        clearScreen()
        tipsView?.hideAll()
        stop()
    }

    fun clearScreen() {
        coreWrapper?.clearScreen()
    }

    fun stop() {
        coreWrapper?.stop()
    }

    /**
     * Playback stops before the wrapper releases its view. Because tipsView is cleared, later tip
     * calls do nothing.
     */
    fun onDestroy() {
        stop()
        coreWrapper?.onDestroy()
        tipsView = null
    }



}
