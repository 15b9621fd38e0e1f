/*
 * A dialog docked to the bottom of the screen lets the user pick one group scale from a list and
 * hands the chosen scale, as an Int, to onConfirm before closing. setList fills the shared list
 * and picks the starting selection from the first item flagged isSelected. That list reaches the
 * adapter only in initRecyclerView, run from onViewCreated, so setList belongs before the view is
 * created. Row clicks keep each item's isSelected flag in step with selectedPosition, and onStart
 * resizes the window once the dialog exists.
 */
package com.quavonex.groupbuy.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.quavonex.groupbuy.R
import com.quavonex.groupbuy.databinding.BottomSheetInitiateGroupBuyBinding
import com.quavonex.groupbuy.network.model.GroupScaleInfo

class InitiateGroupBuyBottomSheet : DialogFragment() {

    private lateinit var binding: BottomSheetInitiateGroupBuyBinding
    /**
     * Rows shown by the adapter; filled only by setList.
     */
    private val list = mutableListOf<GroupScaleInfo>()
    /**
     * Stays 0 on a fresh instance when no item is flagged, so the first row is then the one
     * confirmed.
     */
    private var selectedPosition = 0

    private lateinit var adapter: Adapter

    /**
     * When null, the confirm button only dismisses.
     */
    var onConfirm: ((Int) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance() = InitiateGroupBuyBottomSheet().also {
            // The theme is set here, before the dialog is built, so it applies to the dialog's
            // window.
            it.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
        }
    }

    fun setList(data: List<GroupScaleInfo>?) {
        list.clear()
        // Null data leaves the list empty, and selectedPosition keeps its previous value.
        list.addAll(data ?: mutableListOf())
        val item = list.find { it.isSelected }
        if (item != null) {
            selectedPosition = list.indexOf(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetInitiateGroupBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setLayoutParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.btnInitiate.setOnClickListener {
            // Guards getItem(selectedPosition) against an empty list; the dialog is dismissed
            // either way.
            if (list.isNotEmpty()) {
                onConfirm?.invoke(adapter.getItem(selectedPosition).scale.toInt())
            }
            dismiss()
        }
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // With no animator, the notifyItemChanged calls below redraw rows without the change
        // animation.
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_no_data)

        // Example: with row 0 selected, tapping row 2 clears row 0's flag and redraws it, then
        // flags row 2 and redraws it. Tapping the selected row returns early.
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedPosition == position) {
                return@setOnItemClickListener
            }
            adapter.getItem(selectedPosition).isSelected = false
            adapter.notifyItemChanged(selectedPosition)

            selectedPosition = position
            adapter.getItem(selectedPosition).isSelected = true
            adapter.notifyItemChanged(selectedPosition)
        }

        adapter.setList(list)
    }

    private fun setLayoutParams() {
        // Called from onStart, when the dialog's window exists: full width, content height, bottom
        // of the screen, with a transparent window background.
        val dialog = dialog
        if (dialog != null) {
            val windowManager = dialog.window
            if (windowManager != null) {
                val dm = windowManager.attributes
                dm.width = WindowManager.LayoutParams.MATCH_PARENT
                dm.height = WindowManager.LayoutParams.WRAP_CONTENT
                dm.gravity = Gravity.BOTTOM
                windowManager.attributes = dm
                windowManager.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

}
