/*
 * Shows the shopping cart: ShoppingCartViewModel loads the cart items, and this activity lists
 * them through a ShoppingCartAdapter and handles selecting, count and SKU changes, deleting and
 * checkout. Selection is held in two places: each CartItem's isSelected flag and selectedItemList.
 * The list observer copies selection onto freshly loaded items by matching ids, so selection
 * survives a reload. Each change is sent to the view model, and its observers hide the loading
 * view, redraw the affected row and ask again for the price of the selected valid items. The
 * manage checkbox switches edit mode, which replaces the buy button with the delete button.
 */
package com.quavonex.store.ui.goods.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.DebouncingUtils
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityShoppingCartBinding
import com.quavonex.store.network.model.CartItem
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity
import com.quavonex.store.ui.order.submit.SubmitCartOrderActivity
import kotlin.math.min

/**
 * 购物车
 */
class ShoppingCartActivity : BaseActivity() {

    /**
     * Assigned in bindViewModel, which onCreate runs before loadData, so no view model call can
     * happen before it is set.
     */
    private lateinit var viewModel: ShoppingCartViewModel
    private lateinit var binding: ActivityShoppingCartBinding
    private lateinit var adapter: ShoppingCartAdapter

    /**
     * Checkout, delete and pricing send ids from this list; the list observer matches its entries
     * to reloaded rows by id.
     */
    private val selectedItemList = ArrayList<CartItem>()

    /**
     * Set when a course item is tapped in this instance; the courseInfo observer only navigates
     * while it is set.
     */
    private var courseInfoRequested = false

    /**
     * Registered as a property initializer, so it exists before the activity starts. Only
     * RESULT_OK clears the selection and price and reloads the cart; any other result leaves the
     * screen as it was.
     */
    private val submitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            selectedItemList.clear()
            resetTotalPrice()
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingCartBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()

        loadData()

