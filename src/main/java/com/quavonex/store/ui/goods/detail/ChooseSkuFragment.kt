/*
 * Shows a dialog where the user picks one option per SKU category of a goods item, sets a
 * quantity, and then adds it to the cart or buys it. setData must run before the view is created,
 * because it hands the shared list to filterValidSku and initRecyclerView later gives that list to
 * the adapter. Each option tap toggles a selection and recomputes which options remain reachable
 * through in-stock combinations. updateData then narrows infoList to the combination that matches
 * every selection, and that combination drives the price, the stock and quantity clamping.
 * Quantity changes reach the host through callbacks as they happen, while the chosen combination
 * is reported only on dismiss.
 */
package com.quavonex.store.ui.goods.detail

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.ui.preview.ImagePreviewActivity
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.FragmentChooseSkuBinding
import com.quavonex.store.getResponseData
import com.quavonex.store.network.Network
import com.quavonex.store.network.model.GoodsSkuResult
import com.quavonex.store.network.model.SkuCombinationItem
import com.quavonex.store.network.model.SkuItem
import com.quavonex.store.ui.goods.BaseSkuFragment
import com.quavonex.store.ui.goods.adapter.SkuAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChooseSkuFragment : BaseSkuFragment() {

    /**
     * Invoked on every goodsCount change, whether from the plus or minus buttons or from clamping
     * in showGoodsInfo.
     */
    private var countChangeListener: ((Int) -> Unit)? = null
     var goodsId = 0
     var goodsType = 0
     /**
      * Receives the matched combination id (null if none), its name or an empty string, and the
      * quantity.
      */
     var onPurchaseClickListener: ((Int?, String, Int) -> Unit)? = null
     /**
      * Holds the combination matching the current selections; it is null while any category is
      * unselected or when no combination contains all selected ids.
      */
     var variationInfo: SkuCombinationItem? = null
     /**
      * Kept at 1 or more by the buttons, but showGoodsInfo can set it to 0 when the matched stock
      * is 0.
      */
     var goodsCount = 1

    private lateinit var binding: FragmentChooseSkuBinding

    private var data: GoodsSkuResult? = null

     var commodityId = 0
    private var hasPurchased = false

    /**
     * Flat adapter rows: header rows have a null categoryId and use their id as a category, while
     * option rows point to their header through categoryId.
     */
    private val list = mutableListOf<SkuItem>()

    /**
     * Rebuilt from list on every updateData call.
     */
    private val selectedItemList = mutableListOf<SkuItem>()

    private var selectedCover = ""
    private lateinit var adapter: SkuAdapter

    /**
     * Fired once, from onDismiss.
     */
    private var skuCombinationChangeListener: ((SkuCombinationItem?) -> Unit)? = null


    companion object {

        @JvmStatic
        fun newInstance(commodityId: Int, goodsId: Int, goodsType: Int, goodsCount: Int, purchased: Boolean = false) =
            ChooseSkuFragment().apply {
                val bundle = Bundle()
                bundle.putInt("commodity_id", commodityId)
                bundle.putInt("goods_id", goodsId)
                bundle.putInt("goods_type", goodsType)
                bundle.putInt("goods_count", goodsCount)
                bundle.putBoolean("purchased",purchased)
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to 0, except goods_count, which falls back to 1 and purchased,
        // which falls back to false.
        arguments?.let {
            hasPurchased = it.getBoolean("purchased", false)
            commodityId = it.getInt("commodity_id", 0)
            goodsId = it.getInt("goods_id", 0)
            goodsType = it.getInt("goods_type", 0)
            goodsCount = it.getInt("goods_count", 1)
        }
    }

     /**
      * Also resets the previewed cover to the goods cover, or to an empty string when data or its
      * cover is null.
      */
     fun setData(data: GoodsSkuResult?) {
        this.data = data
        filterValidSku(list, this.data)
        selectedCover = this.data?.cover ?: ""

    }

     fun setSkuCombinationChangeListener(block: (SkuCombinationItem?) -> Unit) {
        skuCombinationChangeListener = block
    }

     fun setCountChangeListener(block: (Int) -> Unit) {
        countChangeListener = block
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChooseSkuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built first because changeEnableState and the selection handlers read
        // adapter.data.
        initRecyclerView()
        setSkuCombinationChangeListener()
        updateGoodsCount()
        updateData()
    }

    private fun initRecyclerView() {
        adapter = SkuAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Header rows have no categoryId and are ignored. Selecting an option clears any other
        // selected option in the same category, so each category keeps at most one selection, and
        // tapping a selected option deselects it.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val categoryId = item.categoryId ?: return@setOnItemClickListener
            adapter.data.find { it.categoryId == categoryId && it.isSelected }?.let {
                if (item.id != it.id) {
                    it.isSelected = false
                }
            }
            item.isSelected = !item.isSelected
            changeEnableState()
            // Re-submits the same rows so the isSelected and isEnabled changes are redrawn.
            adapter.setList(adapter.data)
            updateData()
        }
        adapter.setList(list)
        changeEnableState()
    }

    /**
     * An option is enabled only if some combination with stock above 0 contains its id and also
     * contains every selected option from the other categories. Example: with Red selected, size M
     * is enabled only if an in-stock combination holds both Red and M, while Blue stays enabled
     * because same-category selections are ignored.
     */
    private fun changeEnableState() {
        val selectedItems = adapter.data.filter { it.isSelected }
        adapter.data.forEach { item ->
            item.isEnabled = false
            data?.infoList?.filter {
                it.symbol.containsValue(item.id) && it.stockCount > 0
            }?.forEach { comb ->
                val otherItems = selectedItems.filter {
                    it.categoryId != item.categoryId
                }
                if (otherItems.count { comb.symbol.containsValue(it.id) } == otherItems.size) {
                    item.isEnabled = true
                    // This only ends the current combination's iteration, and since later
                    // combinations only ever set true, the item stays enabled.
                    return@forEach
                }
            }
        }
    }

    private fun setSkuCombinationChangeListener() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivCover.throttleClick {
            ImagePreviewActivity.start(context, selectedCover)
        }
        binding.ivSubtractCount.setOnClickListener {
            // Stops at 1 and greys out the minus button instead of decrementing.
            if (goodsCount == 1) {
                binding.ivSubtractCount.isEnabled = false
                return@setOnClickListener
            }
            goodsCount--
            countChangeListener?.invoke(goodsCount)
            updateGoodsCount()
        }
        binding.ivAddCount.setOnClickListener {
            variationInfo?.let {
                // Caps the quantity at the matched combination's stock; with no combination there
                // is no check here, and updateGoodsCount limits the button by the goods stock
                // instead.
                if (it.stockCount <= goodsCount) {
                    binding.ivAddCount.isEnabled = false
                    return@setOnClickListener
                }
            }
            goodsCount++
            countChangeListener?.invoke(goodsCount)
            updateGoodsCount()
        }
        binding.tvAddToCart.throttleClick {
            if (invalid()) return@throttleClick
            // A count of 0 happens after showGoodsInfo clamps to a combination with zero stock.
            if (goodsCount <= 0) {
                showToast("当前规格没有库存，请选择其他规格")
                return@throttleClick
            }
            // Disabled until addToCart finishes, which blocks repeat submissions.
            binding.tvAddToCart.isEnabled = false
            showLoading()
            addToCart()
        }
        binding.tvPurchase.throttleClick {
            if (invalid()) return@throttleClick
            if (goodsCount <= 0) {
                showToast("当前规格没有库存，请选择其他规格")
                return@throttleClick
            }
            onPurchaseClickListener?.invoke(variationInfo?.id, variationInfo?.name ?: "", goodsCount)
            dismiss()
        }
    }

    /**
     * Checks each header for a selected option whose categoryId equals the header id; it toasts
     * the first category with no selection and returns true.
     */
    private fun invalid(): Boolean {
        list.filter { it.isHeader }.forEach { header ->
            list.find { it.categoryId == header.id && it.isSelected }?.let {

            } ?: run {
                showToast("请选择 ${header.name}")
                return true
            }
        }
        return false
    }

    /**
     * Example: two categories give two null-categoryId headers, so one selection (1 < 2) shows the
     * default info. Once both are selected, infoList is filtered down to combinations whose symbol
     * values contain each selected id, and the first match is taken.
     */
    private fun updateData() {
        selectedItemList.clear()
        selectedItemList.addAll(list.filter { it.isSelected })
        if (list.isEmpty()
            || selectedItemList.size < list.count { it.categoryId == null }
        ) {
            variationInfo = null
            showDefaultInfo()
            return
        }
        variationInfo = data?.infoList?.let {
            var list = it
            selectedItemList.forEach { item ->
                list = list.filter { comb -> comb.symbol.containsValue(item.id) }
            }
            list.firstOrNull()
        }
        // When no combination matches, a placeholder with zero stock and the goods price is shown,
        // which drives goodsCount to 0.
        if (variationInfo == null) {
            showGoodsInfo(
                SkuCombinationItem(
                    id = 0,
                    name = "",
                    price = data?.price ?: 0.0,
                    stockCount = 0,
                    discountInfo = null,
                    symbol = emptyMap()
                )
            )
        } else {
            showGoodsInfo(variationInfo!!)
        }
    }

    private fun updateGoodsCount() {
        variationInfo?.let {
            binding.ivAddCount.isEnabled = goodsCount < it.stockCount
        } ?: run {
            // Without a combination, the plus button is limited by the goods-level stock, treating
            // null data as 0.
            binding.ivAddCount.isEnabled = (data?.stockCount ?: 0) > goodsCount
            binding.ivSubtractCount.isEnabled = true
        }
        // Overrides the subtract state set above, so minus is enabled only when the count is above
        // 1.
        binding.ivSubtractCount.isEnabled = goodsCount > 1
        binding.tvCount.text = goodsCount.toString()
    }

    private fun showDefaultInfo() {
        binding.discountLayout.visibility = View.INVISIBLE
        val data = data ?: return
        selectedCover = data.cover ?: ""
        GlideManager.showGoodsCover(context, selectedCover, binding.ivCover)
        binding.tvPrice.text = StringUtil.formatPrice(data.price)
        binding.tvStockCount.text = "库存" + String.format("%d", data.stockCount) + "件"
        binding.tvSelected.text = ""
        binding.tvCount.text = goodsCount.toString()
    }

    /**
     * Clamps goodsCount to the stock. Examples: a count of 5 with stock 3 becomes 3; with stock 0
     * it becomes 0 and stays 0; a count of 0 with stock 2 becomes 1.
     */
    private fun showGoodsInfo(info: SkuCombinationItem) {
        binding.discountLayout.visibility = View.INVISIBLE
        if (goodsCount > info.stockCount) {
            goodsCount = info.stockCount
            countChangeListener?.invoke(goodsCount)
        }
        if (goodsCount <= 0 && info.stockCount > 0) {
            goodsCount = 1
            countChangeListener?.invoke(goodsCount)
        }
        updateGoodsCount()
        // Keeps showing selectedCover, because a combination carries no cover here.
        GlideManager.showGoodsCover(context, selectedCover, binding.ivCover)
        binding.tvPrice.text = StringUtil.formatPrice(info.price)
        binding.tvStockCount.text = "库存" + String.format("%d", info.stockCount) + "件"
        binding.tvSelected.text = String.format("已选：%s", info.name)
        info.discountInfo?.let {
            binding.discountLayout.visibility = View.VISIBLE
            binding.tvDiscountPrice.text = StringUtil.formatPrice(it.price)
        }
    }


    private fun addToCart() {
        val context = this
        // Runs the request on the IO dispatcher; a failure toasts the server message and leaves
        // result null, so the dialog stays open.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = getResponseData(onFail = { _, msg ->
                showToast(msg)
            }) {
                Network.storeApi.addToCart(
                    goodsId = goodsId,
                    goodsType = goodsType,
                    commodityId = commodityId,
                    num = goodsCount,
                    specsId = variationInfo?.id
                )
            }
            // Re-enabling goes through the view's post so the button change runs on the main
            // thread.
            binding.tvAddToCart.post {
                binding.tvAddToCart.isEnabled = true
            }
            hideLoading()
            result?.let {
                // Lets other screens refresh the cart before this dialog closes.
                EventUtils.postEvent("EVENT_UPDATE_SHOPPING_CART")
                showToast("添加成功")
                context.dismiss()
            }
        }
    }

    /**
     * Before super, sizes the window to full width and 80% of the screen height, anchors it to the
     * bottom, and clears its background.
     */
    override fun onResume() {
        dialog?.let {
            val window = it.window
            window?.let { w ->
                val attr: WindowManager.LayoutParams = w.attributes
                attr.width = WindowManager.LayoutParams.MATCH_PARENT
                attr.height = (ScreenUtils.getScreenHeight() * 0.8).toInt()
                attr.gravity = Gravity.BOTTOM
                w.attributes = attr
                w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        super.onResume()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the final combination, or null, on every dismissal, including after purchase or
        // add to cart.
        skuCombinationChangeListener?.invoke(variationInfo)
    }

}
