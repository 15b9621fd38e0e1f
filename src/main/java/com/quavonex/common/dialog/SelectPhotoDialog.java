/*
 * Offers a bottom sheet with camera, gallery and cancel actions and hands each choice to a
 * caller-supplied click listener. newInstance and selectAvatar build the same themed fragment, and
 * selectAvatar adds an isAvatar argument that onCreate reads to pick the wording of the permission
 * explanations. If the needed permission is not yet granted, tapping camera or gallery first shows
 * an explanation dialog; the listener runs after its next button, or at once when the permission
 * is held, and the sheet is dismissed in both paths. The fragment itself never requests the
 * permission.
 */
package com.quavonex.common.dialog;

import android.Manifest;
import android.app.AlertDialog;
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

import com.quavonex.common.R;
import com.quavonex.common.databinding.DialogSelectPhotoBinding;
import com.quavonex.common.util.StringUtil;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectPhotoDialog extends DialogFragment {

    private DialogSelectPhotoBinding binding;
    private View.OnClickListener onCameraClickListener;
    private View.OnClickListener onGalleryClickListener;
    /**
     * Stays false unless the arguments carry isAvatar; it picks the phrase that goes into both
     * explanation texts.
     */
    private boolean isAvatar = false;

    public static SelectPhotoDialog newInstance() {
        Bundle args = new Bundle();
        SelectPhotoDialog fragment = new SelectPhotoDialog();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    public static SelectPhotoDialog selectAvatar() {
        Bundle args = new Bundle();
        args.putBoolean("isAvatar",true);
        SelectPhotoDialog fragment = new SelectPhotoDialog();
        fragment.setArguments(args);
        fragment.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The getBoolean default keeps the field's own false when the key is absent, as it is for
        // newInstance.
        if(getArguments()!=null){
            isAvatar = getArguments().getBoolean("isAvatar",isAvatar);
        }
    }

    public void setOnCameraClickListener(View.OnClickListener onCameraClickListener) {
        this.onCameraClickListener = onCameraClickListener;
    }

    public void setOnGalleryClickListener(View.OnClickListener onGalleryClickListener) {
        this.onGalleryClickListener = onGalleryClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSelectPhotoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width and bottom gravity place the window along the bottom edge; the height
        // attribute is left as the window already has it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.cancel.setOnClickListener(view -> dismiss());
        // PRE is chosen once, when the views are wired, and built into both explanation strings,
        // which the click lambdas capture.
        String PRE = isAvatar?"作为头像":"上传";
        String cameraContent = StringUtil.format("用于拍摄照片%s。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能",PRE);
        binding.camera.setOnClickListener(view -> {
            // Without the camera grant the alert explains first: its cancel button closes only the
            // alert and leaves the sheet open, while next forwards the original view to the
            // listener and closes the sheet.
            if(!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)){
                new AlertDialog.Builder(requireContext())
                        .setTitle("学培课堂需要摄像头权限")
                        .setMessage(cameraContent)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("下一步", (di, i) -> {
                            if (onCameraClickListener != null) {
                                onCameraClickListener.onClick(view);
                            }
                            dismiss();
                        })
                        .show();
            }else {
                if (onCameraClickListener != null) {
                    onCameraClickListener.onClick(view);
                }
                dismiss();
            }
        });
        String GalleryContent = StringUtil.format("用于选择手机中的照片%s。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能",PRE);
        binding.gallery.setOnClickListener(view -> {
            // Same flow as the camera button, but it checks storage read access and uses the
            // gallery listener and text.
            if(!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)){
                new AlertDialog.Builder(getContext())
                        .setTitle("学培课堂需要存储权限")
                        .setMessage(GalleryContent)
                        .setNegativeButton("取消", (di, i) -> {
                        })
                        .setPositiveButton("下一步", (di, i) -> {
                            if (onGalleryClickListener != null) {
                                onGalleryClickListener.onClick(view);
                            }
                            dismiss();
                        })
                        .show();
            }else {
                if (onGalleryClickListener != null) {
                    onGalleryClickListener.onClick(view);
                }
                dismiss();
            }
        });
    }
}