        // Each EVENT_UPDATE_SHOPPING_CART event reloads the cart, through the same path as
        // pull-to-refresh.
        EventUtils.subscribe(this, "EVENT_UPDATE_SHOPPING_CART", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any) {
                loadData()
            }
        })
    }

    private fun initRecyclerView() {
        adapter = ShoppingCartAdapter()
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_no_goods)
        adapter.setOnItemClickListener { _, _, position ->
            if (DebouncingUtils.isValid(binding.recyclerView)) {
                val item = adapter.getItem(position)
                // Only goodsType 0 opens goods detail. Any other type, including an item whose
                // goods is null, fetches course info and navigates from the courseInfo observer.
                if (item.goods?.goodsType == 0) {
                    GoodsDetailActivity.start(this, item.goodsId, item.goods?.isVirtual ?: 0)
                } else {
                    showLoading()
                    courseInfoRequested = true
                    viewModel.getCourseInfo(item.goodsId)
                }
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (DebouncingUtils.isValid(binding.recyclerView, 500)) {
                val item = adapter.getItem(position)
                when (view.id) {
                    R.id.item_shopping_cart_cb -> changeItemSelectedState(item)
                    R.id.item_goods_sku -> showSkuBottomSheet(item)
                    R.id.item_get_coupon -> showCouponBottomSheet(item)
                    R.id.item_subtract_goods_count -> subtractGoodsCount(item)
                    R.id.item_add_goods_count -> addGoodsCount(item)
                }
            }
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(ShoppingCartViewModel::class.java)

        observe(viewModel.list) { list ->
            binding.refreshLayout.finishRefresh()

            // Rows from a new load start unselected, so rows whose id is still in selectedItemList
            // are marked selected again before display.
            if (selectedItemList.isNotEmpty()) {
                list.forEach {
                    if (selectedItemList.any { item -> item.id == it.id }) {
                        it.isSelected = true
                    }
                }
            }

            adapter.setList(list)
            hideLoading()
        }
        observe(viewModel.totalPrice) { pair ->
            hideLoading()
            updateTotalPrice(pair)
        }
        observe(viewModel.changeCountResult) {
            hideLoading()
            // The result is a cart id. If that row is no longer shown nothing happens, and the
            // price is requested again only when the row is selected.
            val item = adapter.data.firstOrNull { it1 -> it1.id == it }
            if (item != null) {
                if (item.isSelected) {
                    getSelectedPrice()
                }
                adapter.notifyItemChanged(adapter.getItemPosition(item))
            }
        }
        observe(viewModel.changeSkuResult) {
            hideLoading()
            val item = adapter.data.firstOrNull { it1 -> it1.id == it }
            if (item != null) {
                // A SKU change reloads the whole list as well as redrawing the row, since the
                // change can alter the row's data.
                loadData()
                if (item.isSelected) {
                    getSelectedPrice()
                }
                adapter.notifyItemChanged(adapter.getItemPosition(item))
            }
        }
        observe(viewModel.deleteResult) {
            if (it) {
                selectedItemList.clear()
                resetTotalPrice()
                loadData()
            }
        }
        observe(viewModel.courseInfo) { pair ->
            hideLoading()
            // Emissions that no tap in this instance asked for are ignored, and the flag is
            // cleared so that a single tap navigates at most once.
            if (!courseInfoRequested) return@observe
            courseInfoRequested = false
            if (pair != null) {
                val course = pair.second
                if (course != null) {
                    if (course.jumpCoursePack) {
                        val goodId = pair.first!!
                        val item = adapter.data.firstOrNull { it1 -> it1.goodsId == goodId }
                        ActivityJumpUtil.jumpToCoursePack(course.id, item?.goods?.name ?: "")
                    } else {
                        ActivityJumpUtil.jumpToCourseDetail(course.id, 0)
                    }
                }
            }
        }
    }

    private var isEditMode = false

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        binding.cbManage.setOnCheckedChangeListener { _, isChecked ->
            isEditMode = isChecked
            binding.cbManage.text = if (isChecked) "完成" else "编辑"
            binding.priceLayout.visibility = if (isEditMode) View.INVISIBLE else View.VISIBLE
            // The discount line stays gone whenever it has no text, whatever the mode.
            binding.tvDiscount.visibility = if (binding.tvDiscount.text.isEmpty()) View.GONE else if (isEditMode) View.INVISIBLE else View.VISIBLE
            binding.btnBuy.visibility = if (isEditMode) View.INVISIBLE else View.VISIBLE
            binding.btnDelete.visibility = if (isEditMode) View.VISIBLE else View.INVISIBLE
            adapter.isEditMode = isEditMode
            adapter.notifyDataSetChanged()

            // In edit mode every row counts toward select-all, otherwise only valid rows do.
            // Example: 5 rows with 2 invalid and 3 valid rows selected, outside edit mode: total
            // 3, selected 3, so select-all turns on.
            val totalCount = if (isEditMode) adapter.data.size else adapter.data.filter { it.isValid }.count()
            if (!isEditMode) {
                // Leaving edit mode unselects invalid rows, so checkout never includes them.
                adapter.data.filter { !it.isValid }.forEach {
                    it.isSelected = false
                    selectedItemList.remove(it)
                }
            }
            val selectedCount = adapter.data.filter { it.isSelected }.count()
            if (selectedCount == totalCount) {
                binding.selectAll.isSelected = true
            } else {
                binding.selectAll.isSelected = false
            }
        }
        binding.selectAll.setOnClickListener {
            val isSelected = !it.isSelected
            it.isSelected = isSelected
            // The list is rebuilt from the row flags instead of being edited, so it cannot drift
            // from what the rows show.
            selectedItemList.clear()
            adapter.data.forEach { item ->
                item.isSelected = isSelected && (isEditMode || item.isValid)
            }
            if (isSelected) {
                selectedItemList.addAll(adapter.data.filter { item -> item.isSelected })
            }
            adapter.notifyDataSetChanged()
            getSelectedPrice()
        }
        binding.btnBuy.throttleClick {
            if (selectedItemList.isEmpty()) return@throttleClick
            SubmitCartOrderActivity.start(
                context,
                submitLauncher,
                selectedItemList.map { it.id }.toString(),
                selectedItemList.firstOrNull { !it.isVirtualGoods }?.isVirtualGoods ?: true
            )
        }
        binding.btnDelete.throttleClick {
            if (selectedItemList.isEmpty()) return@throttleClick
            delete()
        }
    }

    /**
     * Shows loading before the request. The list observer hides it and also ends the
     * pull-to-refresh animation.
     */
    override fun loadData() {
        showLoading()
        viewModel.loadData()
    }

    /**
     * Only valid selected items are priced. If there are none, the totals are reset here with no
     * view model call.
     */
    private fun getSelectedPrice() {
        val selectedItem = selectedItemList.filter { it.isValid }
        if (selectedItem.isEmpty()) {
            resetTotalPrice()
            return
        }
        showLoading()
        viewModel.getSelectedPrice(selectedItem.map { it.id }.toString())
    }

    private fun resetTotalPrice() {
        binding.tvDiscount.visibility = View.GONE
        binding.tvDiscount.text = ""
        binding.tvPrice.text = "￥0"
        binding.btnBuy.text = StringUtil.format("结算(%d)", 0)
    }

    /**
     * The pair holds total then discount. Example: (120.0, 0.0) hides the discount line. The
     * button count is selectedItemList.size, which can include invalid items that the total does
     * not price.
     */
    private fun updateTotalPrice(pair: Pair<Double, Double>) {
        val totalPrice = pair.first
        val discountPrice = pair.second
        if (discountPrice > 0) {
            binding.tvDiscount.visibility = View.VISIBLE
            binding.tvDiscount.text = StringUtil.formatPrice("(优惠：￥%s)", discountPrice)
        } else {
            binding.tvDiscount.visibility = View.GONE
            binding.tvDiscount.text = ""
        }
        binding.tvPrice.text = StringUtil.formatPrice("￥%s", totalPrice)
        binding.btnBuy.text = StringUtil.format("结算(%d)", selectedItemList.size)
    }

    /**
     * Selecting sets select-all only when the selected count reaches the total for the current
     * mode, and any deselect clears it. A price request is made only for a valid item.
     */
    private fun changeItemSelectedState(item: CartItem) {
        item.isSelected = !item.isSelected
        if (item.isSelected) {
            selectedItemList.add(item)
            val totalCount = if (isEditMode) adapter.itemCount else adapter.data.filter { it.isValid }.count()
            if (selectedItemList.size == totalCount) {
                binding.selectAll.isSelected = true
            }
        } else {
            selectedItemList.remove(item)
            if (binding.selectAll.isSelected) {
                binding.selectAll.isSelected = false
            }
        }
        if (item.isValid) {
            getSelectedPrice()
        }
        adapter.notifyItemChanged(adapter.getItemPosition(item))
    }

    private fun showSkuBottomSheet(item: CartItem) {
        val bottomSheetDialogFragment = BottomSheetSelectSku.newInstance(item.goodsId, item.combinationId)
        bottomSheetDialogFragment.confirmListener = {
            val count = min(item.count, it?.stockCount ?: 0)
            changeGoodsInfo(item.id, count, it?.id)
        }
        supportFragmentManager
            .beginTransaction()
            .add(bottomSheetDialogFragment, "sku")
            .commit()
    }

    private fun showCouponBottomSheet(item: CartItem) {
        BottomSheetGetCoupon.newInstance(item.goodsId).show(supportFragmentManager, "coupon")
    }

    private fun subtractGoodsCount(item: CartItem) {
        // The item's count is changed locally first, then the new value is sent to the view model.
        item.subtractCount()
        changeGoodsInfo(item.id, item.count, item.combinationId)
    }

    private fun addGoodsCount(item: CartItem) {
        item.addCount()
        changeGoodsInfo(item.id, item.count, item.combinationId)
    }

    private fun changeGoodsInfo(cartId: Int, count: Int, combinationId: Int?) {
        showLoading()
        // Items that have a combination id are updated through the SKU call, which also carries
        // the count, and the others through the count-only call.
        if (combinationId != null) {
            viewModel.changeGoodsSku(cartId, count, combinationId)
        } else {
            viewModel.changeGoodsCount(cartId, count)
        }
    }

    private fun delete() {
        showLoading()
        // The observer reloads only on a true result, clearing the selection and the totals first.
        viewModel.delete(selectedItemList.map { it.id }.toString())
    }

    companion object {
        /**
         * Starts the cart screen with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ShoppingCartActivity::class.java))
        }
    }
}
