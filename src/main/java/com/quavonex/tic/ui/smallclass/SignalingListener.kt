/*
 * Receives signaling events identified by a nullable group id and student id: new invitations with
 * their type, accepts, rejects, student applications and invitation timeouts.
 */
package com.quavonex.tic.ui.smallclass

interface SignalingListener {
    fun onReceiveNewInvitation(
        groupId: String?,
        studentId: String?,
        signalingType: String
    )

    fun onInviteeAccepted(
        groupId: String?,
        studentId: String?
    )

    fun onInviteeRejected(groupId: String?, studentId: String?)

    // 学生申请回调
    fun onStudentApply(groupId:String?,studentId: String?,nickName:String?)

    // 邀请超时回调
    fun onInvitationTimeout()
}
