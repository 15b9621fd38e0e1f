/*
 * Runs an answering session in exam mode. It is launched with answer mode 3 and analysis off,
 * starts the inherited clock after setup, and supplies an adapter built from exam-specific
 * providers that hide analysis and answer marking.
 */
package com.quavonex.edu.questionbank.answer.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.edu.questionbank.answer.AnswerQuestionActivity;
import com.quavonex.edu.questionbank.answer.AnswerQuestionAdapter;

public class QuestionExamActivity extends AnswerQuestionActivity {
    /**
     * The caller gets the outcome in onActivityResult under requestCode. sourceType is stored
     * under the search_type key that the parent screen reads.
     */
    public static void start(Activity context, String title, int sourceType, int nodeType , int nodeId ,int recordId,int isReset,int requestCode) {
        Intent intent = new Intent(context, QuestionExamActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("answer_mode", 3);
        intent.putExtra("search_type",sourceType);
        intent.putExtra("node_type",nodeType);
        intent.putExtra("node_id",nodeId);
        intent.putExtra("record_id",recordId);
        intent.putExtra("is_reset",isReset);
        intent.putExtra("is_analysis",0);
        context.startActivityForResult(intent,requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that the parent screen is set up before the clock starts.
        startClock();
    }

    @Override
    protected AnswerQuestionAdapter createAdapter() {
        // questionList is the list held by the parent activity, so the adapter shares the same
        // question objects the parent works with.
        return new AnswerQuestionAdapter(questionList,new SingleChoiceExamProvider(),new EssayQuestionExamProvider());
    }

}
