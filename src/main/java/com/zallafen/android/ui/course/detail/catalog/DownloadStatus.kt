package com.zallafen.android.ui.course.detail.catalog

/**
 * 说明：下载状态枚举类
 */
enum class DownloadStatus {

    /**
     * 空闲状态
     */
    Idle,

    /**
     * 准备
     */
    Prepare,

    /**
     * 等待
     */
    Wait,

    /**
     * 下载中
     */
    Start,

    /**
     * 暂停
     */
    Stop,

    /**
     * 下载完成
     */
    Complete,

    /**
     * 错误
     */
    Error,

    /**
     * 已删除
     */
    Delete,

    /**
     * 已下载
     */
    File,
}
