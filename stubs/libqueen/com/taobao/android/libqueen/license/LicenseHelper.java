// Stand-in for Aliyun Queen beauty SDK (libqueen): the licence check. There is no licence server here, so no licence is ever granted.
package com.taobao.android.libqueen.license;

import com.taobao.android.libqueen.QueenEngine;

public class LicenseHelper {
    private static QueenEngine sQueenEngine;

    public static void setsQueenEngine(QueenEngine engine) {
        sQueenEngine = engine;
    }

    /** Always refuses: a licence can only come from the vendor's licence server. */
    public static boolean checkLicense() {
        return false;
    }
}
