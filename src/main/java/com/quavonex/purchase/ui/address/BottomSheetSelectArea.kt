/*
 * Shows the areas in Adapter inside a bottom-sheet dialog with a close button. newInstance sets
 * the sheet style, onCreateView inflates the binding, onViewCreated wires the list and listener,
 * and onStart sizes and anchors the window.
 */
package com.quavonex.purchase.ui.address

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.BaseDialogFragment
import com.quavonex.purchase.R
import com.quavonex.purchase.databinding.BottomSheetSelectAreaBinding
import kotlin.jvm.JvmStatic

class BottomSheetSelectArea : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws, since it is lateinit.
     */
    private lateinit var binding: BottomSheetSelectAreaBinding
    private lateinit var adapter: Adapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSelectAreaBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setListener()
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * Both null checks skip sizing when no dialog or window is attached.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val attributes = window.attributes
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Height is 80% of the screen, truncated; a 2000-pixel screen gives 1600.
                attributes.height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
                attributes.gravity = Gravity.BOTTOM
                window.attributes = attributes
                // A transparent window background lets the layout's own background show through.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = BottomSheetSelectArea().apply {
            // The style is set on the new instance before the dialog is created.
            setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
        }
    }
}
