/*
 * A confirmation dialog with cancel and confirm buttons: cancel only dismisses, and confirm runs
 * the caller's onConfirm callback and then dismisses. In onStart the window is made narrower than
 * the screen and given a transparent background. Callers build it with newInstance and assign
 * onConfirm before showing it.
 */
package com.quavonex.ai.ui.question

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.ai.databinding.DialogAiQuestionUncompletedBinding
import com.quavonex.common.BaseDialogFragment

class DialogQuestionUncompleted : BaseDialogFragment() {

    private lateinit var binding: DialogAiQuestionUncompletedBinding

    /**
     * A plain property that is not saved in arguments, so a fragment recreated by the system has
     * it null and confirm then only dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAiQuestionUncompletedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.throttleClick {
            dismiss()
        }
        binding.btnConfirm.throttleClick {
            // The callback runs before dismiss, and a null callback just closes the dialog.
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog or its window can be null, and then sizing and background are skipped.
        dialog?.window?.let { window ->
            val params = window.attributes
            // The width is 96dp less than the screen in total. For example, on a 1080px screen at
            // density 3 that is 1080 - 288 = 792px.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            // Replaces the default window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): DialogQuestionUncompleted {
            return DialogQuestionUncompleted()
        }
    }
}
