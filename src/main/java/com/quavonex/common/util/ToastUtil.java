/*
 * Thin forwarders to the utilcode ToastUtils: showToast and showShort both show a short toast, and
 * showLong shows a long one.
 */
package com.quavonex.common.util;

import com.blankj.utilcode.util.ToastUtils;

public class ToastUtil {

    public static void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showShort(String msg) {
        ToastUtils.showShort(msg);
    }

    public static void showLong(String msg) {
        ToastUtils.showLong(msg);
    }


}
