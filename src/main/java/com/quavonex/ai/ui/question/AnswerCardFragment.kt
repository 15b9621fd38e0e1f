/*
 * Shows the answer sheet as a dialog: newInstance() packs the title, answer list, start position
 * and mode into arguments, onCreate() reads them back, and the view is then filled through
 * AnswerCardAdapter. Tapping a cell reports that answer's questionPosition to the item-click
 * callback and closes the dialog, and the submit button calls the submit callback and closes it.
 * The mode hides either the submit button and answered label or the correct, incorrect and essay
 * labels.
 */
package com.quavonex.ai.ui.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavonex.ai.R
import com.quavonex.ai.databinding.FragmentAiAnswerCardBinding
import com.quavonex.ai.network.model.UserAnswer
import com.quavonex.common.util.Utils

class AnswerCardFragment : DialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance(
            title: String,
            list: ArrayList<UserAnswer>,
            position: Int,
            isAnalyseMode: Boolean = false
        ): AnswerCardFragment {
            val fragment = AnswerCardFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("title", title)
            bundle.putSerializable("list", list)
            bundle.putBoolean("is_analyse_mode", isAnalyseMode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var position: Int = 0
    private lateinit var binding: FragmentAiAnswerCardBinding
    private lateinit var adapter: AnswerCardAdapter
    private val answerList = ArrayList<UserAnswer>()
    private var title: String = ""
    private var isAnalyseMode: Boolean = false
    /**
     * The callbacks are plain fields, not arguments, so they must be set on the instance after
     * newInstance() and are not restored with the arguments.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onSubmitListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.StyleAnswerCard)
        arguments?.let {
            position = it.getInt("position", 0)
            title = it.getString("title") ?: ""
            isAnalyseMode = it.getBoolean("is_analyse_mode", false)
            // Cleared first so the copy holds only the list from the arguments.
            answerList.clear()
            val list: ArrayList<UserAnswer>? =
                it.getSerializable("list") as ArrayList<UserAnswer>?
            if (list != null) {
                answerList.addAll(list)
            }
        }
    }

    fun setOnItemClickListener(l: (Int) -> Unit) {
        this.onItemClickListener = l
    }

    fun setOnSubmitListener(l: () -> Unit) {
        this.onSubmitListener = l
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAiAnswerCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        initRecyclerView()
        setListener()
        if (isAnalyseMode) {
            binding.tvSubmit.visibility = View.GONE
            binding.tvAnswered.visibility = View.GONE
        } else {
            binding.tvCorrect.visibility = View.GONE
            binding.tvIncorrect.visibility = View.GONE
            binding.tvEssayQuestion.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        adapter = AnswerCardAdapter(isAnalyseMode)
        binding.recyclerView.adapter = adapter
        // Returns without acting when Utils.isValid reports false for the list.
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }
            val answer = adapter.getItem(position)
            // Reports the questionPosition stored on the answer rather than the cell's row in the
            // card.
            onItemClickListener?.invoke(answer.questionPosition)
            dismiss()
        }
        adapter.setList(answerList)
        // Runs after setList so the row at the passed position exists to scroll to.
        binding.recyclerView.scrollToPosition(position)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            // The callback runs before dismiss(), while the dialog is still showing.
            onSubmitListener?.invoke()
            dismiss()
        }
    }
}
