/*
 * Callback for one received custom message, given as its type.
 */
package com.quavonex.tic.ui.classroom

/**
 * 收到自定义消息的监听器
 */
interface CustomMessageListener {
    fun onReceiveMessage(type: CustomMessageType)
}
