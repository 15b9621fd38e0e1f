/*
 * Wraps a single AliPlayer, created with the view, in a FrameLayout and passes playback,
 * configuration and listener calls straight through to it. It also gives the player somewhere to
 * draw: setSurfaceType puts in one SurfaceView or TextureView child, and that child's lifecycle
 * callbacks attach the player's display when the surface appears and detach it when the surface
 * goes away. Listeners and settings reach only the player that exists when they are set. After
 * release() the player reference is null, so every later call does nothing and duration reads 0.
 */
package com.quavonex.streamplayer.view.render

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.widget.FrameLayout
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.UrlSource

/**
 * 播放器的渲染视图：持有一个阿里播放器和它的画面。
 */
class RenderView(context: Context) : FrameLayout(context) {

    enum class SurfaceType { SURFACE_VIEW, TEXTURE_VIEW }

    class PlayerConfig {
        var autoPlay = false
    }

    class MediaInfo {
        var duration: Int = 0
    }

    /**
     * Nullable because release() clears it; every member reaches the player through ?., which
     * makes calls after release do nothing instead of failing.
     */
    private var player: AliPlayer? = AliPlayerFactory.createAliPlayer(context)

    var playerConfig = PlayerConfig()
        private set
    val mediaInfo = MediaInfo()

    /**
     * Read from the player on each access rather than cached; gives 0 once the player has been
     * released.
     */
    val duration: Long
        get() = player?.duration ?: 0L

    /**
     * Keeps the caller's object itself, so a later setAutoPlay changes that same instance's
     * autoPlay field as well.
     */
    fun setPlayerConfig(config: PlayerConfig) {
        playerConfig = config
        player?.setAutoPlay(config.autoPlay)
    }

    fun setSurfaceType(type: SurfaceType) {
        // Dropping the previous child first leaves exactly one render view, so calling this again
        // swaps SurfaceView and TextureView instead of stacking them.
        removeAllViews()
        if (type == SurfaceType.SURFACE_VIEW) {
            val view = SurfaceView(context)
            view.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) { player?.setDisplay(holder) }
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) { player?.surfaceChanged() }
                override fun surfaceDestroyed(holder: SurfaceHolder) { player?.setDisplay(null) }
            })
            addView(view)
        } else {
            val view = TextureView(context)
            view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                // Held in the listener so the destroy callback can release the Surface that was
                // built from the texture.
                var surface: Surface? = null
                override fun onSurfaceTextureAvailable(st: SurfaceTexture, width: Int, height: Int) {
                    // TextureView supplies a SurfaceTexture, which is wrapped in a Surface because
                    // the player takes a Surface on this path.
                    surface = Surface(st)
                    player?.setSurface(surface)
                }
                override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, width: Int, height: Int) { player?.surfaceChanged() }
                override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                    // The player is detached before the Surface is released, so it never holds a
                    // released Surface.
                    player?.setSurface(null)
                    surface?.release()
                    surface = null
                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // this callback returns.
                    return true
                }
                override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
            }
            addView(view)
        }
    }

    fun setOnRenderingStartListener(block: () -> Unit) {
        // The caller's lambda is wrapped and registered on the current player, so it has to be set
        // before release() to have any effect.
        player?.setOnRenderingStartListener { block() }
    }

    fun setOnStateChangedListener(block: (Int) -> Unit) {
        player?.setOnStateChangedListener { block(it) }
    }

    fun setOnPreparedListener(block: () -> Unit) {
        player?.setOnPreparedListener { block() }
    }

    fun setOnErrorListener(block: (ErrorInfo) -> Unit) {
        player?.setOnErrorListener { block(it) }
    }

    fun setOnLoadingStatusListener(listener: IPlayer.OnLoadingStatusListener) {
        player?.setOnLoadingStatusListener(listener)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        // Updates the stored config as well as the player, so playerConfig.autoPlay stays in step
        // with the player.
        playerConfig.autoPlay = autoPlay
        player?.setAutoPlay(autoPlay)
    }

    fun setDataSource(source: UrlSource) {
        player?.setDataSource(source)
    }

    fun prepare() {
        player?.prepare()
    }

    fun start() {
        player?.start()
    }

    fun stop() {
        player?.stop()
    }

    fun clearScreen() {
        // Only requests a redraw of this layout; the player and its surface are left untouched.
        invalidate()
    }

    fun release() {
        // The reference is cleared after releasing, so every forwarding method and duration fall
        // back to doing nothing or 0.
        player?.release()
        player = null
    }
}
