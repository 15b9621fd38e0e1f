/*
 * Shows one group-buy campaign for a course and lets the user start or join a group. newInstance
 * stores the course id and a serialized GroupBuy in the arguments. onCreate reads them back and
 * derives campaignId and originalPrice from the GroupBuy. onViewCreated subscribes to
 * "event_initiate_group_buy" and then calls showData, which fills the prices, a countdown, the
 * scale list and up to two open groups. The event callback depends on groupScaleList, which only
 * showData fills. So nothing is launched when groupBuy is null or has no group types.
 */
package com.quavonex.groupbuy.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.common.BaseFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.LocalTimeUtil
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.groupbuy.databinding.FragmentGroupBuyBinding
import com.quavonex.groupbuy.network.model.GroupBuy
import com.quavonex.groupbuy.network.model.GroupScaleInfo
import com.quavonex.groupbuy.ui.detail.GroupBuyDetailActivity
import com.quavonex.groupbuy.ui.init.InitiateGroupBuyActivity
import com.quavonex.groupbuy.ui.list.GroupListActivity

class GroupBuyFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; showData and startCountDown must run after that.
     */
    private lateinit var binding: FragmentGroupBuyBinding
    private var groupBuy: GroupBuy? = null
    private var courseId: Int = 0
    private var campaignId: Int = 0
    private var originalPrice: Double = 0.0
    /**
     * Built from parallel discountCondition/discountPrice entries in showData, with only index 0
     * marked selected; the event callback reads its first entry.
     */
    private val groupScaleList = ArrayList<GroupScaleInfo>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written in newInstance; missing values fall back to 0 or null.
        arguments?.let {
            courseId = it.getInt("course_id", 0)
            groupBuy =
                it.getSerializable("group_buy") as GroupBuy?
            campaignId = groupBuy?.campaignId ?: 0
            originalPrice = groupBuy?.originalPrice ?: 0.0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The returned root is not attached to container; the fragment framework adds it.
        binding = FragmentGroupBuyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUtils.subscribe(this, "event_initiate_group_buy", object : EventUtils.Callback<Int>() {
            override fun onEvent(data: Int?) {
                // Guards the first() call below, which would throw on an empty list.
                if (groupScaleList.isNullOrEmpty()) return
                // scale is passed through toInt(), so it must hold a whole-number string; a null
                // event payload becomes 0.
                val scale = groupScaleList.first().scale
                InitiateGroupBuyActivity.start(
                    requireContext(),
                    launcher,
                    courseId,
                    scale.toInt(),
                    data ?: 0
                )
            }
        })
        showData(groupBuy)
    }

    private fun showData(data: GroupBuy?) {
        // With no data the inflated layout keeps its defaults and groupScaleList stays empty.
        if (null == data) {
            return
        }
        binding.tvPurchasedCount.text = StringUtil.format("已购买：%d人", data.purchasedCount)
        binding.tvOriginalPrice.text = StringUtil.formatPrice("原价：￥%s", originalPrice)
        // Assigning flags replaces every paint flag, including anti-aliasing, so the next line
        // turns anti-aliasing back on.
        binding.tvOriginalPrice.paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }

        // Only the first discount price is shown here; an empty list leaves the text unchanged.
        data.discountPrice.firstOrNull()?.also {
            binding.tvDiscountPrice.text = StringUtil.format("%s", it)
        }
        if (data.discountCondition.isNullOrEmpty()) {
            binding.tvGroupScale.visibility = View.GONE
        } else {
            data.discountCondition.firstOrNull()?.also {
                binding.tvGroupScale.text = StringUtil.format("%s人成团", it)
            }
        }

        // INVISIBLE, unlike GONE, keeps the view's space in the layout before the campaign starts.
        binding.tvPurchasedCount.visibility = if (data.started) View.VISIBLE else View.INVISIBLE

        // Before the start, the countdown runs to the start time; after the start, it runs to the
        // end time. The converted time is compared with System.currentTimeMillis, so it is treated
        // as epoch milliseconds.
        if (data.started) {
            val endTime = LocalTimeUtil.serverToLocal(data.endTime)
            startCountDown(endTime)
            binding.text.text = "离结束还剩"
        } else {
            val beginTime = LocalTimeUtil.serverToLocal(data.startTime)
            startCountDown(beginTime)
            binding.text.text = "距活动开始还有"
        }

        // A null headPrice counts as -1.0, so the hint appears only for a positive price.
        if ((data.headPrice ?: -1.0) > 0) {
            binding.tvGroupLeaderPrice.visibility = View.VISIBLE
            binding.tvGroupLeaderPrice.text = StringUtil.numberFormat(
                "温馨提示：团长自主发起拼团低至%s元哦～",
                data.headPrice
            )
        } else {
            binding.tvGroupLeaderPrice.visibility = View.GONE
        }
        // Both discountCondition and discountPrice are indexed up to groupTypeSize, so each needs
        // at least that many entries.
        val size = data.groupTypeSize
        val list = ArrayList<Pair<String, String>>()
        for (j in 0 until size) {
            val pair = Pair(data.discountCondition[j], data.discountPrice[j])
            list.add(pair)

            groupScaleList.add(
                GroupScaleInfo(
                    scale = data.discountCondition[j],
                    discountPrice = data.discountPrice[j],
                    j == 0
                )
            )
        }

        // Every group section is hidden first, then shown again below according to data.list.size.
        binding.groupLayout.visibility = View.GONE
        binding.group1Layout.visibility = View.GONE
        binding.group2Layout.visibility = View.GONE

        throttleClick(binding.groupListLayout) {
            GroupListActivity.start(requireContext(), campaignId)
        }
        // The stored user id, defaulting to 0, is passed to each group's leader and joined
        // lookups.
        val userId = SPUtils.getInt("sp_key_user_id", 0)
        if (data.list.isNotEmpty()) {
            binding.groupLayout.visibility = View.VISIBLE
            binding.tvParticipantsCount.text =
                StringUtil.format("%d人正在拼团，可直接参与", data.participantsCount)

            binding.group1Layout.visibility = View.VISIBLE
            val group = data.list[0]
            GlideManager.showAvatar(context, group.getLeaderAvatar(userId), binding.ivAvatar1)
            binding.tvUserName1.text = group.getLeaderName(userId)
            binding.tvGroup1.text = StringUtil.format("%d人团", group.groupScale)
            binding.tvGroupCount1.text = StringUtil.format("%d", group.remainCount)
            // Shows "去邀请" when the user has already joined this group, otherwise "去拼单"; both
            // buttons open the group's detail by id.
            binding.btnJoinGroup1.text = if (group.hasJoined(userId)) "去邀请" else "去拼单"
            binding.btnJoinGroup1.setOnClickListener {
                GroupBuyDetailActivity.start(requireContext(), null, group.id)
            }
        }
        // At most two groups are rendered; further entries in data.list are not shown here.
        if (data.list.size > 1) {
            binding.group2Layout.visibility = View.VISIBLE
            val group = data.list[1]
            GlideManager.showAvatar(context, group.getLeaderAvatar(userId), binding.ivAvatar2)
            binding.tvUserName2.text = group.getLeaderName(userId)
            binding.tvGroup2.text = StringUtil.format("%d人团", group.groupScale)
            binding.tvGroupCount2.text = StringUtil.format("%d", group.remainCount)
            binding.btnJoinGroup2.text = if (group.hasJoined(userId)) "去邀请" else "去拼单"
            binding.btnJoinGroup2.setOnClickListener {
                GroupBuyDetailActivity.start(requireContext(), null, group.id)
            }
        }
    }

    private fun startCountDown(time: Long) {
        // A target already in the past starts no countdown, so no end event is posted.
        if (time < System.currentTimeMillis()) return

        // The remaining time plus one second; a target 90,000 ms away gives 91,000 ms.
        val countDownInterval = time - System.currentTimeMillis() + 1000
        binding.countDownView.start(countDownInterval)

        // Whole days by integer division by 86,400,000 ms; 216,000,000 ms (2.5 days) gives 2 and
        // 91,000 ms gives 0.
        var day = (countDownInterval / (24 * 60 * 60 * 1000)).toInt()
        binding.tvCountDownDay.text = StringUtil.format("%d天", day)

        binding.countDownView.setOnCountdownIntervalListener(
            1000
        ) { cv, _ ->
            if (day != cv.day) {
                day = cv.day
                binding.tvCountDownDay.text = StringUtil.format("%d天", day)
            }
        }
        binding.countDownView.setOnCountdownEndListener {
            // Broadcasts that the countdown finished so other subscribers can react.
            EventUtils.postEvent("event_count_down_end")
        }
    }

    /**
     * Registered as a property initializer, so it runs during construction, which AndroidX
     * requires before the fragment is started; the result is ignored.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    companion object {
        @JvmStatic
        fun newInstance(courseId: Int, groupBuy: GroupBuy?): GroupBuyFragment {
            // groupBuy may be null, in which case showData renders nothing.
            return GroupBuyFragment().apply {
                arguments = Bundle().apply {
                    putInt("course_id", courseId)
                    putSerializable("group_buy", groupBuy)
                }
            }
        }
    }
}
