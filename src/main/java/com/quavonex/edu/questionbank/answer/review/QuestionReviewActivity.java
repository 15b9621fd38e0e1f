/*
 * Opens the review variant of the answering screen from either a fragment or an activity. Both
 * start overloads put the same extras, with answer_mode 1, is_reset 0 and is_analysis 1, and
 * deliver the result to the caller's request code. The screen hides the clock, uses review
 * providers that show answers and analysis, and closes with finish on back.
 */
package com.quavonex.edu.questionbank.answer.review;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.AnswerQuestionAdapter;

public class QuestionReviewActivity extends AnswerQuestionActivity {
    /**
     * Fragment overload: the result goes to the fragment's onActivityResult rather than the host
     * activity's.
     */
    public static void start(Fragment fragment, String title, int searchType, int nodeType, int nodeId, int recordId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), QuestionReviewActivity.class);
        intent.putExtra("title", title);
        // Mode 1 is the value the providers read to make the essay field read-only and to mark
        // right answers.
        intent.putExtra("answer_mode", 1);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("search_type", searchType);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("is_reset", 0);
        intent.putExtra("is_analysis", 1);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, String title, int searchType, int nodeType, int nodeId, int recordId, int requestCode) {
        Intent intent = new Intent(activity, QuestionReviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("answer_mode", 1);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("search_type", searchType);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("is_reset", 0);
        intent.putExtra("is_analysis", 1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideClock();
    }

    @Override
    protected AnswerQuestionAdapter createAdapter() {
        return new AnswerQuestionAdapter(questionList, new SingleChoiceReviewProvider(), new EssayQuestionReviewProvider());
    }

    //重写父类的方法，直接退出本页
    @Override
    protected void back() {
        finish();
    }

}
