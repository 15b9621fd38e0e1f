/*
 * Shows the available group-buy sizes in a dialog anchored to the bottom of the screen and reports
 * the chosen size to a callback. Callers create it with newInstance, then fill the list with
 * setCampaign or setList and call setListener before the view is created, because initRecyclerView
 * gives the list to the adapter only once. The click handlers share selectedPosition, which must
 * stay in step with the items' isSelected flags. Pressing initiate reports the selection, if there
 * is one, and then always closes the dialog.
 */
package com.quavonex.store.ui.goods.detail.campaign

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.quavonex.store.R
import com.quavonex.store.databinding.BottomSheetStoreInitiateGroupBuyBinding
import com.quavonex.store.network.model.GroupScaleInfo
import com.quavonex.store.network.model.MarketingCampaign

import kotlin.jvm.JvmStatic

class BottomSheetInitiateGroupBuy : DialogFragment() {
    private lateinit var binding: BottomSheetStoreInitiateGroupBuyBinding

    private var goodsId: Int = 0
    private var listener: ((Int) -> Unit)? = null
    private val list = ArrayList<GroupScaleInfo>()
    /**
     * Index of the highlighted row, or -1 when there is none; it must match the index of the item
     * whose isSelected is true.
     */
    private var selectedPosition: Int = -1
    private lateinit var adapter: Adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            goodsId = it.getInt(ARG_GOODS_ID, 0)
        }
    }

    fun setCampaign(campaign: MarketingCampaign?) {
        list.clear()
        if (campaign != null) {
            var i = 0
            // Builds one option per group type from the parallel discountCondition and
            // discountPrice lists and preselects the first, so a groupTypeSize of 3 gives three
            // options with index 0 selected.
            while (i <campaign.groupBuy.groupTypeSize) {
                val info = GroupScaleInfo(
                    campaign.groupBuy.discountCondition.get(i) as String,
                    campaign.groupBuy.discountPrice.get(i) as String
                )
                if (i == 0) {
                    info.isSelected = true
                    selectedPosition = 0
                }
                list.add(info)
                i++
            }
        }
    }

    fun setList(list: List<GroupScaleInfo>) {
        this.list.clear()
        this.list.addAll(list)
        val info: GroupScaleInfo? = this.list.find {
            it.isSelected
        }
        // Restores the selection from the items' flags; if no item is flagged, the initiate button
        // only dismisses the dialog.
        selectedPosition = if (info == null) -1 else this.list.indexOf(info)
    }

    fun setListener(block: ((Int) -> Unit)) {
        listener = block
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetStoreInitiateGroupBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.btnInitiate.setOnClickListener {
            // Nothing is selected when the list is empty
            if (selectedPosition >= 0) {
                listener?.let {
                    // The scale text is converted to an Int, which is the group size passed to the
                    // listener.
                    it(adapter.getItem(selectedPosition).scale.toInt())
                }
            }
            dismiss()
        }
    }

    private fun initRecyclerView() {
        adapter = com.quavonex.store.ui.goods.detail.campaign.Adapter()
        adapter.setList(list)
        binding.recyclerView.adapter = adapter
        // With no item animator, the two rows rebound on each selection change without a change
        // animation.
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_no_data)
        adapter.setOnItemClickListener { _, _, position ->
            if (selectedPosition == position) return@setOnItemClickListener
            if (selectedPosition >= 0) {
                adapter.getItem(selectedPosition).isSelected = false
                adapter.notifyItemChanged(selectedPosition)
            }

            selectedPosition = position

            adapter.getItem(selectedPosition).isSelected = true
            adapter.notifyItemChanged(selectedPosition)
        }
    }

    override fun onResume() {
        dialog?.window?.let { window ->
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The sheet fills the full width and about two thirds of the screen height, e.g. 1320
            // px on a display 2000 px tall.
            params.height = (resources.displayMetrics.heightPixels * 0.66).toInt()
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            // A transparent window background leaves the inflated layout to supply the visible
            // background.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(goodsId: Int): BottomSheetInitiateGroupBuy {
            return BottomSheetInitiateGroupBuy().apply {
                // The style is set here, before the dialog is created, so the bottom sheet theme
                // takes effect.
                setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
                arguments = Bundle().apply {
                    putInt(ARG_GOODS_ID, goodsId)
                }
            }
        }

        private const val ARG_GOODS_ID = "goods_id"
    }
}
