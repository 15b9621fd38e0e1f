/*
 * Callbacks the classroom raises to outside code for mute changes, being kicked out, class start
 * and end, leaving, IM login failure, joining the group, and live render start and end. Every
 * method has an empty default body, so implementers override only those they need.
 */
package com.quavonex.tic.ui.classroom

/**
 * 课堂需要给外界传递的数据的回调
 */
interface InteractiveClassroomListener {
    /**
     * 被禁言，或是取消禁言
     */
    fun onMuteOrCancel(mute: Boolean) {

    }

    /**
     * 学生被踢出
     */
    fun onKickout() {

    }

    fun onKickoutFromRoom() {

    }

    /**
     * 课程开始了
     */
    fun onClassStart() {

    }

    /**
     * 课程结束
     */
    fun onClassEnd() {

    }

    /**
     * 离开课程
     */
    fun onLeaveClass() {

    }

    /**
     * IM 登录失败
     */
    fun onLoginFailed() {

    }

    /**
     * 加入房间
     */
    fun onJoinGroup() {

    }

    /**
     * 直播画面开始渲染
     */
    fun onLiveRenderStart() {

    }

    /**
     * 直播画面渲染结束
     */
    fun onLiveRenderEnd() {

    }
}
