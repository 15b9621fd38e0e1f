/*
 * A generic two-button message dialog. The caller creates it with newInstance, sets the message
 * and up to two button labels with click listeners, and then shows it. onViewCreated copies those
 * fields into the inflated layout. The values are kept only in fields, not in the arguments
 * Bundle, so the setters must run before the view is created. onResume makes the window 64dp
 * narrower than the screen and gives it a transparent background, so the layout draws its own
 * shape.
 */
package com.quavonex.common.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;

public class CustomDialogFragment extends DialogFragment {
    /**
     * Shown when setMessage is never called.
     */
    private CharSequence message = "提示";
    private View.OnClickListener mPositiveButtonListener;
    private CharSequence mPositiveButtonText;
    private CharSequence mNegativeButtonText;
    private View.OnClickListener mNegativeButtonListener;

    public static CustomDialogFragment newInstance() {
        Bundle args = new Bundle();
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_dialog, container, false);
    }

    @Override
    public void onResume() {
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Example: a 1080px-wide screen at density 3 gives 1080 − 192 = 888px.
        layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64);
        // Height follows the content, so a long message grows the dialog vertically.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(message);

        MaterialButton negativeButton = view.findViewById(R.id.negative_button);
        if (mNegativeButtonText != null) {
            negativeButton.setText(mNegativeButtonText);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            negativeButton.setVisibility(View.INVISIBLE);
        }
        // The listener is attached even when the button is hidden. Nothing here dismisses the
        // dialog on click, so a listener must call dismiss itself if needed.
        if (mNegativeButtonListener != null) {
            negativeButton.setOnClickListener(mNegativeButtonListener);
        }

        MaterialButton positiveButton = view.findViewById(R.id.positive_button);
        if (mPositiveButtonText != null) {
            positiveButton.setText(mPositiveButtonText);
        } else {
            positiveButton.setVisibility(View.INVISIBLE);
        }
        if (mPositiveButtonListener != null) {
            positiveButton.setOnClickListener(mPositiveButtonListener);
        }
    }

    /**
     * A null text hides this button. Calls made after onViewCreated do not reach the views already
     * bound.
     */
    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        this.mPositiveButtonText = text;
        this.mPositiveButtonListener = listener;
    }

    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        this.mNegativeButtonText = text;
        this.mNegativeButtonListener = listener;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }
}
