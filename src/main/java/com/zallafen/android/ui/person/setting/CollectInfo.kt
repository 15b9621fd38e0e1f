/*
 * Describes one item of collected data; only collected can change after construction.
 */
package com.zallafen.android.ui.person.setting

data class CollectInfo (
    val name: String,
    val type: String,
    val purpose: String,
    val usage: String,
    var collected: Boolean,
)
