/*
 * Shows a choice question as a tappable option list and later switches it to analysis mode.
 * showData rebuilds the options from the question's answer lists, which hold option indexes as
 * strings, and sets the adapter's showRightAnswer flag. Taps pass through performItemClick into
 * selectOption, which keeps the option flags, the question's answers and AnswerManager in step.
 * showAnalysis turns the flag on and fills the answer labels, and once the flag is on, taps are
 * ignored.
 */
package com.quavonex.ai.ui.question.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quavonex.ai.Constant
import com.quavonex.ai.databinding.FragmentAiChoiceQuestionBinding
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.ai.network.model.QuestionOption
import com.quavonex.ai.ui.question.AnswerManager
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils

class ChoiceQuestionFragment : BaseSimpleQuestionFragment() {
    private lateinit var binding: FragmentAiChoiceQuestionBinding
    private val adapter = ChoiceQuestionOptionAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAiChoiceQuestionBinding.inflate(inflater, container, false)
        root = binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter and its click listeners are in place before the superclass's onViewCreated
        // runs.
        initRecyclerView()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            performItemClick(position)
        }
        // Child clicks come from the content view registered in the adapter's init, and they take
        // the same path as row clicks.
        adapter.setOnItemChildClickListener { _, _, position ->
            performItemClick(position)
        }
    }

    private fun performItemClick(position: Int) {
        if(!Utils.isValid(binding.recyclerView, 200L)){
            return
        }
        if (adapter.showRightAnswer) {
            return
        }
        if (question != null) {
            selectOption(position)
        }
    }

    private fun selectOption(position: Int) {
        val question = this.question ?: return
        //事件上报
        EventUtils.postEvent("event_question_option_clicked")
        // Single choice clears the old selection, then selects the tapped row, so tapping the row
        // that is already chosen clears and resets it and the answer stays the same. Tapping the
        // third option stores "2".
        if (question.isSingleChoice()) {
            adapter.data.firstOrNull { it.isSelected }?.apply {
                isSelected = false
                adapter.notifyItemChanged(adapter.getItemPosition(this))
            }
            adapter.getItem(position).isSelected = true
            question.changeAnswer(position.toString())
            AnswerManager.addUserAnswer(question)
            adapter.notifyItemChanged(position)
        } else {
            // Multiple choice toggles the tapped option and adds or removes its index string in
            // the question's answers.
            if (adapter.getItem(position).isSelected) {
                adapter.getItem(position).isSelected = false
                question.removeAnswer(position.toString())
                AnswerManager.removeUserAnswer(question)
            } else {
                adapter.getItem(position).isSelected = true
                question.addAnswer(position.toString())
                AnswerManager.addUserAnswer(question)
            }
            adapter.notifyItemChanged(position)
        }
    }

    override fun showData(item: QuestionData) {
        super.showData(item)
        binding.recyclerView.itemAnimator = null
        val array = ArrayList<QuestionOption>()
        // Example: correctAnswer ["1"] and myAnswer ["0"] mark option 0 as selected and option 1
        // as right.
        for ((index, s) in item.questionOptions.withIndex()) {
            val option = QuestionOption(s)
            if (item.myAnswer.contains(index.toString())) {
                option.isSelected = true
            }
            if (item.correctAnswer.contains(index.toString())) {
                option.isRightAnswer = true
            }
            array.add(option)
        }
        // This is set before setList so that the first bind already uses the mode saved in
        // analysisWatched.
        adapter.showRightAnswer = item.analysisWatched
        adapter.setList(array)
    }

    override fun showAnalysis(item: QuestionData) {
        if (item.showAnalysis) {
            // The flag is stored on the question so that a later showData reopens the list in
            // analysis mode.
            item.analysisWatched = true
            if (!adapter.showRightAnswer) {
                adapter.showRightAnswer = true
                // Only selected or right rows look different between the two modes, so only those
                // rows are redrawn.
                adapter.data.forEachIndexed { index, option ->
                    if (option.isSelected) {
                        adapter.notifyItemChanged(index)
                    }
                    if (option.isRightAnswer) {
                        adapter.notifyItemChanged(index)
                    }
                }
            }

            binding.tvCorrectAnswer.text = numberToTag(item.correctAnswer)
            //隐藏与显示逻辑
            binding.myAnswer.visibility = if (showUserAnswer) View.VISIBLE else View.INVISIBLE
            binding.tvMyAnswer.visibility = if (showUserAnswer) View.VISIBLE else View.INVISIBLE
            binding.tvMyAnswer.text = numberToTag(item.myAnswer)
            // An answerResult of 3 picks the color the adapter uses for right options, and any
            // other value picks the color it uses for wrongly chosen options.
            val color = Color.parseColor(if (item.answerResult == 3) "#00CCA3" else "#F56127")
            binding.myAnswer.setTextColor(color)
            binding.tvMyAnswer.setTextColor(color)
        }
        super.showAnalysis(item)
    }


    /**
     * Maps index strings to OPTIONS_LETTER entries in sorted order, so ["2","0"] joins entries 0
     * and 2. An empty list gives the unanswered text, and a non-numeric entry is logged and
     * skipped.
     */
    private fun numberToTag(list: List<String>): String {
        //处理是否答案
        if (list.isEmpty()) {
            return "未作答"
        }
        val buffer = StringBuilder()
        for (s in list.sorted()) {
            try {
                buffer.append(Constant.OPTIONS_LETTER[s.toInt()])
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        return buffer.toString()
    }
}
