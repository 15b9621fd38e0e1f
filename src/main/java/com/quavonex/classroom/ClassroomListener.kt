package com.quavonex.classroom

/**
 * 课堂事件
 */
interface ClassroomListener {

    // 进入课堂
    fun onEnterRoom()

    // 被踢出
    fun onKickout()

    // 结束直播
    fun onClassEnd()

    // 拉流播放失败
    fun onLivePlayerError()

    // 退出课堂
    fun onLeaveClass()

    // 上课
    fun onClassStart()

    // 画面首帧
    fun onLiveRenderStart()
    // 被踢出
    fun onKickoutFromRoom()
}
