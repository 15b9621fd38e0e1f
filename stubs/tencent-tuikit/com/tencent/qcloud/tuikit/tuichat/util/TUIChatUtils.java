// Stand-in for Tencent TUIKit (TUIChat): callback helpers.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class TUIChatUtils {
    public static <T> void callbackOnSuccess(IUIKitCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static <T> void callbackOnError(IUIKitCallback<T> callback, String module, int errCode, String desc) {
        if (callback != null) {
            callback.onError(module, errCode, desc);
        }
    }
}
