/*
 * Manager event callbacks, each defaulting to doing nothing.
 */
package com.quavonex.tic.ui.bigclass

interface InteractiveClassroomListener {
    fun onJoinGroup() {}
    fun onLeaveClass() {}
    fun onKickout() {}
    fun onLoginFailed() {}
}
