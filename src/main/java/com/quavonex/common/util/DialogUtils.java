/*
 * Shows a one-off two-button dialog built from a custom layout instead of the builder's own
 * buttons. The title, the message and two text views that act as buttons are filled in. Each
 * button dismisses the dialog before calling its optional listener.
 */
package com.quavonex.common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavonex.common.R;

public class DialogUtils {

    public static void showCustomDialog(Context context, String title, String message, String negativeText,
                                        String positiveText, final View.OnClickListener negativeListener,
                                        final View.OnClickListener positiveListener) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View v = View.inflate(context, R.layout.custom_dialog, null);
        TextView tvTitle = v.findViewById(R.id.custom_dialog_title);
        tvTitle.setText(title);

        TextView tvContent = v.findViewById(R.id.custom_dialog_message);
        tvContent.setText(message);

        TextView cancel = v.findViewById(R.id.custom_dialog_negative);
        cancel.setText(negativeText);
        // Dismisses first, then forwards the clicked view; a null listener just closes the dialog.
        cancel.setOnClickListener(v1 -> {
            dialog.dismiss();
            if (negativeListener != null) {
                negativeListener.onClick(v1);
            }
        });

        TextView ok = v.findViewById(R.id.custom_dialog_positive);
        ok.setText(positiveText);
        ok.setOnClickListener(v12 -> {
            dialog.dismiss();
            if (positiveListener != null) {
                positiveListener.onClick(v12);
            }
        });

        // The dialog is created before the view so both click lambdas can capture it; the view is
        // attached only here, just before showing.
        dialog.setView(v);
        dialog.show();
    }
}
