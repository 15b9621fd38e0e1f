/*
 * Launches the practice variant of the shared answering screen: start puts the extras the parent
 * activity reads, with answer_mode 2 and is_analysis 0, and returns the result to the caller's
 * request code. onCreate hides the clock after the parent's setup, and createAdapter supplies the
 * practice choice and essay providers.
 */
package com.quavonex.edu.questionbank.answer.practice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.AnswerQuestionAdapter;

public class QuestionPracticeActivity extends AnswerQuestionActivity {
    public static void start(Activity context, String title, int searchType, int nodeType, int nodeId, int recordId,int isReset, int requestCode) {
        Intent intent = new Intent(context, QuestionPracticeActivity.class);
        intent.putExtra("title", title);
        // Mode 2 is the value the practice providers test to let option taps record answers; the
        // essay field stays editable in any mode but 1.
        intent.putExtra("answer_mode", 2);
        intent.putExtra("search_type", searchType);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recordId);
        intent.putExtra("is_reset", isReset);
        //把node_type的值也写入submit_type
        intent.putExtra("submit_type", nodeType);
        intent.putExtra("is_analysis", 0);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the parent's setup has already run.
        hideClock();
    }

    @Override
    protected AnswerQuestionAdapter createAdapter() {
        return new AnswerQuestionAdapter(questionList, new SingleChoicePracticeProvider(), new EssayQuestionPracticeProvider());
    }
}
