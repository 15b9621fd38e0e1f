/*
 * Runs the inherited question screen in exam mode: the clock starts when the screen is created and
 * the analysis view is hidden.
 */
package com.quavonex.edu.questionbank.question.exam

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible

import com.quavonex.edu.questionbank.question.NewQuestionActivity

class QuestionExamActivity : NewQuestionActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These run after super.onCreate, so the inherited setup is done before the clock starts
        // and the analysis view is hidden.
        startClock()
        binding.tvAnalysis.isVisible = false
    }


    companion object {
        fun start(
            context: Activity,
            title: String,
            catalogId: Int,
            modeId: Int,
            recordId: Int,
            isReset: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // Starting through the caller's launcher lets the caller's result callback get what
            // this screen returns; each argument goes under its own extra key.
            launcher.launch(
                Intent(context, QuestionExamActivity::class.java)
                    .putExtra("title", title)
                    .putExtra("catalog_id", catalogId)
                    .putExtra("mode_id", modeId)
                    .putExtra("record_id", recordId)
                    .putExtra("is_reset", isReset)
            )
        }
    }


}
