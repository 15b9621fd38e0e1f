/*
 * Fills a fill-in-the-blank screen from a QuestionData. There is one row per correct answer,
 * prefilled with either the correct answer or the user's answer; once the analysis is shown, a
 * chip list sets each correct answer beside the user's. showData must run before showAnalysis can
 * recolor the rows, because showData creates the adapter.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavonex.edu.questionbank.databinding.FragmentCompletionQuestionBinding
import com.quavonex.edu.questionbank.network.model.QuestionData

class CompletionQuestionFragment : BaseSimpleQuestionFragment() {
    private lateinit var binding: FragmentCompletionQuestionBinding

    private var adapter: CompletionQuestionAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCompletionQuestionBinding.inflate(inflater, container, false)
        setRoot(binding.root)
        return binding.root
    }

    override fun showData(item: QuestionData) {
        super.showData(item)

        adapter = CompletionQuestionAdapter(item).also { adapter ->
            binding.recyclerView.adapter = adapter
            binding.recyclerView.itemAnimator = null

            val completions = ArrayList<CompletionOption>()

            // myAnswer is padded with empty strings up to the length of correctAnswer. With three
            // correct answers and myAnswer [a], it becomes [a, "", ""], so the loop below never
            // indexes past its end.
            item.correctAnswer.forEachIndexed { index, s ->
                completions.add(CompletionOption("", s))

                if (item.myAnswer.size <= index) {
                    item.myAnswer.add("")
                }
            }

            // Entries of myAnswer beyond the correct answers have no blank to fill and are skipped.
            item.myAnswer.forEachIndexed { index, s ->
                if (index >= completions.size) return@forEachIndexed
                // Without showUserAnswer, the blanks show the correct answers instead of what the
                // user typed.
                val option = if (!showUserAnswer) {
                    item.correctAnswer[index]
                } else {
                    s
                }

                completions[index].content = option as String
            }

            Log.d("ccc", "CompletionQuestionFragment.showData: showAnalysis = ${item.showAnalysis}")
            // Rows start in the answer-revealed state when the analysis was already seen.
            adapter.showRightAnswer = item.analysisWatched
            adapter.setList(completions)
        }
    }

    override fun showAnalysis(item: QuestionData) {
        if (item.showAnalysis) {
            item.analysisWatched = true
            adapter?.apply {
                // The flag flips only once, so repeated calls do not rebind every row again.
                // adapter is still null if showData has not run, and this step is then skipped.
                if (!showRightAnswer) {
                    showRightAnswer = true
                    notifyDataSetChanged()
                }
            }
        }
        super.showAnalysis(item)
        val chipAdapter = AnswerChipAdapter(showUserAnswer).also { binding.answerResultLayout.adapter = it }

        val answerItems = ArrayList<CompletionAnswerItem>()

        // One chip per correct answer. The user's entry at the same index is used when it exists
        // and is non-empty; otherwise the chip gets the not-answered label.
        item.correctAnswer.forEachIndexed { index, s ->
            answerItems.add(
                CompletionAnswerItem(
                    "填空(${index + 1})", s,
                    if (item.myAnswer.size - 1 >= index)
                        item.myAnswer[index].ifEmpty { "未作答" }
                    else
                        "未作答"
                )
            )
        }
        chipAdapter.setList(answerItems)
    }
}
