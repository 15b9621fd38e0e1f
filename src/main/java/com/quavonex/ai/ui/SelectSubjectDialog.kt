/*
 * Bottom dialog that lists subjects and lets the user pick one. setList only fills subjectList,
 * which reaches the adapter when initRecyclerView runs from onViewCreated. Selection is kept in
 * each item's isSelected flag and moved by the item click handler. Confirm passes the selected
 * subject's id, or null when none is selected, to onConfirm and then dismisses.
 */
package com.quavonex.ai.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.ai.R
import com.quavonex.ai.databinding.DialogSelectAiSubjectBinding
import com.quavonex.ai.network.model.AiSubject
import com.quavonex.common.BaseDialogFragment

class SelectSubjectDialog : BaseDialogFragment() {

    private lateinit var binding: DialogSelectAiSubjectBinding
    private val subjectList = arrayListOf<AiSubject>()
    private val adapter = Adapter()

    /**
     * Receives the chosen subject id, or null if no item is selected.
     */
    var onConfirm: ((Int?) -> Unit)? = null

    fun setList(list: List<AiSubject>) {
        subjectList.clear()
        subjectList.addAll(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectAiSubjectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        throttleClick(binding.ivClose) {
            dismiss()
        }

        throttleClick(binding.btnConfirm) {
            // Reads the selection from the adapter's items, whose flags the click handler updates.
            val subject = adapter.data.firstOrNull { it.isSelected }

            onConfirm?.invoke(subject?.id)

            dismiss()
        }
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        // With no item animator, the two notifyItemChanged calls made on each selection change
        // redraw without change animations.
        binding.recyclerView.itemAnimator = null

        adapter.setEmptyView(R.layout.empty_view_no_data)

        // Moves the selection: tapping the already selected item does nothing; otherwise the
        // previous selection is cleared and redrawn before the tapped item is marked.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.isSelected) {
                return@setOnItemClickListener
            }

            adapter.data.firstOrNull { it.isSelected }?.let {
                it.isSelected = false
                adapter.notifyItemChanged(adapter.getItemPosition(it))
            }

            item.isSelected = true
            adapter.notifyItemChanged(position)
        }

        adapter.setList(subjectList)

        // If the incoming list already has a selected subject, scroll to it. The scroll is posted
        // so it runs after the current pass, once the adapter holds the data.
        adapter.data.firstOrNull { it.isSelected }?.let { selectSubject ->
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(adapter.getItemPosition(selectSubject))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val windowLayoutParams = window.attributes
            windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Full width, half the screen height, pinned to the bottom; for example, a 1920 px
            // tall screen gives a 960 px window.
            windowLayoutParams.height = (ScreenUtils.getScreenHeight() * 0.5).toInt()
            windowLayoutParams.gravity = Gravity.BOTTOM
            window.attributes = windowLayoutParams
            // A transparent window background lets the layout's own background show.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): SelectSubjectDialog {
            val dialog = SelectSubjectDialog()
            // Sets the bottom-sheet style here, before the dialog is created, which setStyle needs
            // in order to take effect.
            dialog.setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
            return dialog
        }
    }
}
