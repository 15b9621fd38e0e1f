/*
 * A single callback reporting whether the video call is now open or closed.
 */
package com.quavonex.tic.ui.smallclass

interface VideoCallStateListener {
    fun onVideoCallStateChange(isOpen: Boolean)
}
