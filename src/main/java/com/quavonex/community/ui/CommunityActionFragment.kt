/*
 * Shows a bottom-anchored dialog that offers either a report or a delete action on a post, plus
 * cancel. A caller builds it with showReport, showDelete or newInstance, which store the action
 * type in the arguments. onCreate reads the type back, onViewCreated reveals the matching option
 * and wires the clicks, and onStart sizes the window. A tap on report or delete passes the chosen
 * ACTION_TYPE constant to the listener set by setOnConfirm and then dismisses.
 */
package com.quavonex.community.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import com.quavonex.common.BaseDialogFragment
import com.quavonex.community.R
import com.quavonex.community.databinding.FragmentCommunityActionBinding

/**
 * 贴子举报/删除
 */
class CommunityActionFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentCommunityActionBinding

    /**
     * Null until setOnConfirm is called; with no listener, a tap still dismisses the dialog but
     * reports nothing.
     */
    private var onConfirm: ((Int) -> Unit)? = null

    fun setOnConfirm(listener: (Int) -> Unit) {
        onConfirm = listener
    }

    private var actionType = ACTION_TYPE_REPORT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument bundle or key falls back to the report action.
            actionType = it.getInt(ARG_ACTION_TYPE, ACTION_TYPE_REPORT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunityActionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the option for the current type is made visible; any other value changes neither
        // view.
        when (actionType) {
            ACTION_TYPE_REPORT -> {
                binding.tvReport.visibility = View.VISIBLE
            }

            ACTION_TYPE_DELETE -> {
                binding.tvDelete.visibility = View.VISIBLE
            }
        }

        binding.tvReport.throttleClick {
            onConfirm?.invoke(ACTION_TYPE_REPORT)
            dismiss()
        }
        binding.tvDelete.throttleClick {
            onConfirm?.invoke(ACTION_TYPE_DELETE)
            dismiss()
        }
        binding.tvCancel.throttleFirstClick { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set in onStart because the dialog window exists by then. Full
        // width, wrap height and bottom gravity pin the sheet to the lower edge of the screen, and
        // the transparent drawable replaces the window's default background.
        dialog?.window?.run {
            val attribute = attributes.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
            }
            this.attributes = attribute
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        const val ACTION_TYPE_REPORT = 1
        const val ACTION_TYPE_DELETE = 2
        private const val ARG_ACTION_TYPE = "action_type"

        fun showReport(): CommunityActionFragment {
            return newInstance(ACTION_TYPE_REPORT)
        }

        fun showDelete(): CommunityActionFragment {
            return newInstance(ACTION_TYPE_DELETE)
        }

        @JvmStatic
        fun newInstance(actionType: Int): CommunityActionFragment {
            return CommunityActionFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ACTION_TYPE, actionType)
                }
                setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
            }
        }
    }
}
