/*
 * Wraps an AliPlayer that plays one VidSts source and forwards its events to an
 * AudioStateListener. init must run first to create the player and register its callbacks. prepare
 * then loads a source, and play switches between start and pause only after the prepared callback
 * has fired. isPlaying and prepared are tracked here and reset by stop, which errors, non-looping
 * completion and destroy all call. autoPause and autoResume let a caller pause for a while and
 * resume only if this class did the pausing.
 */
package com.quavonex.edu.questionbank.question

import android.content.Context
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.VidSts
import java.io.File

class AudioPlayer {

    var source: VidSts? = null
    private var listener: AudioStateListener? = null
    private var aliPlayer: AliPlayer? = null
    var isPlaying = false
    private var prepared = false
    private var autoPause = false
    private var currentPosition = 0L
    private var sourceDuration = 0L


    fun setListener(l: AudioStateListener) {
        this.listener = l
    }

    fun init(context: Context) {
        // Repeated calls do nothing, so the callbacks are registered only once per player.
        if (aliPlayer != null) {
            return
        }
        aliPlayer = AliPlayerFactory.createAliPlayer(context)
        aliPlayer?.apply {
            // Caches media in a Media/cache folder under the app's external files directory, with
            // a limit of 200 MB.
            setCacheConfig(CacheConfig().apply {
                mEnable = true
                mDir = context.getExternalFilesDir("")
                    .toString() + File.separator + "Media" + File.separator + "cache" + File.separator
                mMaxDurationS = 100L
                mMaxSizeMB = 200
            })
            setOnErrorListener {
                this@AudioPlayer.stop()
            }
            setOnPreparedListener {
                // Keeps the player's duration so that play can tell when playback has reached the
                // end.
                sourceDuration = duration
                prepared = true
                listener?.onPrepared(0, duration)
            }
            // When looping is off, completion resets state and prepares the same source again, so
            // the next play call works on a freshly prepared stream.
            setOnCompletionListener {
                if (!isLoop) {
                    this@AudioPlayer.stop()
                    listener?.onPause()
                    this@AudioPlayer.prepare()
                }
            }
            setOnInfoListener { infoBean ->
                val code = infoBean.code
                val extraValue = infoBean.extraValue
                if (code == InfoCode.CurrentPosition) {
                    // Positions are clamped to the duration; with a duration of 10000, a reported
                    // 10500 becomes 10000.
                    currentPosition = if (extraValue >= duration) {
                        duration
                    } else {
                        extraValue
                    }
                    listener?.onProgress(currentPosition)
                }
            }
            // 3: started, 4: paused
            setOnStateChangedListener {
                if (it == 3) {
                    listener?.onStart()
                }
                if (it == 4) {
                    listener?.onPause()
                }
            }
        }

    }

    private fun prepare() {
        prepare(source)
    }

    fun prepare(sts: VidSts?) {
        if (sts == null) {
            return
        }
        // Stopping first clears the flags, so the new source stays unprepared until its prepared
        // callback fires.
        if (isPlaying) {
            stop()
        }
        source = sts
        aliPlayer?.setDataSource(sts)
        aliPlayer?.prepare()
    }

    fun play() {
        if (prepared) {
            if (isPlaying) {
                pause()
            } else {
                // At or past the end, playback restarts from 0 through seekTo, which also starts
                // playback.
                if (currentPosition >= sourceDuration) {
                    seekTo(0)
                } else {
                    start()
                }
            }
        }
    }

    fun start() {
        // The flag is set before the player call, and the listener's onStart comes later from the
        // state callback.
        isPlaying = true
        aliPlayer?.start()
    }

    fun pause() {
        isPlaying = false
        aliPlayer?.pause()
    }

    fun stop() {
        isPlaying = false
        prepared = false
        sourceDuration = 0L
        currentPosition = 0L
        aliPlayer?.stop()
    }

    fun seekTo(position: Long) {
        currentPosition = position
        aliPlayer?.seekTo(position, IPlayer.SeekMode.Accurate)
        start()
    }

    fun destroy() {
        // stop runs before release so all flags are reset; afterwards init can create a new
        // player.
        stop()
        aliPlayer?.release()
        aliPlayer = null
    }

    fun autoPause() {
        if (isPlaying) {
            autoPause = true
            pause()
        }
    }

    fun autoResume() {
        if (autoPause) {
            resume()
            autoPause = false
        }
    }

    private fun resume() {
        if (prepared) {
            start()
        }
    }
}
