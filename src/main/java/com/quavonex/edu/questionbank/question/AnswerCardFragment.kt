/*
 * Shows the answer card as a dialog. newInstance packs the title, answer list, start position and
 * mode into arguments; onCreate copies them into fields; onViewCreated builds the list and wires
 * the buttons. Tapping a cell sends that cell's question and child-question positions to the
 * item-click callback, then closes the dialog. The submit button fires the submit callback and
 * closes the dialog, and it is hidden in analysis mode. Callbacks are held only in fields and
 * never in the arguments, so they must be set on the instance itself.
 */
package com.quavonex.edu.questionbank.question

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavonex.common.util.Utils
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.databinding.FragmentAnswerCardBinding
import com.quavonex.edu.questionbank.network.model.UserAnswer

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
            // The list is stored as a Serializable, so its UserAnswer elements must be
            // serializable for the bundle to be written out.
            bundle.putSerializable("list", list)
            bundle.putBoolean("is_analyse_mode", isAnalyseMode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var position = 0
    private lateinit var binding: FragmentAnswerCardBinding
    private lateinit var adapter: AnswerCardAdapter

    private val answerList = arrayListOf<UserAnswer>()
    /**
     * Receives the questionPosition and childQuestionPosition of the tapped cell, in that order.
     */
    private var onItemClickListener: ((Pair<Int, Int>) -> Unit)? = null
    private var onSubmitListener: (() -> Unit)? = null
    private var title = ""
    private var isAnalyseMode = false

    fun setOnItemClickListener(l: (Pair<Int, Int>) -> Unit) {
        onItemClickListener = l
    }

    fun setOnSubmitListener(l: () -> Unit) {
        onSubmitListener = l
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.StyleAnswerCard)
        arguments?.let {
            position = it.getInt("position", 0)
            title = it.getString("title") ?: ""
            isAnalyseMode = it.getBoolean("is_analyse_mode", false)
            // Cleared first so that running onCreate again on the same instance does not duplicate
            // entries; a missing list leaves it empty.
            answerList.clear()
            val list: ArrayList<UserAnswer>? = it.getSerializable("list") as ArrayList<UserAnswer>?
            if (list != null) {
                answerList.addAll(list)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnswerCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = title
        initRecyclerView()
        setListener()
        // Analysis mode hides the submit and answered views, while answering mode hides the
        // correct and incorrect views instead.
        if (isAnalyseMode) {
            binding.tvSubmit.visibility = View.GONE
            binding.tvAnswered.visibility = View.GONE
        } else {
            binding.tvCorrect.visibility = View.GONE
            binding.tvIncorrect.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        adapter = AnswerCardAdapter(isAnalyseMode)
        binding.recyclerView.adapter = adapter
        // The lambda's position parameter shadows the field and holds the tapped index, not the
        // start position.
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position)
            onItemClickListener?.invoke(Pair(item.questionPosition, item.childQuestionPosition))
            dismiss()
        }
        adapter.setList(answerList)
        // Runs after setList so that the start index exists in the adapter when the list scrolls
        // to it.
        binding.recyclerView.scrollToPosition(position)
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            onSubmitListener?.invoke()
            dismiss()
        }
    }
}
