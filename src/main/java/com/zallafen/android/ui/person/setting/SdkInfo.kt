package com.zallafen.android.ui.person.setting

/**
 * One third-party SDK entry; link is shown as text by SdkAdapter.
 */
data class SdkInfo(
    val name: String,
    val company: String,
    val info: String,
    val purpose: String,
    val usage: String,
    val type: String,
    val link: String,
)
