/*
 * Receives call outcomes, hang-ups, mute commands, class closing and video-call open or close
 * events.
 */
package com.quavonex.tic.ui.smallclass

interface RoomSignalingListener {
    fun onAccept()
    fun onReject()
    fun onTimeout()
    fun onStudentHangUp(studentId:String)
    fun onForcedHangUp()
    fun muteVideo()
    fun muteAudio()
    fun onCloseClass();

    fun onCloseVideoCall()
    fun onOpenVideoCall()
}
