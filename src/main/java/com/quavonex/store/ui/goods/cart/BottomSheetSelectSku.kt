/*
 * A bottom-sheet dialog where the user picks one option per category for a goods item and confirms
 * the matching combination. onViewCreated sets up the list and buttons, then loads the goods'
 * option data on an IO coroutine. setData fills list, preselects the options of the combination
 * given by combinationId, and refreshes the UI on the main thread. Each tap recomputes which
 * options can still be chosen and whether a full combination is picked, which switches the header
 * between the goods defaults and that combination. Confirm requires every category to be chosen
 * and the combination to have stock, then hands it to confirmListener.
 */
package com.quavonex.store.ui.goods.cart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.databinding.FragmentSelectSkuBinding
import com.quavonex.store.getResponseData
import com.quavonex.store.network.Network
import com.quavonex.store.network.model.GoodsSkuResult
import com.quavonex.store.network.model.SkuCombinationItem
import com.quavonex.store.network.model.SkuItem
import com.quavonex.store.ui.goods.BaseSkuFragment
import com.quavonex.store.ui.goods.adapter.SkuAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BottomSheetSelectSku : BaseSkuFragment() {

    private lateinit var binding: FragmentSelectSkuBinding

    private var data: GoodsSkuResult? = null

    private var goodsId: Int = 0 // 商品id

    /**
     * Used only in setData to preselect the options of the combination with this id. If no
     * combination matches, nothing is preselected.
     */
    private var combinationId: Int = 0 // 当前商品规格id

    var confirmListener: ((SkuCombinationItem) -> Unit)? = null

    /**
     * Holds both category headers and their options. Entries with a null categoryId are ignored by
     * clicks and counted as categories in updateData.
     */
    private val list = ArrayList<SkuItem>()
    private val selectedItemList = ArrayList<SkuItem>()
    private lateinit var adapter: SkuAdapter

    /**
     * Set only by showGoodsInfo and cleared by showDefaultInfo. It is the combination that confirm
     * passes on.
     */
    private var variationInfo: SkuCombinationItem? = null
    private var selectedCover: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectDefault = false
        arguments?.let {
            goodsId = it.getInt("goods_id", 0)
            combinationId = it.getInt("combination_id", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectSkuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        setSkuCombinationChangeListener()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = SkuAdapter()
        binding.recyclerView.adapter = adapter
        // With no item animator, the full-list refreshes after each tap redraw without change
        // animations.
        binding.recyclerView.itemAnimator = null
        // Keeps at most one selected option per category. With Red selected, tapping Blue
        // deselects Red and selects Blue. Tapping Blue again leaves that category empty.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.categoryId == null) return@setOnItemClickListener
            val it = adapter.data.firstOrNull { it ->
                it.categoryId == item.categoryId && it.isSelected
            }
            if (it != null && item.id != it.id) {
                it.isSelected = false
            }
            item.isSelected = !item.isSelected
            changeEnableState()
            // The whole list is reset because a tap can change the enabled state of options in
            // other categories.
            adapter.setList(adapter.data)
            updateData()
        }
    }

    private fun loadData() {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            val result = getResponseData { Network.storeApi.getGoodsSku(goodsId) }
            setData(result)
            hideLoading()
        }

    }

    private fun setData(result: GoodsSkuResult?) {
        data = result
        // filterValidSku comes from the base class and fills list from the result.
        filterValidSku(list, result)
        val item = data?.infoList?.firstOrNull { it.id == combinationId }
        if (item != null) {
            for (item1 in list) {
                // An option is preselected when its id is one of the values in the combination's
                // symbol map.
                if (item.symbol.containsValue(item1.id)) {
                    item1.isSelected = true
                }
            }
        }
        selectedCover = data?.cover?: ""
        // The caller runs on Dispatchers.IO, so adapter and view updates are launched again on
        // lifecycleScope's main dispatcher.
        lifecycleScope.launch {
            adapter.setList(list)
            changeEnableState()
            updateData()
        }
    }

    /**
     * 选择后的可选状态变化
     */
    private fun changeEnableState() {
        // An option is enabled when some in-stock combination contains it together with every
        // option selected in the other categories. Example: with Red selected, size M is enabled
        // only if a combination holding both Red and M has stock above 0. Selections in the
        // option's own category are ignored, so the user can still switch colors. With nothing
        // selected, filter2 is empty and 0 == 0, so any option found in an in-stock combination is
        // enabled.
        val selectedItem = adapter.data.filter { it.isSelected }
        adapter.data.forEach { item ->
            item.isEnabled = false
            // 过滤库存大于0的可用筛选
            val filter = data?.infoList?.filter { it.symbol.containsValue(item.id) && it.stockCount > 0 }?: emptyList()
            // 在可选的范围内进行筛选
            val enable = filter.firstOrNull {
                // 过滤掉同类型
                val filter2 = selectedItem.filter { it.categoryId != item.categoryId }
                // 判断组合是否包含其他类型已选的规格
                filter2.count { selected -> it.symbol.containsValue(selected.id) } == filter2.size
            }
            enable?.let {
                item.isEnabled = true
            }
        }
    }

    private fun setSkuCombinationChangeListener() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivCover.throttleClick {
            ImagePreviewActivity.start(context, selectedCover)
        }
        binding.btnConfirm.throttleClick {
            // 是否选择全部
            if (invalid()) return@throttleClick
            // If no combination matched the selection, the dialog closes without calling
            // confirmListener.
            if (variationInfo != null) {
                if (variationInfo!!.stockCount <= 0) {
                    showToast("当前规格没有库存，请选择其他规格")
                    return@throttleClick
                }
                confirmListener?.invoke(variationInfo!!)
            }
            dismiss()
        }
    }

    private fun invalid() : Boolean {
        val categoryList = list.filter { it.isHeader }
        // The header's id is matched against its options' categoryId. Only the first unchosen
        // category is named in the toast.
        for (item in categoryList) {
            val checkedItem = list.firstOrNull { it.categoryId == item.id && it.isSelected }
            if (checkedItem == null) {
                showToast("请选择 ${item.name}")
                return true
            }
        }
        return false
    }

    private fun updateData() {
        if (list.isEmpty()) {
            showDefaultInfo()
            return
        }
        selectedItemList.clear()
        val filter = list.filter { it.isSelected }
        selectedItemList.addAll(filter)
        // Since each category holds at most one selection, reaching the category count means a
        // full combination is chosen. Example: with 2 categories, 2 selections call showGoodsInfo.
        if (selectedItemList.size >= list.filter { it.categoryId == null }.size) {
            showGoodsInfo()
        } else {
            showDefaultInfo()
        }
    }

    private fun showDefaultInfo() {
        variationInfo = null
        binding.discountLayout.visibility = View.INVISIBLE
        if (data == null) return
        selectedCover = data?.cover?: ""
        GlideManager.showGoodsCover(context, selectedCover, binding.ivCover)
        binding.tvPrice.text = StringUtil.formatPrice(data?.price)
        binding.tvStockCount.text = String.format("库存%d件", data?.stockCount)
        binding.tvSelected.text = ""
    }

    private fun showGoodsInfo() {
        binding.discountLayout.visibility = View.INVISIBLE
        if (data == null) return
        val dataList = ArrayList(data?.infoList?: ArrayList())
        // Each selected id narrows the candidate combinations. Six combinations may shrink to 2
        // after Red and to 1 after M. If none remain, variationInfo stays null and the price and
        // stock text are left as they were.
        selectedItemList.forEach { item ->
            val filter = dataList.filter { it.symbol.containsValue(item.id) }
            dataList.clear()
            dataList.addAll(filter)
        }
        variationInfo = dataList.firstOrNull()
        if (variationInfo == null) return
        GlideManager.showGoodsCover(context, selectedCover, binding.ivCover)
        binding.tvPrice.text = StringUtil.formatPrice(variationInfo!!.price)
        binding.tvStockCount.text = String.format("库存%d件", variationInfo!!.stockCount)
        binding.tvSelected.text = String.format("已选：%s", variationInfo!!.name)
        variationInfo!!.discountInfo?.let { info ->
            binding.discountLayout.visibility = View.VISIBLE
            binding.tvDiscountPrice.text = StringUtil.formatPrice(info.price)
        }
    }

    override fun onResume() {
        // The window is set before super.onResume. It spans the full width, is anchored to the
        // bottom and is 80% of the screen tall, so a 2000 px screen gives 1600 px.
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
                gravity = Gravity.BOTTOM
            }
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun newInstance(goodsId: Int, combinationId: Int): BottomSheetSelectSku {
            val fragment = BottomSheetSelectSku()
            val bundle = Bundle()
            // These keys are the ones onCreate reads back. A missing key falls back to 0.
            bundle.putInt("goods_id", goodsId)
            bundle.putInt("combination_id", combinationId)
            fragment.arguments = bundle
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
            return fragment
        }
    }
}
