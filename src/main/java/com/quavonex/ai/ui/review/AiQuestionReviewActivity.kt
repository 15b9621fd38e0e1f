/*
 * Reuses the question screen from BaseQuestionActivity in review mode. It loads the question list
 * for the given id and hides the countdown.
 */
package com.quavonex.ai.ui.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.ai.ui.question.BaseQuestionActivity

class AiQuestionReviewActivity : BaseQuestionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // INVISIBLE hides the timer but keeps its layout space.
        binding.timer.visibility = View.INVISIBLE
        showLoading()
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // Runs after the base class's loadData and requests questions for paperId, which start
        // supplies through the paper_id extra.
        viewModel.loadQuestionList(paperId)
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * The back press and back() both just close the screen.
     */
    override fun back() {
        finish()
    }

    companion object {
        fun start(context: Context, catalogId: Int, questionSourceType: Int, launcher: ActivityResultLauncher<Intent>? = null) {
            val intent = Intent(context, AiQuestionReviewActivity::class.java)
            // The catalog id is sent under paper_id, and is_reviewMode is always true from here.
            intent.putExtra("paper_id", catalogId)
            intent.putExtra("is_reviewMode", true)
            intent.putExtra("question_source_type", questionSourceType)
            // With a launcher the caller can receive a result; without one it is a plain start.
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                launcher.launch(intent)
            }
        }
    }
}
