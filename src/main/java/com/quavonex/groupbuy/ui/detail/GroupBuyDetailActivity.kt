/*
 * Shows the detail of one group-buy and runs its actions: joining, inviting friends, restarting a
 * failed group and opening the purchased course. onCreate reads the ids, sets up the adapters,
 * view-model observers and click listeners, then starts a load. The data observer passes each
 * result to showData, which fills the header, the rule text, the status views, the countdown and
 * the seat grid. The fields list (the members) and temp (the seats padded to the group scale) are
 * shared between showData and the expand toggle. A successful join result and the end of the
 * countdown both reload the detail and set RESULT_OK for the caller.
 */
package com.quavonex.groupbuy.ui.detail

import com.alibaba.android.arouter.facade.annotation.Route
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quavonex.common.BaseActivity
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.LocalTimeUtil
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.groupbuy.databinding.ActivityGroupBuyDetailBinding
import com.quavonex.groupbuy.network.model.GroupBuyDetail
import com.quavonex.groupbuy.network.model.GroupBuyMember
import com.quavonex.groupbuy.ui.init.InitiateGroupBuyActivity
import com.quavonex.groupbuy.ui.join.JoinGroupBuyActivity
import java.util.Locale

/**
 * The activity is reachable through this router path as well as through the two start helpers
 * below.
 */
