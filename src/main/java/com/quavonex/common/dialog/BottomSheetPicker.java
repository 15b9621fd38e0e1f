/*
 * Shows a titled list picker as a full-width sheet pinned to the bottom of the screen and reports
 * the chosen entry. newInstance stores the title in the arguments, and the caller supplies the
 * list and a confirm listener through the setters before showing it. Inflation, window sizing in
 * onStart and view wiring in onActivityCreated follow the fragment lifecycle. Confirm passes the
 * wheel's current item and index to the listener and closes the sheet, while cancel only closes
 * it.
 */
package com.quavonex.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavonex.common.databinding.BottomSheetPickerBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetPicker extends DialogFragment {

    private BottomSheetPickerBinding binding;
    private List<String> items = new ArrayList<>();
    private String title;
    private OnConfirmListener confirmListener;
    /**
     * The wheel's starting index; nothing here changes it from 0, so the wheel opens on the first
     * item.
     */
    private int currentPosition = 0;

    public static BottomSheetPicker newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        BottomSheetPicker fragment = new BottomSheetPicker();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be called before onActivityCreated, because the list reaches the wheel only there; a
     * later call just replaces this field.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        title = getArguments().getString("title");
        binding = BottomSheetPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutParams();
    }

    /**
     * Called from onStart, when the dialog and its window exist: it stretches the window to the
     * screen width, fits its height to the content and anchors it to the bottom edge.
     */
    public void setLayoutParams() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        // A transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.tvTitle.setText(title);
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(view -> confirm());
        binding.wheelView.setItems(items, currentPosition);
    }

    private void confirm() {
        if(confirmListener!=null){
            // Without a listener the choice is dropped, but the sheet still closes.
            confirmListener.onConfirm(binding.wheelView.getSelectedItem(),binding.wheelView.getSelectedPosition());
        }
        dismiss();
    }

    public interface OnConfirmListener{
        void onConfirm(String item,int position);
    }
}
