/*
 * Lets the user pick one year from list and passes it to onConfirm. list must be filled before the
 * view is created, since onViewCreated copies it into the adapter once. Row taps keep at most one
 * item selected, and confirm refuses to close while none is selected.
 */
package com.zallafen.android.ui.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.quavonex.common.util.ToastUtil
import com.zallafen.android.databinding.DialogSelectExamYearBinding

class SelectExamYearDialog : DialogFragment() {
    private lateinit var binding: DialogSelectExamYearBinding
    private lateinit var adapter: Adapter

    var list = arrayListOf<YearItem>()

    var onConfirm: ((YearItem) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectExamYearBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            var item: YearItem? = null
            // Takes the first selected item in the adapter's data; because the row click handler
            // keeps single selection, there is at most one.
            for (cache in adapter.data) {
                if (cache.isSelected) {
                    item = cache
                    break
                }
            }
            // With no selection, a prompt is shown and the dialog stays open.
            if (item == null) {
                ToastUtil.showShort("请选择年份")
                return@setOnClickListener
            }
            // A null onConfirm still dismisses the dialog without reporting the choice.
            onConfirm?.invoke(item)
            dismiss()
        }
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // Removing the animator stops change animations when the two rows are re-bound after a
        // selection switch.
        binding.recyclerView.itemAnimator = null
        //子项点击事件
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Tapping the already-selected row does nothing, so a selection cannot be cleared by
            // tapping it.
            if (item.isSelected) {
                return@setOnItemClickListener
            }
            //取消已选中
            adapter.data
                .firstOrNull { it.isSelected }
                ?.let {
                    it.isSelected = false
                    // The old row is re-bound at its own position so its text view drops the
                    // selected state.
                    adapter.notifyItemChanged(adapter.getItemPosition(it))
                }
            item.isSelected = true
            adapter.notifyItemChanged(position)
        }
        adapter.setList(list)
    }

    override fun onResume() {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    companion object {
        fun newInstance(): SelectExamYearDialog {
            val args = Bundle()
            val fragment = SelectExamYearDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
