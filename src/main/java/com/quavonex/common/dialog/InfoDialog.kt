/*
 * Single-button dialog fragment. Its message and optional button label are plain fields set before
 * showing and applied in onViewCreated. The button only dismisses. onStart gives the window the
 * screen width minus 96dp, a wrap-content height and a transparent background.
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
import com.quavonex.common.databinding.DialogInfoBinding

/**
 * Shows a message with one button that closes it.
 */
class InfoDialog : BaseDialogFragment() {

    private lateinit var binding: DialogInfoBinding

    /**
     * Held in a field rather than in arguments. After recreation the message reverts to empty and
     * the button to the layout's own label.
     */
    private var message: String = ""

    private var confirmText: String? = null

    fun setMessage(message: String) {
        this.message = message
    }

    fun setConfirmText(confirmText: String) {
        this.confirmText = confirmText
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogInfoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessage.text = message
        // A null confirmText leaves the button text from the layout.
        confirmText?.let { binding.btnConfirm.text = it }
        binding.btnConfirm.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // At 2x density 96dp is 192px, so a 720px-wide screen gives a 528px-wide dialog.
            params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InfoDialog {
            return InfoDialog()
        }
    }
}
