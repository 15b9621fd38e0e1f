// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): a one-line comment field that opens an input dialog.
package com.aliyun.roompaas.uibase.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Subclasses name the layout, the field in it, the dialog hint and colours. */
public abstract class DialogInputView extends FrameLayout {
    private static final int MAX_LENGTH = 50;

    protected TextView commentInput;
    private boolean inputEnabled = true;

    public DialogInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getDefaultLayoutResId(), this, true);
        commentInput = findViewById(respondingEditTextId());
        setInputEnabled(true);
        commentInput.setOnClickListener(v -> {
            if (inputEnabled) {
                onRespondingViewClicked();
                showInputDialog();
            }
        });
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
        commentInput.setTextColor(ContextCompat.getColor(getContext(), enabled ? inputEnabledColor() : inputDisabledColor()));
    }

    private void showInputDialog() {
        EditText editText = new EditText(getContext());
        editText.setHint(inputHintInDialog());
        new AlertDialog.Builder(getContext())
                .setView(editText)
                .setPositiveButton("发送", (d, w) -> {
                    String text = editText.getText().toString().trim();
                    if (text.isEmpty()) {
                        onSendClickContentEmpty();
                    } else if (text.length() > MAX_LENGTH) {
                        onCommentLenReachLimit(text.length());
                    } else {
                        onCommentSubmit(text);
                    }
                })
                .show();
    }

    public void destroy() {
        commentInput.setOnClickListener(null);
    }

    protected abstract boolean immersiveInsteadOfShowingStatusBar();

    protected abstract int getDefaultLayoutResId();

    protected abstract int respondingEditTextId();

    protected abstract int inputHintInDialog();

    protected abstract void onRespondingViewClicked();

    protected abstract void onCommentLenReachLimit(int contentLen);

    protected abstract void onSendClickContentEmpty();

    protected abstract void onCommentSubmit(String comment);

    protected abstract int inputDisabledColor();

    protected abstract int inputEnabledColor();
}
