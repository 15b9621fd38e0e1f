package com.quavonex.tic.ui.classroom

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean

/**
 * 弹幕同步接口
 */
interface DanmakuSyncListener {
    // 获取第一次加载的数据
    fun onMessageListLoad(data: MutableList<TUIMessageBean>)

    // 获取新数据
    fun onMessageAdd(message: TUIMessageBean)
}
