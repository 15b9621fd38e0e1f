/*
 * Practice answering screen built on NewQuestionActivity. start() puts the title, catalog, mode,
 * record and reset values into Intent extras under fixed keys. It then launches the Intent through
 * the caller's ActivityResultLauncher, so the caller receives a result when this screen closes.
 * onCreate lets the parent set itself up and then starts the clock.
 */
package com.quavonex.edu.questionbank.question.practice

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.edu.questionbank.question.NewQuestionActivity

/**
 *
 *    desc   : 答题界面
 */

@Route(path = "/questionBank/doPractice")
class QuestionPracticeActivity : NewQuestionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the clock starts only once the parent's setup has
        // finished.
        startClock()
    }

    companion object {
        fun start(
            context: Context,
            title: String,
            catalogId: Int,
            modeId: Int,
            recordId: Int,
            isReset: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(context, QuestionPracticeActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("catalog_id", catalogId)
            intent.putExtra("mode_id", modeId)
            intent.putExtra("record_id", recordId)
            intent.putExtra("is_reset", isReset)
            launcher.launch(intent)
        }
    }
}
