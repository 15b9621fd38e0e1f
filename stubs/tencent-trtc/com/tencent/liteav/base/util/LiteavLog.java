// Stand-in for Tencent LiteAV TRTC SDK: log switches.
package com.tencent.liteav.base.util;

public class LiteavLog {
    /** The stand-in writes no console log, so there is nothing to switch. */
    public static void nativeSetConsoleLogEnabled(boolean enabled) {
    }
}