@Route(path = "/groupBuy/groupBuyDetail")
class GroupBuyDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityGroupBuyDetailBinding
    private lateinit var viewModel: GroupBuyDetailViewModel

    private lateinit var remainAdapter: GroupBuyRemainAdapter
    private lateinit var memberAdapter: GroupBuyMemberAdapter

    private val list = arrayListOf<GroupBuyMember>()
    private val temp = arrayListOf<GroupBuyMember>()

    /**
     * These stay null unless the intent carries a positive value, so loadData may send either id
     * or both as null.
     */
    private var orderId: Int? = null
    private var groupId: Int? = null

    private var detail: GroupBuyDetail? = null

    private var day = 0

    /**
     * When the join screen returns OK, the event is posted, the result is passed back to this
     * screen's caller, and the detail is reloaded in place so the new member appears.
     */
    private val joinLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            EventUtils.postEvent("EVENT_GROUP_BUY_PAY_SUCCESS")
            setResult(Activity.RESULT_OK)
            loadData()
        }
    }
    /**
     * A newly started group has its own detail, so on OK this screen hands the result back and
     * closes instead of reloading.
     */
    private val initiateLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 0 is the default for a missing extra, and 0 or below is treated as no id.
        val intOrderId = intent.getIntExtra("order_id", 0)
        if (intOrderId > 0) {
            orderId = intOrderId
        }

        val intGroupId = intent.getIntExtra("group_id", 0)
        if (intGroupId > 0) {
            groupId = intGroupId
        }

        binding = ActivityGroupBuyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, true)

        initRecyclerView()
        bindViewModel()
        setListener()

        // The data observer is what calls hideLoading again, once the first result arrives.
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        remainAdapter = GroupBuyRemainAdapter()
        binding.remainRecyclerView.adapter = remainAdapter

        memberAdapter = GroupBuyMemberAdapter()
        binding.memberRecyclerView.adapter = memberAdapter
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[GroupBuyDetailViewModel::class.java]

        // A null detail is still passed to showData, which ignores it, and the screen then closes.
        viewModel.data.observe(this) {
            detail = it
            showData(detail)

            hideLoading()

            if (detail == null) {
                finish()
            }
        }

        viewModel.shareLink.observe(this) {
            if (it != null && !it.link.isNullOrEmpty()) {
                ShareGroupFragment.newInstance(it.link!!, it.title, it.content, it.imageUrl).show(supportFragmentManager, "share")
            }

            // This runs even when no usable link came back, so the loading shown by the invite
            // click is always dismissed.
            hideLoading()
        }

        viewModel.checkResult.observe(this) {
            if (it && detail != null) {
                detail?.let { dt ->
                    InitiateGroupBuyActivity.start(this, initiateLauncher, dt.goodsId, dt.groupScale, dt.usePointsTag)
                }
            }

            // The restart click disables btnAction before the check, and this re-enables it
            // whatever the check returned.
            binding.btnAction.isEnabled = true
        }

        viewModel.message.observe(this) {
            ToastUtil.showShort(it)
        }
    }

    private fun setListener() {
        // 重新拼团
        throttleClick(binding.btnRestart) {
            detail?.let {
                if (it.isGroupFail) {
                    binding.btnAction.isEnabled = false

                    // Restarting is only offered for a failed group, and the view model's check
                    // must pass before the initiate screen opens.
                    viewModel.check(it.groupId)
                }
            }
        }

        // 参与拼团或邀请好友
        throttleClick(binding.btnAction) {
            detail?.let {
                // Tapping this does nothing unless the group is still running; a member gets a
                // share link, and anyone else goes to the join screen.
                if (it.isGrouping) {
                    if (it.hasJoined()) {
                        showLoading()
                        viewModel.loadShareLink(it.groupId)
                    } else {
                        JoinGroupBuyActivity.start(getActivity(), joinLauncher, it.goodsId, it.groupScale, it.groupId, it.usePointsTag)
                    }
                }
            }
        }

        // 查看课程
        throttleClick(binding.btnCheckCourse) {
            // Types 1 and 2 open a course detail and type 3 opens a course pack; any other type
            // does nothing.
            when (detail!!.goodsType) {
                1,
                2 -> {
                    ActivityJumpUtil.jumpToCourseDetail(detail!!.goodsId, 0)
                }

                3 -> {
                    ActivityJumpUtil.jumpToCoursePack(detail!!.goodsId, detail!!.goodsName)
                }
            }
        }

        // 展开/收起拼团信息
        throttleFirstClick(binding.tvExpand, 200L) {
            binding.tvExpand.isSelected = !binding.tvExpand.isSelected
            val list = arrayListOf<GroupBuyMember>()
            if (binding.tvExpand.isSelected) {
                // When expanded, the grid shows all slots; when collapsed,
                // the first ten. Both read from temp, which showData fills.
                list.addAll(temp)
            } else {
                list.addAll(temp.subList(0, 10))
            }
            remainAdapter.setList(list)
        }
    }

    override fun loadData() {
        viewModel.loadData(orderId, groupId)
    }

    @SuppressLint("SetTextI18n")
    private fun showData(detail: GroupBuyDetail?) {
        if (detail == null) {
            return
        }

        // 头部信息
        GlideManager.showCourseCover(this, detail.goodsCover, binding.ivCover)
        binding.tvTitle.text = detail.goodsName

        binding.tvPrice.text = StringUtil.formatPrice("￥%s", detail.goodsPrice)

        binding.tvGroupScale.text = String.format(Locale.CHINA, "%d人团", detail.groupScale)
        binding.tvOriginPrice.text = StringUtil.formatPrice("￥%s", detail.originPrice)
        binding.tvOriginPrice.paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }

        // 拼团规则
        val countText = "${detail.remainCount}人"
        // With remainCount 3, countText is "3人", indexOf finds it at index 2, just after the
        // two-character "邀请", and the red span covers indices 2 to 4.
        val ruleText = "邀请${countText}参团，结束时人数不足自动退款"
        val styledRule = SpannableStringBuilder(ruleText)
        val countStart = ruleText.indexOf(countText)
        val countEnd = countStart + countText.length
        val span = ForegroundColorSpan(Color.parseColor("#FF4250"))
        styledRule.setSpan(span, countStart, countEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvGroupRule.text = styledRule

        binding.tvRemainCount.text = String.format(Locale.CHINA, "%d人", detail.remainCount)

        binding.btnAction.text = "一键参团"

        // -1 stands in when no user id is stored, so the check only matches when the leader id
        // equals the saved user id.
        val isSelf: Boolean = detail.groupLeaderId == SPUtils.getInt("sp_key_user_id", -1)
        // The button label starts as "一键参团", becomes "已参团，邀请好友参团" for a member, and becomes
        // "邀请好友参团" for the leader.
        if (detail.hasJoined()) {
            binding.btnAction.text = "已参团，邀请好友参团"
            if (isSelf) {
                binding.btnAction.text = "邀请好友参团"
            }
        }

        if (detail.isGrouping) {
            // 拼团中
            binding.tvGroupSuccess.visibility = View.GONE
            binding.tvGroupFail.visibility = View.GONE
            binding.countDownLayout.visibility = View.VISIBLE

            // 开始倒计时
            startCountDown(LocalTimeUtil.serverToLocal(detail.endTime))

            binding.btnAction.visibility = View.VISIBLE
            binding.btnCheckCourse.visibility = View.GONE
        }

        if (detail.isGroupSuccess) {
            // 拼团成功
            binding.tvGroupSuccess.visibility = View.VISIBLE
            binding.tvGroupFail.visibility = View.GONE
            binding.countDownLayout.visibility = View.GONE

            binding.btnCheckCourse.visibility = View.VISIBLE
            binding.btnAction.visibility = View.GONE
        }

        if (detail.isGroupFail) {
            // 拼团失败
            binding.tvGroupSuccess.visibility = View.GONE
            binding.tvGroupFail.visibility = View.VISIBLE
            binding.tvGroupFail.text = "拼团失败，${detail.joinedCount}人参与"
            binding.countDownLayout.visibility = View.GONE
            binding.btnAction.visibility = View.GONE
            binding.btnCheckCourse.visibility = View.GONE

            // Only the failure branch sets btnRestart, so in the other states its visibility stays
            // as it was before.
            binding.btnRestart.visibility = if (isSelf) View.VISIBLE else View.GONE
        }

        // 拼团人列表
        list.clear()
        list.addAll(detail.memberList)

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Small groups use one grid row with one column per seat; a scale of 0 (no group info)
        // keeps the layout manager, since 0 is no valid span count.
        if (detail.groupScale in 1..5) {
            layoutParams.gravity = Gravity.CENTER

            // The span count equals the scale, so a group of 3 lays out as a single row of 3
            // seats.
            val layoutManager = GridLayoutManager(getContext(), detail.groupScale)
            binding.remainRecyclerView.layoutManager = layoutManager
        }


        // temp holds exactly groupScale seats: members first, then empty placeholders. A scale of
        // 5 with 2 members gives 2 members and 3 blank seats, and members beyond the scale are
        // left out.
        temp.clear()
        for (i in 0 until detail.groupScale) {
            if (i < list.size) {
                temp.add(list[i])
            } else {
                temp.add(GroupBuyMember(null, null, null, null, null, null, null, null))
            }
        }
        val list = arrayListOf<GroupBuyMember>()
        // This counts the field list, meaning the members, not temp. More than 10 members shows
        // the toggle and only the first 10 seats.
        if (this.list.size > 10) {
            binding.tvExpand.visibility = View.VISIBLE
            list.addAll(temp.subList(0, 10))
        } else {
            binding.tvExpand.visibility = View.GONE
            list.addAll(temp)
        }
        remainAdapter.setList(list)
        // The member list always shows every member, whatever the collapse state of the seat grid.
        memberAdapter.setList(this.list)
    }

    private fun startCountDown(timestamp: Long) {
        // If the end time has already passed, no countdown starts, but countDownLayout stays
        // visible as showData set it.
        if (timestamp < System.currentTimeMillis()) {
            return
        }

        // 倒计时
        val duration: Long = timestamp - System.currentTimeMillis() + 1000

        binding.countDownView.start(duration)

        day = (duration / (1000 * 60 * 60 * 24)).toInt()
        binding.tvCountDownDay.text = String.format(Locale.CHINA, "%d天", day)

        // The day label is rewritten only when the view's day value changes, not on every tick.
        binding.countDownView.setOnCountdownIntervalListener(1000) { cv, _ ->
            if (day != cv.day) {
                day = cv.day
                binding.tvCountDownDay.text = String.format(Locale.CHINA, "%d天", day)
            }
        }

        binding.countDownView.setOnCountdownEndListener {
            EventUtils.postEvent("event_count_down_end")
            setResult(Activity.RESULT_OK)
            // 拼团结束，重新获取拼团详情
            loadData()
        }
    }

    companion object {

        /**
         * Use this overload when the caller needs RESULT_OK from a join or a countdown end.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, orderId: Int?, groupId: Int?) {
            val intent = Intent(context, GroupBuyDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("group_id", groupId)
            launcher.launch(intent)
        }

        /**
         * This overload starts the screen without a launcher, so whatever result is set here is
         * not passed back.
         */
        fun start(context: Context, orderId: Int?, groupId: Int?) {
            val intent = Intent(context, GroupBuyDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }
}
