/*
 * Shows a choice question as a list of options, records taps as the user's answer and reveals the
 * right options once analysis is shown. showData builds option rows from the question's stored and
 * correct answer indexes; selectOption keeps the row flags, the question's answer and
 * AnswerManager in step; showAnalysis switches the adapter into reveal mode and fills in both
 * answer summaries. While the adapter's showRightAnswer is true, option taps are ignored.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils
import com.quavonex.edu.questionbank.Constant
import com.quavonex.edu.questionbank.databinding.FragmentChoiceQuestionBinding
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.network.model.QuestionOption
import com.quavonex.edu.questionbank.question.AnswerManager

class ChoiceQuestionFragment : BaseSimpleQuestionFragment() {
    private lateinit var binding: FragmentChoiceQuestionBinding
    private lateinit var adapter: ChoiceQuestionOptionAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChoiceQuestionBinding.inflate(inflater, container, false)
        setRoot(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lateinit adapter must exist before base-class code runs, because showData and
        // showAnalysis read it.
        initRecyclerView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initRecyclerView() {
        adapter = ChoiceQuestionOptionAdapter()
        binding.recyclerView.adapter = adapter
        // Row taps and taps on the content view pass the same checks into selectOption, since the
        // adapter registers that view as a child click id.
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView, 200)) {
                return@setOnItemClickListener
            }
            if (adapter.showRightAnswer) return@setOnItemClickListener
            question?.let {
                selectOption(position)
            }
        }
        adapter.setOnItemChildClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView, 200)) {
                return@setOnItemChildClickListener
            }
            if (adapter.showRightAnswer) {
                return@setOnItemChildClickListener
            }
            question?.let {
                selectOption(position)
            }
        }
    }

    private fun selectOption(position: Int) {
        val question = question ?: return
        EventUtils.postEvent("event_question_option_clicked")
        // Single choice clears and redraws the previously selected row first, so at most one stays
        // selected. The answer is the option index as a string, e.g. "2" for the third option.
        if (question.isSingleChoice) {
            adapter.data.find { it.isSelected }?.let {
                it.isSelected = false
                adapter.notifyItemChanged(adapter.getItemPosition(it))
            }
            adapter.getItem(position).isSelected = true
            question.changeAnswer("$position")
            AnswerManager.addUserAnswer(question)
            adapter.notifyItemChanged(position)
        } else {
            // Multiple choice toggles the tapped option, adding or removing its index and
            // reporting the question to AnswerManager to match.
            if (adapter.getItem(position).isSelected) {
                adapter.getItem(position).isSelected = false
                question.removeAnswer("$position")
                AnswerManager.removeUserAnswer(question)
            } else {
                adapter.getItem(position).isSelected = true
                question.addAnswer("$position")
                AnswerManager.addUserAnswer(question)
            }
            adapter.notifyItemChanged(position)
        }
    }

    override fun showData(item: QuestionData) {
        super.showData(item)
        // With item animations off, the notifyItemChanged calls redraw rows in place.
        binding.recyclerView.itemAnimator = null
        val options = arrayListOf<QuestionOption>()
        // Flags come from index strings. For example, myAnswer ["1"] and correctAnswer ["0", "1"]
        // mark option 0 as right and option 1 as both selected and right.
        item.questionOptions.forEachIndexed { index, content ->
            var questionOption = QuestionOption(content)
            if (item.myAnswer.contains("$index")) {
                questionOption.isSelected = true
            }
            if (item.correctAnswer.contains("$index")) {
                questionOption.isRightAnswer = true
            }
            options.add(questionOption)
        }
        // A question whose analysis was already watched shows its right answers immediately.
        adapter.showRightAnswer = item.analysisWatched
        adapter.setList(options)
    }

    override fun showAnalysis(item: QuestionData) {
        if (item.showAnalysis) {
            item.analysisWatched = true
            // Reveal mode is switched on only once. It redraws only selected or right rows,
            // because those are the only rows whose look changes.
            if (!adapter.showRightAnswer) {
                adapter.showRightAnswer = true
                adapter.data.forEachIndexed { index, option ->
                    if (option.isSelected) {
                        adapter.notifyItemChanged(index)
                    }
                    if (option.isRightAnswer) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            binding.tvCorrectAnswer.text = item.correctAnswer.numberToTag()
            binding.myAnswer.visibility = if (showUserAnswer) View.VISIBLE else View.INVISIBLE
            binding.tvMyAnswer.visibility = if (showUserAnswer) View.VISIBLE else View.INVISIBLE
            binding.tvMyAnswer.text = item.myAnswer.numberToTag()
            // An answerResult of 3 takes the adapter's colour for right options; any other value
            // takes its colour for wrongly selected ones.
            val color = if (item.answerResult == 3) "#00CCA3" else "#F56127"
            binding.myAnswer.setTextColor(Color.parseColor(color))
            binding.tvMyAnswer.setTextColor(Color.parseColor(color))
        }
        super.showAnalysis(item)
    }

    // Converts option indexes to their letters, e.g. ["2", "0"] -> "AC"
    private fun List<String>?.numberToTag(): String {
        // A null or empty list gives the fixed placeholder. Otherwise the indexes are sorted as
        // strings, and a non-numeric entry is skipped after its stack trace is printed.
        return if (this == null || isEmpty()) {
            "未作答"
        } else {
            val sb = StringBuilder()
            this
                .sorted()
                .forEach {
                    try {
                        sb.append(Constant.OPTIONS_LETTER[it.toInt()])
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            sb.toString()
        }
    }
}
