/*
 * Shows a bottom-anchored dialog in which the user reports a fault in one question. newInstance
 * stores the question and catalog ids in the arguments, and onCreateView reads them back.
 * onViewCreated builds one checkable chip for each tag that ReportTagProvider holds at that
 * moment. submit joins the checked chip texts with commas and sends them with the trimmed note on
 * an IO thread. The result comes back on the main thread: success closes the dialog, and failure
 * shows the returned message. onStart stretches the window to full width and clears its
 * background.
 */
package com.quavonex.edu.questionbank.question

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.quavonex.common.BaseDialogFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.databinding.FragmentReportQuestionBinding
import com.quavonex.edu.questionbank.databinding.ItemQuestionReportTagBinding
import com.quavonex.edu.questionbank.network.Network
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reports a fault in a question: the user picks tags from ReportTagProvider and may add a note.
 */
class ReportQuestionFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentReportQuestionBinding
    /**
     * Holds 0 when there is no argument bundle, and Bundle.getInt also gives 0 for a missing key,
     * so a fragment built without newInstance reports with id 0.
     */
    private var questionId = 0
    private var catalogId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The ids come from the arguments rather than constructor fields because the system
        // restores arguments when it re-creates the fragment.
        questionId = arguments?.getInt("question_id") ?: 0
        catalogId = arguments?.getInt("catalog_id") ?: 0
        binding = FragmentReportQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null tag list adds no chips, so only a typed note can then pass the check in submit.
        // submit casts every child of the group to Chip, so only chips may be added here.
        ReportTagProvider.data?.forEach { tag ->
            val chip = ItemQuestionReportTagBinding.inflate(layoutInflater, binding.chipGroup, false).root
            chip.text = tag
            chip.isCheckable = true
            binding.chipGroup.addView(chip)
        }
        binding.ivClose.throttleClick { dismiss() }
        binding.tvSubmit.throttleClick { submit() }
    }

    private fun submit() {
        // The checked tags travel comma-joined; at least one tag or a note is needed.
        val tags = (0 until binding.chipGroup.childCount)
            .map { binding.chipGroup.getChildAt(it) as com.google.android.material.chip.Chip }
            .filter { it.isChecked }
            .joinToString(",") { it.text.toString() }
        // Trimming makes a note of only spaces count as empty, so "   " with no checked chip still
        // gets the warning toast.
        val content = binding.etInput.text.toString().trim()
        if (tags.isEmpty() && content.isEmpty()) {
            showToast("请选择错误类型")
            return
        }
        // The request is subscribed on the IO scheduler and observed on the main thread, so the
        // toast and dismiss in the callbacks run on the UI thread. Each accepted tap sends its own
        // request.
        Network.getInstance().questionApi
            .reportQuestionTag(questionId, catalogId, content, tags)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    showToast("提交成功")
                    dismiss()
                }

                override fun onFail(msg: String) {
                    showToast(msg)
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog and its window exist by then. The width,
        // height and gravity make the dialog span the screen at the bottom, and the transparent
        // background leaves only the inflated layout visible.
        dialog?.window?.apply {
            val para = attributes
            para.width = WindowManager.LayoutParams.MATCH_PARENT
            para.height = WindowManager.LayoutParams.WRAP_CONTENT
            para.gravity = Gravity.BOTTOM
            // The changed copy must be assigned back, or the window does not apply the new size
            // and gravity.
            attributes = para
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(questionId: Int, catalogId: Int): ReportQuestionFragment {
            val fragment = ReportQuestionFragment()
            val args = Bundle()
            args.putInt("question_id", questionId)
            args.putInt("catalog_id", catalogId)
            fragment.arguments = args
            return fragment
        }
    }
}
