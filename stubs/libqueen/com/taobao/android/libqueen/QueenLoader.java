// Stand-in for Aliyun Queen beauty SDK (libqueen): loads the native engine library.
package com.taobao.android.libqueen;

class QueenLoader {
    static Throwable sThrowable;

    /** Returns false, keeping the cause in sThrowable, when the native library is not there. */
    static boolean initialize() {
        try {
            System.loadLibrary("queen-engine");
            return true;
        } catch (Throwable t) {
            sThrowable = t;
            return false;
        }
    }
}
