/*
 * Builds one RenderView that uses a SurfaceView and forwards its first-frame, error and loading
 * callbacks to lambdas set through the setters. Every control call goes through getCoreView(), so
 * all of them do nothing once onDestroy has released and cleared the view. A source is loaded in a
 * fixed order: auto-play on, source set, then prepare; the prepared callback then starts playback
 * itself.
 */
package com.quavonex.streamplayer.view.player

import android.content.Context
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource
import com.quavonex.streamplayer.view.render.RenderView

/**
 * 阿里播放器简单封装
 */
class PlayerCoreWrapper(context: Context) {

    /**
     * Each slot holds one lambda, and a later setter call replaces it. An empty slot makes the
     * matching event a no-op.
     */
    private var onFirstFrameStartListener: (() -> Unit)? = null
    private var onErrorListener: ((ErrorInfo) -> Unit)? = null
    private var onLoadingStartListener: (() -> Unit)? = null
    private var onLoadingProgressListener: ((Int) -> Unit)? = null
    private var onLoadingEndListener: (() -> Unit)? = null

    /**
     * Written by the state-change callback and by stop(); nothing in this class reads it back.
     */
    private var mPlayerState: Int = 0

    private var renderView: RenderView? = null
        get() = field

    /**
     * The callbacks read the listener fields when an event fires, so the setters may be called
     * after construction.
     */
    init {
        renderView = RenderView(context).apply {
            setPlayerConfig(playerConfig)
            setSurfaceType(RenderView.SurfaceType.SURFACE_VIEW)
            setOnRenderingStartListener {
                onFirstFrameStartListener?.invoke()
            }
            setOnStateChangedListener {
                mPlayerState = it
            }
            // Copies the duration, converted to Int, into mediaInfo.duration. It then starts
            // playback without waiting for any caller.
            setOnPreparedListener {
                mediaInfo.duration = duration.toInt()
                getCoreView()?.start()
            }
            setOnErrorListener {
                onErrorListener?.invoke(it)
            }
            setOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                override fun onLoadingBegin() {
                    onLoadingStartListener?.invoke()
                }

                override fun onLoadingProgress(percent: Int, netSpeed: Float) {
                    onLoadingProgressListener?.invoke(percent)
                }

                override fun onLoadingEnd() {
                    onLoadingEndListener?.invoke()
                }
            })
        }
    }

    fun setOnFirstFrameStartListener(block: () -> Unit) {
        onFirstFrameStartListener = block
    }

    fun setOnErrorListener(block: (ErrorInfo) -> Unit) {
        onErrorListener = block
    }

    fun setOnLoadingStartListener(block: () -> Unit) {
        onLoadingStartListener = block
    }

    fun setOnLoadingProgressListener(block: (Int) -> Unit) {
        onLoadingProgressListener = block
    }

    fun setOnLoadingEndListener(block: () -> Unit) {
        onLoadingEndListener = block
    }

    fun getCoreView(): RenderView? {
        return renderView
    }

    fun prepare() {
        getCoreView()?.prepare()
    }

    fun start() {
        getCoreView()?.start()
    }

    /**
     * The state is set to 5 only while the view still exists, and just before it is stopped.
     */
    fun stop() {
        if (getCoreView() != null) {
            mPlayerState = 5
            getCoreView()?.stop()
        }
    }

    fun clearScreen() {
        getCoreView()?.clearScreen()
    }

    /**
     * Auto-play is enabled before the source is set and prepare is called.
     */
    fun prepareUrlSource(localPath: String) {
        getCoreView()?.setAutoPlay(true)
        val urlSource = UrlSource().apply {
            uri = localPath
        }
        setDataSource(urlSource)
        prepare()
    }

    private fun setDataSource(urlSource: UrlSource) {
        getCoreView()?.setDataSource(urlSource)
    }

    /**
     * From here on, getCoreView() returns null and every wrapper call does nothing.
     */
    fun onDestroy() {
        renderView?.release()
        renderView = null
    }

}
