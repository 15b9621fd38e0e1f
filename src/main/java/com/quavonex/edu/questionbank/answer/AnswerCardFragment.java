/*
 * Bottom-sheet dialog that lists every question as an AnswerCardAdapter cell, so the user can jump
 * to a question or submit. Both actions go back to the host through listener callbacks, and then
 * the dialog dismisses itself. The host passes the question list and mode through newInstance,
 * registers listeners before any click, and calls setCurrentIndex to move the highlight. The
 * adapter is created once per fragment instance and reattached whenever the view is rebuilt.
 */
package com.quavonex.edu.questionbank.answer;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.databinding.DialogAnswerCardBinding;

import java.util.List;

public class AnswerCardFragment extends DialogFragment {

    private DialogAnswerCardBinding binding;
    private List<QuestionBean> questionList;
    private AnswerCardAdapter adapter;
    private int answerMode;

    /**
     * The mode goes into the arguments bundle, but the list is kept only in the field. The adapter
     * therefore uses the caller's own list instance and sees later changes to it.
     */
    public static AnswerCardFragment newInstance(List<QuestionBean> questionList, int answerMode) {
        Log.d("ccc", "AnswerCardFragment.newInstance: ============ ");
        Bundle bundle = new Bundle();
        bundle.putInt("answer_mode", answerMode);
        AnswerCardFragment fragment = new AnswerCardFragment();
        fragment.setQuestionList(questionList);
        fragment.setArguments(bundle);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

    private OnItemClickListener onItemClickListener;
    private OnSubmitListener onSubmitListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSubmitListener(OnSubmitListener onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

    /**
     * Does nothing until initRecyclerView has built the adapter.
     */
    public void setCurrentIndex(int position) {
        if (adapter != null) {
            adapter.setCurrentIndex(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to mode 2 when the argument is absent.
        answerMode = getArguments().getInt("answer_mode", 2);
        binding = DialogAnswerCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutParams();
    }

    /**
     * Runs from onStart, once the dialog window exists. The sheet spans the full width and 66
     * percent of screen height, anchored at the bottom on a transparent background; a 1920 px
     * screen gives (int) 1267.2 = 1267 px.
     */
    private void setLayoutParams() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        params.height = (int) (displayMetrics.heightPixels * 0.66);
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        binding.root.setOnClickListener(view -> dismiss());
        // Swallow clicks on the content so they don't reach the dismissing root
        binding.contentLayout.setOnClickListener(view -> {

        });
        // The submit listener runs before dismiss, while the dialog is still attached.
        binding.btnSubmit.setOnClickListener(v -> {
            if (onSubmitListener != null) {
                onSubmitListener.onSubmit();
            }
            dismiss();
        });
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift in
        // mode 1.
        if (answerMode == 1) {
            binding.btnSubmit.setVisibility(View.INVISIBLE);
        }
    }

    private void initRecyclerView() {
        Log.d("ccc", "AnswerCardFragment.initRecyclerView: ============ ");
        // Reusing the existing adapter keeps its highlight index when the view is recreated.
        if (adapter == null) {
            adapter = new AnswerCardAdapter(questionList, answerMode);
        }
        binding.recyclerView.setAdapter(adapter);
        // The position reported is the adapter position, which is the question's index in the
        // shared list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            dismiss();
        });
    }
}
