/*
 * Shows the result of a finished answer session: accuracy, correct, incorrect and total counts,
 * and an answer card with one cell per question. The static start method packs the session into
 * Intent extras. onCreate reads them back into fields, then builds the grid, wires the buttons and
 * fills the counts, in that order. The question list passed in is both the grid's data and the
 * denominator for accuracy, so it must hold every question of the session.
 */
package com.quavonex.edu.questionbank.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.quavonex.common.BaseActivity;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.AnswerResultBean;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.databinding.ActivityAnswerResultBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnswerResultActivity extends BaseActivity
{

    private int nodeId;
    private int questionBankType;
    private int searchType;
    private String title;
    private List<QuestionBean> questionList = new ArrayList<>();
    private AnswerResultBean answerResult;
    private ActivityAnswerResultBinding binding;
    private AnswerResultAdapter adapter;

    /**
     * The list and the result bean travel as Serializable extras, so the list's runtime type and
     * its QuestionBean elements must be serializable. The keys must match those read in onCreate,
     * and questionBankType is stored under "node_type".
     */
    public static void start(Context context, String title, int nodeId, int searchType, int questionBankType, AnswerResultBean answerResult, List<QuestionBean> list) {
        Intent i = new Intent(context, AnswerResultActivity.class);
        i.putExtra("title", title);
        i.putExtra("node_id", nodeId);
        i.putExtra("node_type", questionBankType);
        i.putExtra("search_type", searchType);
        i.putExtra("list", (Serializable) list);
        i.putExtra("answer_result", answerResult);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarView(R.id.topView).statusBarDarkFont(false).init();
        nodeId = getIntent().getIntExtra("node_id", 0);
        searchType = getIntent().getIntExtra("search_type", 1);
        questionBankType = getIntent().getIntExtra("node_type", 1);
        title = getIntent().getStringExtra("title");
        answerResult = (AnswerResultBean) getIntent().getSerializableExtra("answer_result");
        // The grid adapter is built on this same list object, so the list is refilled in place
        // rather than replaced.
        questionList.clear();
        questionList.addAll((List<QuestionBean>) getIntent().getSerializableExtra("list"));
        initRecyclerView();
        setListener();
        showData();
    }

    private void initRecyclerView() {
        adapter = new AnswerResultAdapter(questionList);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnExit.setOnClickListener(v -> finish());
        binding.btnViewAnalysis.setOnClickListener(v ->
        {
            // Passes the record id from the session result, so the review screen opens this
            // attempt.
            QuestionReviewActivity.start(getActivity(), title, searchType, questionBankType, nodeId, answerResult.getRecordId(), 12);
        });
    }

    private void showData() {

        // Percentage of correct answers over all questions shown, e.g. 7 correct of 10 gives 70.0.
        float result = (answerResult.getCorrectCount() * 100f / questionList.size());

        // %.0f rounds to a whole number, so 2 correct of 3 (66.67) shows as "67".
        binding.tvAccuracy.setText(String.format(Locale.CHINA, "%.0f", result));

        binding.tvCorrectCount.setText(String.format(Locale.CHINA, "%d/道", answerResult.getCorrectCount()));
        binding.tvIncorrectCount.setText(String.format(Locale.CHINA, "%d/道", answerResult.getIncorrectCount()));
        // The total comes from the list size, not from the bean's counts.
        binding.tvTotalCount.setText(String.format(Locale.CHINA, "%d/道", questionList.size()));
    }
}
