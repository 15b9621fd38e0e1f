/*
 * Shows the answer card as a full-screen dialog that lists ExamUserAnswer items through
 * AnswerCardAdapter. newInstance puts the list, the initial scroll position and the analyse flag
 * into the arguments bundle, and onCreate reads them back before onViewCreated builds the adapter
 * from them. Tapping a cell reports its (questionPosition, childQuestionPosition) pair to the
 * click listener and closes the dialog. The submit button calls the submit listener and closes it
 * too. Both listeners live only in fields, not in the arguments, so the caller sets them on the
 * instance it shows.
 */
package com.quavonex.examination.ui.question

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import com.quavonex.common.BaseDialogFragment
import com.quavonex.common.util.Utils
import com.quavonex.examination.R
import com.quavonex.examination.databinding.FragmentExamAnswerCardBinding
import com.quavonex.examination.network.model.ExamUserAnswer
import kotlin.jvm.JvmStatic

class AnswerCardFragment : BaseDialogFragment() {
    /**
     * Adapter index to scroll to when the list first appears; it is 0 when the arguments lack it.
     */
    private var position = 0
    private var onItemClickListener: ((Pair<Int, Int>) -> Unit)? = null
    private var onSubmitListener: (() -> Unit)? = null
    private lateinit var binding: FragmentExamAnswerCardBinding
    private lateinit var adapter: AnswerCardAdapter
    private val answerList = ArrayList<ExamUserAnswer>()
    private var isAnalyseMode = false

    companion object {

        @JvmStatic
        fun newInstance(
            list: ArrayList<ExamUserAnswer>,
            position: Int,
            isAnalyseMode: Boolean = false
        ) =
            AnswerCardFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putSerializable("list", list)
                    putBoolean("is_analyse_mode", isAnalyseMode)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.StyleAnswerCard)
        arguments?.let {
            position = it.getInt("position", 0)
            isAnalyseMode = it.getBoolean("is_analyse_mode", false)
            // The list is cleared first so that a repeated onCreate does not duplicate entries.
            answerList.clear()
            (it.getSerializable("list") as ArrayList<ExamUserAnswer>?)?.let { list ->
                answerList.addAll(
                    list
                )
            }
        }
    }

    fun setOnItemClickListener(l: (Pair<Int, Int>) -> Unit) {
        onItemClickListener = l
    }

    fun setOnSubmitListener(l: () -> Unit) {
        onSubmitListener = l
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentExamAnswerCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()

        // Analyse mode shows the grading legend and hides the submit button and the answered and
        // marked legend; exam mode does the reverse.
        if (isAnalyseMode) {
            binding.tvSubmit.isVisible = false
            binding.tvAnswered.isVisible = false
            binding.tvMarked.isVisible = false
            binding.tvHalfRight.isVisible = true
        } else {
            binding.tvCorrect.isVisible = false
            binding.tvIncorrect.isVisible = false
            binding.tvHalfRight.isVisible = false
        }
    }

    private fun initRecyclerView() {
        adapter = AnswerCardAdapter(isAnalyseMode)
        binding.recyclerView.adapter = adapter
        // This lambda's position is the tapped adapter index, and it shadows the field of the same
        // name.
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemClickListener
            // questionPosition, not the displayed questionNumber, is what goes back to the caller.
            val item = adapter.getItem(position)
            onItemClickListener?.invoke(Pair(item.questionPosition, item.childQuestionPosition))
            dismiss()
        }
        adapter.setList(answerList)
        binding.recyclerView.scrollToPosition(position)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener {
            onSubmitListener?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            attributes = attributes.apply {
                // The window is stretched to fill the screen with no dim behind it, and the status
                // bar is painted white to match.
                dimAmount = 0f
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            statusBarColor = Color.WHITE
        }
    }
}
