/*
 * A dialog fragment for leaving a star rating with a written review. The layout is inflated
 * through view binding, the submit handler is wired once the activity exists, and onResume
 * stretches the window to full width. A submit needs a logged-in user and non-empty text; only
 * then does the listener get the text and rating and the dialog close.
 */
package com.quavonex.common.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavonex.common.R;
import com.quavonex.common.app.App;
import com.quavonex.common.databinding.SelectBackEvaluateBinding;
import com.quavonex.common.ui.ActivityJumpUtil;

public class EvaluateDialog extends DialogFragment {

    private OnSubmitListener onSubmitListener;

    private SelectBackEvaluateBinding binding;

    public static EvaluateDialog newInstance() {
        Bundle args = new Bundle();
        EvaluateDialog fragment = new EvaluateDialog();
        fragment.setArguments(args);

        // Applies the bottom-sheet theme through setStyle, which has to run before the dialog is
        // created.
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    public EvaluateDialog() {
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SelectBackEvaluateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.btnSubmit.setOnClickListener(view -> {
            // A logged-out user is sent to login and the dialog stays open with nothing submitted.
            if (!App.getInstance().isLogin()) {
                ToastUtil.showShort("请先登录");
                ActivityJumpUtil.jumpToLogin();
                return;
            }
            android.util.Log.d("ccc", "EvaluateDialog.onActivityCreated: rate = " + binding.ratingBar.getRating());
            if (TextUtils.isEmpty(binding.etContent.getText())) {
                ToastUtil.showShort("请填写评价");
                return;
            }
            if (onSubmitListener != null) {
                // The float rating is truncated, so 3.5 stars is sent as 3.
                onSubmitListener.onSubmit(binding.etContent.getText().toString(), (int) binding.ratingBar.getRating());
            }
            dismiss();
        });
    }

    @Override
    public void onResume() {
        // Relies on getDialog being non-null, which holds while the fragment is shown as a dialog;
        // the attributes are set before super.onResume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        super.onResume();
    }

    public interface OnSubmitListener {
        void onSubmit(String content, int rate);
    }
}
