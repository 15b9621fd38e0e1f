/*
 * A confirmation dialog asking whether to continue when some questions are still unanswered. The
 * Cancel button only closes it. The Confirm button runs the caller-supplied onConfirm callback and
 * then closes it. Both buttons use throttleClick. On start, the window is resized to a fixed inset
 * width and made transparent, so only the inflated layout is visible.
 */
package com.quavonex.edu.questionbank.question

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.BaseDialogFragment
import com.quavonex.edu.questionbank.databinding.DialogQuestionUncompletedBinding

class DialogQuestionUncompleted : BaseDialogFragment() {
    private lateinit var binding: DialogQuestionUncompletedBinding
    /**
     * Runs before dismiss() and only from the Confirm button. If it is left null, Confirm just
     * closes the dialog.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogQuestionUncompletedBinding.inflate(inflater)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.throttleClick {
            dismiss()
        }
        binding.btnConfirm.throttleClick {
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val para = attributes
            // Leaves 48dp of margin on each side. For example, on a 1080px-wide screen at density
            // 3, 96dp is 288px, so the dialog is 792px wide.
            para.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
            para.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Reassigns the attributes so the window applies the changed width and height.
            attributes = para
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    
    companion object {
        @JvmStatic
        fun newInstance(): DialogQuestionUncompleted{
            return DialogQuestionUncompleted()
        }
    }
}
