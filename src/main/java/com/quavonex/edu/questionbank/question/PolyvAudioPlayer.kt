/*
 * Plays the audio of a question's stem through a PolyvPlayerView and passes its events to an
 * AudioStateListener. init attaches the view once and registers callbacks; prepare loads a vid and
 * token and marks the player unprepared until the view's prepared callback. The playing flag is
 * kept here and decides what play toggles to. autoPause and autoResume let outside code stop and
 * then restore playback only if this class was the one playing. After completion the same source
 * is prepared again so it can be replayed.
 */
package com.quavonex.edu.questionbank.question

import com.quavonex.player.PolyvPlayerView

/**
 * Plays a question's stem audio through a PolyvPlayerView and reports state through
 * AudioStateListener, like AudioPlayer does for the Aliyun player.
 */
class PolyvAudioPlayer {
    private var playerView: PolyvPlayerView? = null
    private var listener: AudioStateListener? = null
    private var vid = ""
    private var token = ""
    /**
     * Set by start and cleared by pause and completion; play() toggles on this flag, not on the
     * view's own state.
     */
    private var playing = false
    private var prepared = false
    /**
     * Set only when autoPause stopped playback, so autoResume won't restart audio the user paused.
     */
    private var autoPause = false
    private var currentPosition = 0

    fun setListener(l: AudioStateListener) {
        this.listener = l
    }

    fun init(view: PolyvPlayerView) {
        // Only the first view is used; later calls do nothing until destroy clears it.
        if (playerView != null) {
            return
        }
        playerView = view
        view.setAutoContinue(false)
        view.setOnPreparedListener {
            prepared = true
            listener?.onPrepared(0, view.duration.toLong())
        }
        view.setOnCompletionListener {
            // The end re-prepares the same source so it can be played again from the start.
            playing = false
            listener?.onPause()
            prepare(vid, token)
        }
        view.setOnDurationChangeListener { position ->
            currentPosition = if (position >= view.duration) view.duration else position
            listener?.onProgress(currentPosition.toLong())
        }
        view.setOnPlayStateChangeListener {
            if (it == PolyvPlayerView.STATE_PLAYING) listener?.onStart()
            if (it == PolyvPlayerView.STATE_PAUSED) listener?.onPause()
        }
    }

    fun prepare(vid: String, token: String) {
        // An empty vid keeps the current source and state.
        if (vid.isEmpty()) {
            return
        }
        playing = false
        prepared = false
        currentPosition = 0
        this.vid = vid
        this.token = token
        playerView?.setVidAndToken(vid, token)
    }

    fun isPlaying() = playing

    /**
     * Toggles play and pause; does nothing until prepared.
     */
    fun play() {
        if (!prepared) return
        if (playing) pause() else start()
    }

    private fun start() {
        playing = true
        playerView?.start()
    }

    fun pause() {
        playing = false
        playerView?.pause()
    }

    /**
     * Seeking always resumes playback afterwards.
     */
    fun seekTo(position: Int) {
        currentPosition = position
        playerView?.seekTo(position)
        start()
    }

    fun autoPause() {
        if (playing) {
            autoPause = true
            pause()
        }
    }

    fun autoResume() {
        if (autoPause) {
            autoPause = false
            // If the source is being prepared again, the resume is dropped, since autoPause was
            // already cleared.
            if (prepared) start()
        }
    }

    fun destroy() {
        pause()
        playerView?.onDestroy()
        // Clearing the view lets a later init attach a new one.
        playerView = null
    }
}
