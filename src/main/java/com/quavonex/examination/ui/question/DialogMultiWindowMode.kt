/*
 * Non-cancelable dialog that stays up while the host is in multi-window mode and closes itself
 * when the host leaves that mode. newInstance sets the cancel flag and a no-action-bar theme,
 * onStart clears the window background, and the framework's onMultiWindowModeChanged callback
 * drives the dismissal.
 */
package com.quavonex.examination.ui.question

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavonex.common.BaseDialogFragment
import com.quavonex.examination.R
import com.quavonex.examination.databinding.DialogMultiWindowModeBinding

/**
 * 多窗口模式
 */
class DialogMultiWindowMode : BaseDialogFragment() {

    private lateinit var binding: DialogMultiWindowModeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMultiWindowModeBinding.inflate(inflater)
        return binding.root
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        if (!isInMultiWindowMode)
            try {
                // Uses the state-loss variant because the mode change can arrive after the host
                // has saved its state, when plain dismiss would throw; any other exception is only
                // printed.
                dismissAllowingStateLoss()
            }catch (e:Exception){
                e.printStackTrace()
            }

    }

    override fun onStart() {
        // Set before super.onStart, which shows the dialog, so the window is already transparent
        // when it appears.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        super.onStart()
    }

    companion object {
        @JvmStatic
        fun newInstance(): DialogMultiWindowMode {
            return DialogMultiWindowMode().apply {
                isCancelable = false
                setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Design_Light_NoActionBar)
            }
        }
    }
}
