/*
 * Shows a dialog with copy, optional delete and cancel actions for a comment. The host picks the
 * variant through the factory and registers the copy and delete callbacks. The action type travels
 * in the arguments bundle, is read back in onCreate, and decides in onViewCreated whether the
 * delete row is visible. Copy and delete run their callback, if one is set, and then dismiss.
 * Cancel only dismisses.
 */
package com.quavonex.community.ui.comment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.quavonex.common.BaseDialogFragment
import com.quavonex.community.R
import com.quavonex.community.databinding.FragmentCommunityCommentActionBinding

class CommunityCommentActionFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentCommunityCommentActionBinding
    /**
     * A value of 2 shows the delete row; 1, or any other value, hides it.
     */
    private var actionType = 1
    private var onCopy: (() -> Unit)? = null

    fun setOnCopy(listener: () -> Unit) {
        onCopy = listener
    }
    private var onDelete: (() -> Unit)? = null

    fun setOnDelete(listener: () -> Unit) {
        onDelete = listener
    }

    companion object {

        @JvmStatic
        fun newInstance(actionType: Int = 1): CommunityCommentActionFragment {
            return CommunityCommentActionFragment().apply {
                arguments = Bundle().apply {
                    putInt("action_type", actionType)
                }
                setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
            }
        }

        fun showDelete(): CommunityCommentActionFragment {
            return newInstance(2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from arguments rather than a constructor, so the value is restored when the system
        // recreates the fragment.
        arguments?.let {
            actionType = it.getInt("action_type", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunityCommentActionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvDelete.visibility = if (actionType == 2) View.VISIBLE else View.GONE
        binding.tvCopy.throttleClick {
            onCopy?.invoke()
            dismiss()
        }
        binding.tvDelete.throttleClick {
            onDelete?.invoke()
            dismiss()
        }
        binding.tvCancel.throttleFirstClick {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied here because the dialog window exists by onStart. The window is stretched to
        // full width, sized to its content and pinned to the bottom. Its transparent background
        // means only the layout's own background is drawn.
        dialog?.window?.apply {
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
