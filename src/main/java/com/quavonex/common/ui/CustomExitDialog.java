/*
 * A message dialog with a title and two text buttons. The caller sets title, message, labels and
 * listeners before showing it, and onViewCreated copies them into the views. A button with null
 * text is hidden but keeps its space, and its listener is still attached if one was given.
 * onResume makes the window 90% of the screen width, with height set by content and a rounded
 * white drawable as the window background. The values live only in fields, never in the arguments
 * Bundle.
 */
package com.quavonex.common.ui;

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
import com.quavonex.common.R;

public class CustomExitDialog extends DialogFragment {
    private View.OnClickListener mPositiveButtonListener;
    private CharSequence mPositiveButtonText;
    private CharSequence mNegativeButtonText;
    /**
     * Default message and an empty title are used when their setters are not called; the title
     * view then shows no text but still takes its layout space.
     */
    private CharSequence message = "提示";
    private View.OnClickListener mNegativeButtonListener;
    private CharSequence title = "";

    public static CustomExitDialog newInstance() {
        Bundle args = new Bundle();
        CustomExitDialog fragment = new CustomExitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_exit_dialog, container, false);
    }

    @Override
    public void onResume() {
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The cast truncates: a 1080px screen gives 972px, and a 1085px screen gives 976.5, which
        // becomes 976.
        layoutParams.width = (int)(0.9 * ScreenUtils.getScreenWidth());
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
        // The rounded background is set on the window itself, so the layout's corners depend on
        // this drawable.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.white_color_bg_corner_10dp);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This local variable shadows the title field, which is why this.title is needed on the
        // next line.
        TextView title = view.findViewById(R.id.custom_dialog_title);
        title.setText(this.title);
        TextView tvMessage = view.findViewById(R.id.custom_dialog_content);
        tvMessage.setText(message);

        TextView negativeButton = view.findViewById(R.id.custom_dialog_negative_button);
        if (mNegativeButtonText != null) {
            negativeButton.setText(mNegativeButtonText);
        } else {
            // INVISIBLE keeps the button's space, so the other button does not shift into it.
            negativeButton.setVisibility(View.INVISIBLE);
        }
        if (mNegativeButtonListener != null) {
            // No dismiss is added here, so the listener decides whether the dialog closes.
            negativeButton.setOnClickListener(mNegativeButtonListener);
        }

        TextView positiveButton = view.findViewById(R.id.custom_dialog_positive_button);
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
     * Must be called before the view is created; later calls do not update the bound buttons.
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

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}
