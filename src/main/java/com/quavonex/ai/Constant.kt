package com.quavonex.ai

/**
 * OPTIONS_LETTER has 26 entries: index 2 gives "C", index 26 throws.
 */
object Constant {
    /**
     * Option letters by option index: index 0 is "A". Answers travel as letters and are kept as indexes.
     */
    val OPTIONS_LETTER = ('A'..'Z').map { it.toString() }
}
