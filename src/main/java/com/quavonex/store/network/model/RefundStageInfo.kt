/*
 * Refund stage heading with detail lines that message joins into one text.
 */
package com.quavonex.store.network.model

data class RefundStageInfo(
    val title: String,
    val additional: String?,
    val content: List<String>?
) {
    /**
     * Each content line ends in a newline before the note is appended, and only one trailing
     * newline is removed: content [a, b] with a null note gives "a\nb", and adding note "n" gives
     * "a\nb\nn".
     */
    val message: String
        get() = StringBuilder().apply {
            content?.forEach { append("$it\n") }
            additional?.apply { append(this) }
        }.toString().removeSuffix("\n")
}
