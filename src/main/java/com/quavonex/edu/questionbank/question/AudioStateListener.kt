/*
 * Callbacks that AudioPlayer invokes for start, pause, preparation with duration, and playback
 * progress.
 */
package com.quavonex.edu.questionbank.question

interface AudioStateListener {
    fun onStart()
    fun onPause()
    fun onPrepared(position: Int, duration: Long)
    fun onProgress(progress: Long)
}
