/*
 * Masks every occurrence of each word in a shared public list with the same number of asterisks;
 * "bad" becomes "***".
 */
package com.quavonex.chat;

import java.util.ArrayList;
import java.util.List;

public class SensitiveWordsUtil {

    public static List<String> sensitiveWordList = new ArrayList<>();

    public static String replaceSensitiveWords(String content){
        // Words are applied in list order, so a later word overlapping text already masked may no
        // longer match.
        if (sensitiveWordList.isEmpty())return content;
        for (String word : sensitiveWordList) {
            if (content.contains(word))content = content.replace(word,getReplacement(word.length()));
        }
        return content;
    }

    private static String getReplacement(int length) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < length; i++) {
            result.append("*");
        }
        return result.toString();
    }
}
