package com.quavonex.player;

/**
 * The player account string is used as given: this hands its input back unchanged.
 */
class Util {
    /**
     * The input is returned as it is, so null stays null.
     */
    static String s(String s) {
        return s;
    }
}
