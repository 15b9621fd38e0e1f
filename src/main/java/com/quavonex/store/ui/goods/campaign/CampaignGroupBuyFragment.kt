/*
 * Fills a product page's group-buy panel from a MarketingCampaign passed in through the fragment
 * arguments. newInstance puts the campaign, price and commodity id into the arguments, onCreate
 * reads them back, and onViewCreated hands the campaign to showData. showData shows the original
 * and discounted prices and the group sizes, and shows up to two open groups with join buttons. It
 * also starts a countdown to the campaign end time. While the countdown runs, the day label is
 * kept current, and an event is posted when it ends.
 */
package com.quavonex.store.ui.goods.campaign

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.TimeUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.FragmentCampaignGroupBuyBinding
import com.quavonex.store.network.model.GroupScaleInfo
import com.quavonex.store.network.model.MarketingCampaign
import com.quavonex.store.ui.groupbuy.detail.StoreGroupBuyDetailActivity
import com.quavonex.store.ui.groupbuy.list.GroupBuyListActivity
import java.util.Locale

class CampaignGroupBuyFragment: Fragment() {
    private lateinit var binding: FragmentCampaignGroupBuyBinding

    private var commodityId = 0
    private var originalPrice = 0.0
    private var data: MarketingCampaign? = null
    /**
     * Whole days left, kept so the day label is only rewritten when the countdown view reports a
     * different day count.
     */
    private var day = 0
    private val groupScaleList = ArrayList<GroupScaleInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "campaign" entry leaves data null, and showData then returns without
            // showing anything.
            data = it.getSerializable("campaign") as MarketingCampaign?
            originalPrice = it.getDouble("price", 0.0)
            commodityId = it.getInt("commodity_id", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentCampaignGroupBuyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showData(data)
    }

    private fun showData(data: MarketingCampaign?) {
        if(data == null) {
            return
        }
        binding.discountStartedLayout.isVisible = true
        binding.tvGroupScale.isVisible = true
        binding.groupBuyLayout.isVisible = true

        showOriginalPrice()
        binding.icon.isVisible = false
        // Only the first discount price becomes the headline price; an empty list leaves the
        // view's current text.
        if (data.groupBuy.discountPrice.isNotEmpty()) {
            binding.tvDiscountPrice.text =
                StringUtil.format("￥%s", data.groupBuy.discountPrice[0])
        }
        if (data.groupBuy.discountCondition.isNotEmpty()) {
            // For a first condition of "3" this reads "3人团"; with no conditions the label is
            // hidden.
            binding.tvGroupScale.text = String.format(
                    Locale.CHINA,
                "%s人团",
                data.groupBuy.discountCondition[0])
        } else {
            binding.tvGroupScale.visibility = View.GONE
        }

        // An end time that is already past makes startCountDown return before starting the
        // countdown.
        startCountDown(TimeUtils.string2Millis(data.endTime))

        val scaleList = mutableListOf<Pair<String, String>>()
        groupScaleList.clear()
        // Both discountCondition and discountPrice are indexed up to groupTypeSize, so each must
        // hold at least that many entries or an IndexOutOfBoundsException is thrown.
        for (i in 0 until data.groupBuy.groupTypeSize) {
            scaleList.add(
                Pair(
                    data.groupBuy.discountCondition[i],
                    data.groupBuy.discountPrice[i]
                )
            )
            val item = GroupScaleInfo(
                data.groupBuy.discountCondition[i],
                data.groupBuy.discountPrice[i],
            )
            if (i == 0) {
                item.isSelected = true
            }
            groupScaleList.add(item)
        }
        // The adapter receives the condition and price pairs; groupScaleList is refilled on each
        // call with its first item marked selected.
        val scaleAdapter = GroupBuyScaleAdapter()
        binding.groupScaleList.adapter = scaleAdapter
        scaleAdapter.setList(scaleList)

        // All group rows start hidden, and only the rows backed by the first and second entries of
        // the list are shown again, so at most two groups appear.
        binding.groupLayout.isVisible = false
        binding.group1Layout.isVisible = false
        binding.groupDivider.isVisible = false
        binding.group2Layout.isVisible = false
        binding.groupListLayout.setOnClickListener {
            GroupBuyListActivity.start(requireContext(), data.id)
        }
        if (data.groupBuy.list.isNotEmpty()) {
            binding.groupLayout.isVisible = true
            // With a participantsCount of 5 this reads "5人正在拼团，可直接参与".
            binding.tvParticipantsCount.text = String.format(
                Locale.CHINA,
                "%d人正在拼团，可直接参与",
                data.groupBuy.participantsCount
            )
            binding.group1Layout.isVisible = true
            val group = data.groupBuy.list[0]
            GlideManager.showAvatar(context, group.leaderAvatar, binding.ivAvatar1)
            binding.tvUserName1.text = group.leaderName
            binding.tvGroup1.text = String.format(Locale.CHINA, "%d人团", group.groupScale)
            binding.tvGroupCount1.text = String.format(Locale.CHINA, "%d人", group.remainCount)

            // Each button captures its own group and opens the detail screen by that group's id,
            // passing null as the second argument.
            binding.btnJoinGroup1.setOnClickListener {
                StoreGroupBuyDetailActivity.start(requireContext(), null, group.id)
            }
        }
        if (data.groupBuy.list.size > 1) {
            binding.group2Layout.isVisible = true
            binding.groupDivider.isVisible = true
            val group = data.groupBuy.list[1]
            GlideManager.showAvatar(context, group.leaderAvatar, binding.ivAvatar2)
            binding.tvUserName2.text = group.leaderName
            binding.tvGroup2.text = String.format(Locale.CHINA, "%d人团", group.groupScale)
            binding.tvGroupCount2.text = String.format(Locale.CHINA, "%d人", group.remainCount)

            binding.btnJoinGroup2.setOnClickListener {
                StoreGroupBuyDetailActivity.start(requireContext(), null, group.id)
            }
        }
    }

    private fun showOriginalPrice() {
        binding.tvOriginalPrice.text = StringUtil.formatPrice("原价：%s", originalPrice)
        // Assigning the flags replaces any flags already on the paint, so anti-aliasing is
        // switched back on in the next line.
        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvOriginalPrice.paint.isAntiAlias = true
    }

    private fun startCountDown(endTime: Long) {
        if (endTime < System.currentTimeMillis()) {
            return
        }
        // With one day being 86,400,000 ms, a remainder of 200,000,000 ms gives day = 2, as
        // integer division drops the partial day.
        val mills = endTime - System.currentTimeMillis()
        binding.countDownView.start(mills)

        day = (mills / (1000 * 60 * 60 * 24)).toInt()
        binding.tvCountDownDay.text = String.format(Locale.CHINA, "%d天", day)
        // The callback fires every 1000 ms but rewrites the label only when the view's day count
        // differs from the cached one.
        binding.countDownView.setOnCountdownIntervalListener(1000L) { view, _ ->
            if (day != view.day) {
                day = view.day
                binding.tvCountDownDay.text = String.format(Locale.CHINA, "%d天", day)
            }
        }
        // Posts "event_count_down_end" once the countdown finishes.
        binding.countDownView.setOnCountdownEndListener {
            EventUtils.postEvent("event_count_down_end")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(commodityId: Int, price: Double, campaign: MarketingCampaign): CampaignGroupBuyFragment {
            return CampaignGroupBuyFragment().apply {
                arguments = Bundle().apply {
                    putInt("commodity_id", commodityId)
                    putDouble("price", price)
                    putSerializable("campaign", campaign)
                }
            }
        }
    }
}
