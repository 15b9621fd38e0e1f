/*
 * Holds the details of one third-party SDK, all as display strings.
 */
package com.zallafen.android.ui.person.setting

data class SdkInfo(
    val title: String,
    val company: String,
    val collectInfo: String,
    val use: String,
    val feature: String,
    val protect: String,
    val link: String,
)
