// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): confirm and tip dialogs.
package com.aliyun.roompaas.uibase.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Pair;

public class DialogUtil {

    /** Asks to confirm; confirm and cancel run the given actions (either may be null). */
    public static void showCustomDialog(Context context, String title, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton("确定", (d, w) -> run(onConfirm))
                .setNegativeButton("取消", (d, w) -> run(onCancel))
                .show();
    }

    /** Offers up to two named actions and a cancel button. */
    public static void showCustomDialog(Context context, String title, Pair<CharSequence, Runnable> first,
                                        Pair<CharSequence, Runnable> second) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title)
                .setNegativeButton("取消", null);
        if (first != null) {
            builder.setPositiveButton(first.first, (d, w) -> run(first.second));
        }
        if (second != null) {
            builder.setNeutralButton(second.first, (d, w) -> run(second.second));
        }
        builder.show();
    }

    public static void tips(Context context, String message, Runnable onConfirm) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", (d, w) -> run(onConfirm))
                .show();
    }

    private static void run(Runnable action) {
        if (action != null) {
            action.run();
        }
    }
}
