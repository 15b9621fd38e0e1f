/*
 * Shows a full-screen loading dialog that the user cannot dismiss. newInstance turns off
 * cancelling, onCreateView inflates the binding layout, and onStart stretches the window to match
 * its parent, with a transparent background and a white status bar.
 */
package com.quavonex.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.quavonex.common.databinding.FragmentLoadingDialogBinding

class FragmentLoading : DialogFragment() {
    private lateinit var binding: FragmentLoadingDialogBinding

    companion object {
        @JvmStatic
        fun newInstance(): FragmentLoading {
            return FragmentLoading().apply {
                isCancelable = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoadingDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves focus to the dialog's root view once it has been created.
        binding.root.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Window changes are made in onStart, once the dialog's window exists. The null-safe calls
        // skip them when there is no dialog.
        dialog?.window?.let { window ->
            window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the attributes back to the window applies the new width and height.
                window.attributes = this
                window.setBackgroundDrawable(ColorDrawable(0))
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.WHITE
            }
        }
    }
}
