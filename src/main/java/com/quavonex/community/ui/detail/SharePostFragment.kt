/*
 * Builds a dialog for one post with forward, report and cancel actions. A host creates it with
 * newInstance, which stores the id under "post_id" in the arguments, then sets the forward and
 * report callbacks before showing it. A tap on forward or report runs that callback, if one is
 * set, and then dismisses the dialog; cancel only dismisses. In onStart the dialog window is made
 * full width, pinned to the bottom and given a transparent background.
 */
package com.quavonex.community.ui.detail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import com.quavonex.common.BaseDialogFragment
import com.quavonex.community.databinding.FragmentSharePostBinding

/**
 * The share sheet of a post: forward it in the community or report it.
 */
class SharePostFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(postId: Int) = SharePostFragment().apply {
            arguments = Bundle().apply { putInt("post_id", postId) }
        }
    }

    private lateinit var binding: FragmentSharePostBinding
    /**
     * Listeners live only in these fields, so they must be set on the instance that is shown. When
     * a listener is null, ?.invoke skips it and the tap just dismisses.
     */
    private var onForward: (() -> Unit)? = null
    private var onReport: (() -> Unit)? = null

    fun setOnForward(listener: () -> Unit) {
        onForward = listener
    }

    fun setOnReport(listener: () -> Unit) {
        onReport = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSharePostBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvForward.throttleClick {
            onForward?.invoke()
            dismiss()
        }
        binding.tvReport.throttleClick {
            onReport?.invoke()
            dismiss()
        }
        binding.tvCancel.throttleFirstClick { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Assigning attributes back to the window is what applies the new width, height and
            // gravity.
            attributes = attributes.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
