// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): clipboard.
package com.aliyun.roompaas.uibase.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
    /** Returns 0 when copied, -1 when there is no clipboard. */
    public static int copyText(String text) {
        Context context = AppUtil.context();
        ClipboardManager manager = context == null ? null
                : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return -1;
        }
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return 0;
    }
}
