/*
 * Shows one goods item. GoodsDetailFragment renders the content, and this activity drives the
 * bottom bar: collect, cart, add to cart, purchase and group buy. onCreate reads the goods id and
 * virtual tag from the intent, then calls bindViewModel, setListener and loadData. The
 * GoodsDetailViewModel LiveData observers fill goodsInfo, goodsSkuResult, purchasedTag and
 * hasCollected, which showButton, the SKU dialog and purchase all read. Every order screen is
 * opened through purchaseLauncher, and an OK result from it reloads the variation and purchase
 * state.
 */
package com.quavonex.store.ui.goods.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityGoodsDetailBinding
import com.quavonex.store.network.model.GoodsDetail
import com.quavonex.store.network.model.GoodsSkuResult
import com.quavonex.store.ui.goods.cart.ShoppingCartActivity
import com.quavonex.store.ui.goods.detail.campaign.BottomSheetInitiateGroupBuy
import com.quavonex.store.ui.order.submit.SubmitGroupBuyOrderActivity
import com.quavonex.store.ui.order.submit.SubmitOrderActivity
import com.quavonex.store.ui.order.submit.SubmitPointOrderActivity

/**
 * Keeps the screen's state in mutable fields that only the view-model observers and the dialog
 * callbacks update.
 */
class GoodsDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityGoodsDetailBinding
    private var goodsId = 0
    private var virtualTag = 0
    private var goodsSkuResult: GoodsSkuResult? = null
    private var goodsInfo: GoodsDetail? = null
    /**
     * Stays null until the purchased state arrives, and the collect tap is ignored until then. The
     * collectResult observer dereferences it with !!, so it relies on this ordering.
     */
    private var hasCollected: Boolean? = null
    private var isDeductible = true
    /**
     * A value of -1 means the purchased state has not loaded yet, and showButton does nothing
     * while it is -1.
     */
    private var purchasedTag = -1
    /**
     * Survives across SKU dialog openings, so each new dialog starts with the last chosen count.
     */
    private var selectedGoodsCount = 1
    /**
     * Only the first SKU dialog keeps its default selection behaviour. Every later one gets
     * selectDefault = false.
     */
    private var skuIsFirstShow = true
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity is started. Order screens launched from here report back through it.
     */
    private val purchaseLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadData()
            viewModel.updateGoodsDetail()
        }
    }

    private lateinit var viewModel: GoodsDetailViewModel

    companion object {

        /**
         * Both overloads write the same two extras that onCreate reads back. This one does not
         * return a result to the caller.
         */
        fun start(context: Context, goodsId: Int, virtualTag: Int) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("virtual_tag", virtualTag)
            context.startActivity(intent)
        }

        /**
         * Use this overload when the caller wants RESULT_OK back, which is set after a successful
         * collect toggle.
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            goodsId: Int,
            virtualTag: Int
        ) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("virtual_tag", virtualTag)
            launcher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra falls back to 0 for both the id and the tag.
        goodsId = intent.getIntExtra("goods_id", 0)
        virtualTag = intent.getIntExtra("virtual_tag", 0)
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViewModel()
        setListener()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, GoodsDetailFragment.newInstance(goodsId))
            .commit()
        loadData()
    }

    private fun bindViewModel() {
        // Must run before setListener and loadData, because both use the lateinit viewModel.
        viewModel = getViewModel(GoodsDetailViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.exit.observe {
            finish()
        }
        viewModel.purchasedState.observe {
            // A null state counts as not collected and sets purchasedTag to 0. That clears the -1
            // guard, so showButton can render.
            showCollectedState(it?.hasCollected ?: false)
            purchasedTag = it?.purchasedTag ?: 0
            showButton()
        }
        viewModel.detail.observe {
            goodsInfo = it
            // A null detail leaves deductible as true.
            isDeductible = it?.isDeductible ?: true
            showButton()
        }
        viewModel.collectResult.observe {
            // Re-enabled on both outcomes, undoing the disable done in the click handler.
            binding.tvCollect.isEnabled = true
            if (it.not()) {
                showToast("操作失败")
            } else {
                // Marks a change for a caller that launched this screen with a launcher.
                setResult(Activity.RESULT_OK)
                if (hasCollected!!) {
                    hasCollected = false
                    showToast("已取消收藏")
                } else {
                    hasCollected = true
                    showToast("收藏成功")
                }
                binding.tvCollect.isSelected = hasCollected!!
            }
        }
        // Re-enables the button disabled while the dialog flow ran. On success it posts an
        // app-wide event so other screens can refresh the cart.
        viewModel.addToCartResult.observe {
            binding.tvAddToCart.isEnabled = true
            if (it) {
                EventUtils.postEvent("EVENT_UPDATE_SHOPPING_CART")
                showToast("添加成功")
            }
        }
        viewModel.goodsSkuResult.observe {
            // 保留上一次已选中的规格
            val old = goodsSkuResult
            // For each node in the new result whose id matches a selected node of the old one, the
            // selection is copied over. For example, if old node 5 was selected, new node 5
            // becomes selected, and other nodes keep the server's state.
            if (old != null && it != null) {
                it.nodeList?.forEach {node ->
                    if (old.nodeList?.firstOrNull { existing ->
                            existing.id == node.id && existing.isSelected
                        } != null) {
                        node.isSelected = true
                    }
                }
            }
            goodsSkuResult = it
        }
        viewModel.selectSkuAction.observe {
            // Type 1 skips the stock check that types 2 and 3 get.
            showVariationDialog(1)
        }
    }

    private fun setListener() {
        throttleClick(binding.tvCollect) {
            // Disabling the button blocks repeat requests until collectResult arrives.
            if (hasCollected == null) return@throttleClick
            binding.tvCollect.isEnabled = false
            viewModel.changeCollected(goodsId)
        }

        throttleClick(binding.tvShoppingCart) {
            ShoppingCartActivity.start(context)
        }
        throttleClick(binding.tvAddToCart) {
            showVariationDialog(2)
        }
        throttleClick(binding.tvPurchase) {
            showVariationDialog(3)
        }
        throttleClick(binding.purchaseNow) {
            showVariationDialog(3)
        }
        throttleClick(binding.initiateGroupBuy) {
            showInitGroupDialog()
        }
    }

    override fun loadData() {
        // Also called again from purchaseLauncher after an order returns OK.
        viewModel.loadVariation(goodsId)
        viewModel.loadPurchasedState(goodsId, virtualTag)
    }

    private fun showCollectedState(collected: Boolean) {
        hasCollected = collected
        binding.tvCollect.isSelected = collected
    }

    //是否已拼团或已购买
    private fun showButton() {
        // Both the purchased-state and detail observers call this, so whichever arrives last
        // finishes the layout. If the detail is still null, hasGroupBuy is not true and the plain
        // buttons show.
        if (purchasedTag == -1) return
        // Only tag 1 counts as bought. Tag 0, set for a null state, does not.
        val inActivity = purchasedTag == 1
        if (this.goodsInfo?.hasGroupBuy == true) {
            // 如果正在参与拼团活动，则显示拼团有关的购买按钮
            binding.tvAddToCart.visibility = View.GONE
            binding.tvPurchase.visibility = View.GONE
            binding.purchaseNow.visibility = View.VISIBLE
            binding.initiateGroupBuy.visibility = View.VISIBLE
            goodsInfo?.campaignList?.firstOrNull { it.isGroupBuy }?.apply {
                if (groupBuy.discountPrice.isNotEmpty()) {
                    // Finds the lowest group-buy price and skips entries that do not parse. For
                    // example, "12.5", "abc", "9.9" gives 9.9.
                    var tempPrice = Double.MAX_VALUE // 用于存储找到的最小值
                    for (i in 0 until groupBuy.discountPrice.size) {
                        try {
                            val value = groupBuy.discountPrice[i].toDouble()
                            tempPrice = tempPrice.coerceAtMost(value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val originPrice = StringUtil.formatPrice(goodsInfo?.price?.toDouble())
                    binding.tvPurchasePrice.text = originPrice
                    val newPrice = StringUtil.formatPrice("%s起", tempPrice)
                    binding.tvGroupBuyPrice.text = newPrice
                }
            }

        } else {
            // 没有拼团，显示普通购买按钮
            binding.tvAddToCart.visibility = View.VISIBLE
            binding.tvPurchase.visibility = View.VISIBLE
            binding.purchaseNow.visibility = View.GONE
            binding.initiateGroupBuy.visibility = View.GONE
            if (inActivity) {  // 已购买则禁用购买按钮
                binding.tvPurchase.isEnabled = false
                binding.tvPurchase.text = "已购买"
            } else {
                // 未购买
                binding.tvPurchase.isEnabled = true
                binding.tvPurchase.text = "立即购买"
            }
        }

    }

    private fun showVariationDialog(type: Int) {
        // 没有规格时直接校验库存
        if (goodsSkuResult?.nodeList?.size == 0) {
            if (type == 2) {
                if (goodsInfo?.noStock == true) {
                    showToast("商品库存不足")
                    return
                }
            } else if (type == 3) {
                if (goodsInfo?.noStock == true) {
                    showToast("商品库存不足")
                    return
                }
            }
        }
        showVariationDialog()
    }

    private fun showVariationDialog() {
        // No dialog opens until the detail has loaded.
        val goodsInfo = this.goodsInfo ?: return
        val dialog = ChooseSkuFragment.newInstance(
            goodsId, goodsInfo.goodsId, goodsInfo.goodsType, selectedGoodsCount
        )

        if(skuIsFirstShow){
            skuIsFirstShow= false
        }else{
            dialog.selectDefault = false
        }
        dialog.setCountChangeListener {
            selectedGoodsCount = it
        }
        dialog.setData(goodsSkuResult)
        // Combination changes go to the view model, which may emit a new goodsSkuResult that the
        // observer above merges.
        dialog.setSkuCombinationChangeListener {
            viewModel.updateSkuCombine(it)
        }
        dialog.onPurchaseClickListener = { varId, varName, count ->
            purchase(varId, varName, count)
        }
        dialog.show(supportFragmentManager, "sku")
    }

    private fun purchase(variationId: Int?, variationName: String, count: Int) {
        val goodsInfo = this.goodsInfo ?: return
        // With unlockType 1, the order goes to the point-order screen, and the chosen variation
        // and count are not passed on. The exchange flag is 1 for virtual goods and 0 otherwise.
        if (goodsInfo.unlockType == 1) {
            val isExchange = if (goodsInfo.isVirtualGoods) 1 else 0
            SubmitPointOrderActivity.start(
                context,
                purchaseLauncher,
                goodsInfo.goodsId,
                isExchange,
                goodsInfo.isVirtualGoods
            )
        } else {
            // A null variation id is sent as 0.
            SubmitOrderActivity.start(
                context,
                purchaseLauncher,
                goodsInfo.goodsId,
                goodsInfo.goodsType,
                count,
                variationId ?: 0,
                variationName,
                goodsInfo.isVirtualGoods,
                isDeductible
            )
        }
    }

    private fun showInitGroupDialog() {
        val dialog = BottomSheetInitiateGroupBuy.newInstance(goodsId)
        // Picks the same campaign showButton priced: the first one flagged as group buy.
        dialog.setCampaign(goodsInfo?.campaignList?.firstOrNull { it.isGroupBuy })
        dialog.setListener {
            goodsInfo?.apply {
                // A group-buy order always starts with a count of 1. The value the bottom sheet
                // passes to its listener is forwarded as is.
                val count = 1
                SubmitGroupBuyOrderActivity.start(
                    context,
                    purchaseLauncher,
                    goodsId,
                    this.goodsType,
                    count,
                    null,
                    "",
                    null,
                    it,
                    isVirtualGoods,
                    this@GoodsDetailActivity.isDeductible
                )
            }
        }
        dialog.show(supportFragmentManager, "fragment")
    }

    override fun onBackPressed() {
        // A fragment tagged "comment" is closed by Back instead of leaving the screen.
        val pushDialog = supportFragmentManager.findFragmentByTag("comment")
        if (pushDialog != null) {
            supportFragmentManager.beginTransaction().remove(pushDialog).commit()
        } else {
            super.onBackPressed()
        }
    }
}
