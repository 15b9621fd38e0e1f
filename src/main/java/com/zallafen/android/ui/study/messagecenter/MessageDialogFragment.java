/*
 * Shows one message as a full-width dialog with a title, scrollable content and a confirm button.
 * newInstance stores the message in the fragment arguments, onCreateView reads it back, and
 * onViewCreated fills the views. The confirm button closes the dialog and then runs the listener
 * given through setListener, if one was set. Tapping the root view closes the dialog only while it
 * is cancelable.
 */
package com.zallafen.android.ui.study.messagecenter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zallafen.android.R;

public class MessageDialogFragment extends DialogFragment {

    private SystemMessage message;
    private View.OnClickListener listener;

    public static MessageDialogFragment newInstance(SystemMessage message) {
        Bundle args = new Bundle();
        args.putSerializable("message", message);
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read here so that message is set before onViewCreated uses it for the title and content.
        message = (SystemMessage) getArguments().getSerializable("message");
        return inflater.inflate(R.layout.dialog_system_massge, container, false);
    }

    @Override
    public void onResume() {
        // Window attributes are applied in onResume, once the dialog's window exists: full width,
        // height fitted to the content, and a transparent background so only the layout's own
        // drawing shows.
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(wl);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(v -> {
            if (isCancelable()) {
                dismiss();
            }
        });

        // dismiss runs before the listener, so the dialog is already closing when the listener
        // runs.
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });

        ((TextView) view.findViewById(R.id.message_title)).setText(message.getTitle());
        TextView contentTv = view.findViewById(R.id.message_content);
        // Lets long content scroll inside the TextView itself.
        contentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTv.setText(message.getContent());
    }

    public void setListener(View.OnClickListener l) {
        this.listener = l;
    }
}
