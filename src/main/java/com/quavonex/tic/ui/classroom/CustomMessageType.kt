/*
 * Kinds of custom classroom message: screen, board, camera, audio, class start and finish.
 */
package com.quavonex.tic.ui.classroom

/**
 * 自定义消息的格式
 */
enum class CustomMessageType {
    OPEN_SCREEN,
    CLOSE_SCREEN,
    OPEN_BOARD,
    OPEN_CAMERA,
    CLOSE_CAMERA,

    OPEN_AUDIO,
    CLOSE_AUDIO,

    START_CLASS,
    FINISH_CLASS,
    ;
}
