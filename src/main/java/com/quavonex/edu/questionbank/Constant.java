package com.quavonex.edu.questionbank;

/**
 * Indexes past 25 have no letter, so an option list longer than 26 overruns the array.
 */
public class Constant {
    /**
     * Option letters by option index: index 0 is "A". Answers are kept as indexes and shown as letters.
     */
    public static final String[] OPTIONS_LETTER = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
}
