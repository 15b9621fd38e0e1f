/*
 * Shows one goods item's detail page: a picture banner, price, sales and comment summary,
 * rich-text introduction, and any group-buy, time-limited-discount or deduction campaigns. The
 * goods id comes from the arguments bundle that newInstance fills. GoodsDetailViewModel loads the
 * data, and its LiveData observers drive every view update. Campaign views are drawn only after
 * both the detail and the purchased state have arrived, so whichever of the two arrives second
 * triggers that redraw.
 */
package com.quavonex.store.ui.goods.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.databinding.FragmentGoodsDetailBinding
import com.quavonex.store.network.model.GoodsDetail
import com.quavonex.store.network.model.SkuItem
import com.quavonex.store.ui.BaseFragment
import com.quavonex.store.ui.goods.campaign.BottomSheetPromotionInfo
import com.quavonex.store.ui.goods.campaign.CampaignGroupBuyFragment
import com.quavonex.store.ui.goods.campaign.CampaignTimeLimitedDiscountFragment
import com.quavonex.store.ui.goods.cart.BottomSheetGetCoupon
import com.quavonex.store.ui.goods.preview.PreviewGoodsImageActivity
import com.youth.banner.listener.OnPageChangeListener
import com.zzhoujay.richtext.RichText
import java.util.Locale

class GoodsDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentGoodsDetailBinding
    private lateinit var viewModel: GoodsDetailViewModel
    /**
     * Read from the "goods_id" argument. It stays 0 when the fragment is created without
     * arguments.
     */
    private var goodsId: Int = 0
    /**
     * Holds the latest detail from the view model. It is null until the first load finishes, so
     * the click handlers and showCampaign must tolerate null.
     */
    private var goodsInfo: GoodsDetail? = null
    private var hasGroupBuy: Boolean? = null//当前商品正在参与的拼团活动
    /**
     * -1 means no purchased state has arrived yet. showCampaign skips drawing while the tag is -1
     * or 1.
     */
    private var purchasedTag = -1 //正在参与的拼团活动的购买标记
    /**
     * Built by showCampaign from the first deduction campaign. It stays empty until then, and that
     * empty text is what the promotion sheet receives if it is opened earlier.
     */
    private var deductionInfo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            goodsId = it.getInt("goods_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodsDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The order matters: bindViewModel creates viewModel, which the click handlers and loadData
     * use. The observers are also attached before loading starts, so no result is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBanner()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun initBanner() {
        // A 3000 ms loop time is set, but auto-loop is turned off, so the pages only change when
        // swiped.
        binding.banner.setLoopTime(3000)
        val adapter = GoodsBannerAdapter()
        binding.banner.setAdapter(adapter).isAutoLoop(false).addBannerLifecycleObserver(this)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Positions are zero-based, so the second page shows "2/N", where N is the
                    // adapter's real count.
                    binding.tvIndicator.text = String.format("%d/%d", position + 1, adapter.realCount)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            }).setOnBannerListener { data, position ->
                goodsInfo?.let { detail ->
                    if (detail.pictures.isNotEmpty()) {
                        // Opens the preview at the tapped page with a copy of the picture list.
                        // Nothing happens when the detail has no pictures, including when showData
                        // fed the banner a placeholder entry.
                        PreviewGoodsImageActivity.start(
                            requireContext(),
                            position,
                            ArrayList(detail.pictures)
                        )
                    }
                }
            }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(GoodsDetailViewModel::class.java, true).apply {
            observeMsg(message)
            observe(detail) {
                hideLoading()
                goodsInfo = it
                // A null detail is stored as false. showData and showCampaign both return early on
                // null, so the views keep their previous content.
                hasGroupBuy = it?.hasGroupBuy ?: false
                showData(goodsInfo)
                showCampaign(goodsInfo)
            }
            observe(purchasedState) {
                // A null result is treated as tag 0, which clears the -1 "not yet received" state
                // and lets showCampaign draw.
                purchasedTag = it?.purchasedTag ?: 0
                showCampaign(goodsInfo)
            }
            observe(goodsSkuResult) {
                val list = mutableListOf<SkuItem>()
                it?.nodeList?.forEach { item ->
                    if (item.categoryId == null) {
                        val children = it.nodeList.firstOrNull { child ->
                            child.categoryId == item.id
                        }
                        if (children != null) {
                            list.add(item)
                        }
                    } else {
                        val parent = it.nodeList.firstOrNull { parent ->
                            parent.id == item.categoryId
                        }
                        if (parent != null) {
                            val info = it.infoList?.firstOrNull { info ->
                                info.symbol.containsValue(item.id)
                            }
                            if (info != null) {
                                list.add(item)
                            }
                        }
                    }
                }

                // The spec section is hidden when the result or its infoList is null or empty.
                if (it?.infoList == null || it.infoList.isEmpty()) {
                    binding.categoryLayout.visibility = View.GONE
                } else {
                    binding.categoryLayout.visibility = View.VISIBLE
                }
            }
            observe(reloadAction) {
                // Re-requests the same goods id through the view model's reload signal.
                loadData()
            }
            observe(updateSkuCombinationAction) {
                if (it == null) {
                    // A null combination means nothing is selected, so the fixed prompt is shown.
                    // Otherwise the selected combination's name follows the "selected" prefix.
                    binding.tvSelectSkuCombination.text = "选择规格"
                } else {
                    binding.tvSelectSkuCombination.text =
                        String.format("已选：%s", it.name)
                }
            }
        }
    }

    private fun setListener() {
        binding.apply {
            ivBack.setOnClickListener {
                requireActivity().finish()
            }
            tvSelectSkuCombination.throttleClick {
                viewModel.selectSkuCombination()
            }
            tvViewComment.throttleClick {
                // Adds the comment page on top of the current one in the activity's
                // fragmentContainer under the tag "comment". It passes a comment count of 0 if the
                // detail has not loaded yet.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.add(
                        R.id.fragmentContainer,
                        GoodsCommentFragment.newInstance(goodsId,goodsInfo?.commentCount?:0),
                        "comment"
                    )?.commit()
            }
            couponLayout.throttleClick {
                BottomSheetGetCoupon.newInstance(goodsId)
                    .show(childFragmentManager, "coupon")
            }
            discountLayout.throttleClick {
                // Passes whatever deductionInfo holds at click time.
                BottomSheetPromotionInfo.newInstance(info = deductionInfo)
                    .show(childFragmentManager, "promotion")
            }
        }
    }

    /**
     * Called on first view creation and again whenever reloadAction fires.
     */
    override fun loadData() {
        viewModel.loadDetail(goodsId)
    }

    @SuppressLint("SetTextI18n")
    private fun showData(data: GoodsDetail?) {
        if (data == null) {
            return
        }
        binding.apply {
            couponLayout.visibility = if (data.hasCoupon) View.VISIBLE else View.GONE
            // With no pictures, the banner still gets one empty-string entry so it has a page to
            // show, and the page counter is hidden.
            if (data.pictures.isEmpty()) {
                binding.tvIndicator.visibility = View.GONE
                binding.banner.setDatas(
                    arrayListOf(
                        ""
                    )
                )
            } else {
                binding.tvIndicator.visibility = View.VISIBLE
                binding.banner.setDatas(data.pictures)
                binding.tvIndicator.text = StringUtil.format("%d/%d", 1, data.pictures.size)
            }
            binding.tvPrice.text = StringUtil.formatPrice(data.price)
            binding.tvPurchasedCount.text = String.format("已购买：%d人", data.purchasedCount)
            binding.tvGoodsName.text = data.title
            binding.tvCommentCount.text =
                String.format(Locale.CHINA, "评论(%d)", data.commentCount)
            // The view-comments entry appears only when commentCount is 1 or more.
            binding.tvViewComment.visibility = if (data.commentCount < 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.commentLayout.visibility =
                if (data.hasComment) View.VISIBLE else View.GONE
            // The avatar, name and content are filled only when hasComment is true and a comment
            // object is present. Otherwise the previous texts stay.
            if (data.hasComment) {
                val comment = data.comment
                if (comment != null) {
                    GlideManager.showAvatar(context, comment.avatar, binding.ivCommentUserAvatar)
                    tvCommentUserName.text = comment.name
                    tvCommentContent.text = comment.content
                }
            }
            // A null introduction is rendered as an empty rich-text string.
            RichText.from(data.introduction ?: "").into(tvIntroduction)
        }
    }

    private fun showCampaign(data: GoodsDetail?) {
        if (data == null) {
            return
        }
        // Example: if the detail arrives first while the tag is still -1, this returns. A later
        // purchased state with tag 0 re-runs the method and draws the campaigns.
        if (purchasedTag == -1 || purchasedTag == 1) {
            return
        }

        // Each section is hidden first and shown again only if the campaign list has a matching
        // entry. Only the first campaign of each kind is used.
        binding.groupBuyContainer.visibility = View.GONE
        data.campaignList?.firstOrNull { campaign -> campaign.isGroupBuy }?.let { campaign ->
            binding.groupBuyContainer.visibility = View.VISIBLE
            val fragment = CampaignGroupBuyFragment.newInstance(
                commodityId = data.commodityId,
                price = data.price,
                campaign = campaign
            )
            // Each call puts a new child fragment in the container in place of any earlier one.
            childFragmentManager.beginTransaction()
                .replace(R.id.groupBuyContainer, fragment).commit()
        }
        binding.timeLimitedDiscountContainer.visibility = View.GONE
        data.campaignList?.firstOrNull { campaign -> campaign.isTimeLimitedDiscount }
            ?.let { campaign ->
                binding.timeLimitedDiscountContainer.visibility = View.VISIBLE
                val fragment = CampaignTimeLimitedDiscountFragment.newInstance(
                    price = data.price,
                    campaign = campaign
                )
                childFragmentManager.beginTransaction()
                    .replace(R.id.timeLimitedDiscountContainer, fragment).commit()
            }
        binding.discountLayout.visibility = View.GONE
        data.campaignList?.firstOrNull { campaign -> campaign.isDeduction }?.let { campaign ->
            binding.discountLayout.visibility = View.VISIBLE
            campaign.deduction?.let { item ->
                val type = "%s"
                // conditionType 1 uses the amount form, where both placeholders are amounts. Any
                // other type uses the item-count form.
                val fmt = if (item.conditionType == 1) {
                    "满${type}减${type}"
                } else {
                    "满${type}件减${type}"
                }
                val sb = StringBuilder()
                // Pairs conditions[i] with deductions[i] for i below item.size, so both lists need
                // at least size entries. Example: type 1, conditions [100, 200] and deductions
                // [10, 30] give "满100减10，满200减30".
                for (index in 0 until item.size) {
                    sb.append(String.format(fmt, item.conditions[index], item.deductions[index]))
                    if (index < item.size - 1) {
                        sb.append("，")
                    }
                }
                deductionInfo = sb.toString()
            }
            // If the campaign has no deduction object, the previously built deductionInfo is shown
            // unchanged.
            binding.tvDeductionInfo.text = deductionInfo
        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param goodsId 商品id
         * @return A new instance of fragment GoodsDetailFragment.
         */
        @JvmStatic
        fun newInstance(goodsId: Int) = GoodsDetailFragment().apply {
            // Stores the id under the same "goods_id" key that onCreate reads back.
            arguments = Bundle().apply {
                putInt("goods_id", goodsId)
            }
        }
    }
}
