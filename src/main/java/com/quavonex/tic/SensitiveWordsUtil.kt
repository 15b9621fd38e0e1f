package com.quavonex.tic

/**
 * Masks the sensitive words of chat text; the classroom screens fill the list from the server.
 */
object SensitiveWordsUtil {

    val sensitiveWordList = mutableListOf<String>()

    /**
     * Each listed word found in the content is replaced by as many asterisks as it has chars.
     */
    fun replaceSensitiveWords(content: String): String {
        var result = content
        // Words apply in list order to the already masked text. For example, [ab, abc] on abcd
        // gives **cd.
        for (word in sensitiveWordList) {
            if (word.isNotEmpty() && result.contains(word)) {
                result = result.replace(word, "*".repeat(word.length))
            }
        }
        return result
    }
}
