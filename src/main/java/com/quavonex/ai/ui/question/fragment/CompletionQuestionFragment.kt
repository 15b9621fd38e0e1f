/*
 * Shows a fill-in-the-blank question as a list of blanks and, once analysis is shown, as a chip
 * list that pairs each correct answer with the user's answer. showData builds one CompletionOption
 * per correct answer and pads myAnswer with empty strings so both lists line up by index.
 * showAnalysis relies on that alignment: it marks the analysis as watched, switches the existing
 * adapter into right-answer mode and fills the answer chips. Both methods take the number of
 * blanks from item.correctAnswer.
 */
package com.quavonex.ai.ui.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavonex.ai.databinding.FragmentAiCompletionQuestionBinding
import com.quavonex.ai.network.model.QuestionData

class CompletionQuestionFragment : BaseSimpleQuestionFragment() {
    private var adapter: CompletionQuestionAdapter? = null
    private lateinit var binding: FragmentAiCompletionQuestionBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAiCompletionQuestionBinding.inflate(inflater, container, false)
        root = binding.root
        return binding.root
    }

    override fun showData(item: QuestionData) {
        super.showData(item)
        adapter = CompletionQuestionAdapter(item)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        val items: MutableList<CompletionOption> = ArrayList()
        // For example, with three correct answers and myAnswer ["a"], myAnswer becomes ["a", "",
        // ""], so later index reads stay in range.
        item.correctAnswer.forEachIndexed { index, s ->
            items.add(CompletionOption("", s))
            if (item.myAnswer.size <= index) {
                item.myAnswer.add("")
            }
        }
        // Entries of myAnswer beyond the correct answers have no blank to fill and are skipped.
        item.myAnswer.forEachIndexed { index, s ->
            if (index >= items.size) return@forEachIndexed
            // The blank shows the user's text when showUserAnswer is set and the correct answer
            // otherwise.
            items[index].content = if (showUserAnswer) s else item.correctAnswer[index]
        }
        // This carries the watched state over when the question is shown again, so right answers
        // stay visible.
        adapter?.showRightAnswer = item.analysisWatched
        adapter?.setList(items)
    }

    override fun showAnalysis(item: QuestionData) {
        if (item.showAnalysis) {
            item.analysisWatched = true
            adapter?.let {
                // The flag is checked first so the list is redrawn only on the first switch.
                if (!it.showRightAnswer) {
                    it.showRightAnswer = true
                    it.notifyDataSetChanged()
                }
            }
        }
        super.showAnalysis(item)
        val answerAdapter = AnswerChipAdapter(showUserAnswer)
        binding.answerResultLayout.adapter = answerAdapter

        val data = ArrayList<CompletionAnswerItem>()
        item.correctAnswer.forEachIndexed { index, s ->
            data.add(
                CompletionAnswerItem(
                    "填空(${index + 1})",
                    s,
                    if (item.myAnswer.size - 1 < index) "未作答" else (if (item.myAnswer[index].isEmpty()) "未作答" else item.myAnswer[index])
                )
            )
        }
        answerAdapter.setList(data)
    }
}
