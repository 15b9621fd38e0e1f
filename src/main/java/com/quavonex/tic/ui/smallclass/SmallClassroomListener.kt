/*
 * Classroom event callbacks, each with an empty default, so implementers override only what they
 * need.
 */
package com.quavonex.tic.ui.smallclass

interface SmallClassroomListener {
    fun onTeacherCameraRenderStart(){}

    fun onTeacherCameraRenderEnd(){}

    fun onJoinGroup(){}

    fun onLeaveClass(){}

    fun onKickout(){}

    fun onLoginFailed(){}
}
