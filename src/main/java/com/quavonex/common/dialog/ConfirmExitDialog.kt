/*
 * Confirmation dialog fragment. Its message travels in the arguments set by newInstance, while the
 * confirm action is a plain field set through setOnConfirm. Confirm runs that action, if any, and
 * then dismisses; cancel only dismisses. onStart sizes the window to the screen width minus 96dp
 * and gives it a transparent background, so the layout's own shape shows.
 */
package com.quavonex.common.dialog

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
import com.quavonex.common.databinding.DialogConfirmExitBinding

/**
 * Asks to confirm the message; the host sets what confirm does before showing it.
 */
class ConfirmExitDialog : BaseDialogFragment() {

    private lateinit var binding: DialogConfirmExitBinding

    /**
     * Not kept in arguments or saved state. After the fragment is recreated it is null, and
     * confirm then only closes the dialog.
     */
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(onConfirm: () -> Unit) {
        this.onConfirm = onConfirm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmExitBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no message argument, the text is empty rather than null.
        binding.tvMessage.text = arguments?.getString("message") ?: ""
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // For example, a 1080px-wide screen at 3x density gives 1080 - 288 = 792px.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(message: String): ConfirmExitDialog {
            return ConfirmExitDialog().apply {
                arguments = Bundle().apply { putString("message", message) }
            }
        }
    }
}
