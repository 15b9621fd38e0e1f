/*
 * Tells the user the exam is being submitted automatically after repeated violations, with the
 * count highlighted in red. The dialog cannot be cancelled, so it closes only through the confirm
 * button. onConfirm runs from onDismiss when that dismissal happens.
 */
package com.quavonex.examination.ui.question

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.BaseDialogFragment
import com.quavonex.examination.databinding.DialogAutoSubmitBinding
import kotlin.jvm.JvmStatic

class DialogAutoSubmit:BaseDialogFragment() {

    /**
     * The caller sets this before showing the dialog. It runs on dismissal rather than directly
     * from the button click.
     */
    var onConfirm:(()->Unit)? = null

    private lateinit var binding: DialogAutoSubmitBinding

    companion object{
        @JvmStatic
        fun newInstance():DialogAutoSubmit{
            return DialogAutoSubmit().apply {
                isCancelable = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAutoSubmitBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = "你的违规已达到3次，系统将自动为你提交试卷！"
        val spannableStringBuilder = SpannableStringBuilder(message)
        // The red span covers only the single character at the first "3" in the message.
        val index = message.indexOf("3")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF2828")),
            index,
            index + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE //与前后不包括这个边界
        )
        binding.tvMessage.text = spannableStringBuilder
        binding.btnConfirm.throttleClick{
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onConfirm?.invoke()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val p = attributes
            // The width leaves 48dp on each side: a 1080px screen at density 3 gives 1080 - 288 =
            // 792px. The height wraps the content, and the transparent drawable replaces the
            // window's default background.
            p.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
            p.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = p
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
