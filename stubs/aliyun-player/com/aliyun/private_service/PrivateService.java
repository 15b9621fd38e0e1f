// Stand-in for Aliyun Player SDK: the private (encryption) service set-up.
package com.aliyun.private_service;

import android.content.Context;

public class PrivateService {
    /** The stand-in player decrypts nothing, so there is nothing to set up. */
    public static void initService(Context context, String filePath) {
    }
}
