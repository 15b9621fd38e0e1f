/*
 * Shows one group-buy, loaded by order id or group id, and lets the user join it, share it,
 * restart a failed one or open the goods page. onCreate reads the ids, sets up both adapters and
 * the view-model observers, then shows loading and calls loadData. Each data emission is stored in
 * detail and rendered by showData. The click handlers read detail. The two result launchers either
 * reload the screen or close it. showData also rebuilds temp (one slot per seat), which the expand
 * toggle later slices, and starts the countdown that keeps day in sync.
 */
package com.quavonex.store.ui.groupbuy.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import cn.iwgang.countdownview.CountdownView
import com.blankj.utilcode.util.TimeUtils
import com.quavonex.common.share.ShareUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.ActivityStoreGroupBuyDetailBinding
import com.quavonex.store.network.model.GroupBuyDetail
import com.quavonex.store.network.model.GroupBuyMember
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity
import com.quavonex.store.ui.order.submit.SubmitGroupBuyOrderActivity

class StoreGroupBuyDetailActivity : BaseActivity() {
    private lateinit var binding :ActivityStoreGroupBuyDetailBinding
    private lateinit var viewModel: StoreGroupBuyDetailViewModel
    /**
     * orderId and groupId stay null unless their extra is positive, so a missing id reaches the
     * view model as null.
     */
    private var orderId: Int? = null
    private var groupId: Int? = null
    private var detail: GroupBuyDetail? = null
    private lateinit var remainAdapter: GroupBuyRemainAdapter
    private lateinit var memberAdapter: GroupBuyMemberAdapter
    /**
     * Holds exactly groupScale entries: the real members in order, then empty GroupBuyMember
     * placeholders for the open seats.
     */
    private val temp = ArrayList<GroupBuyMember>()
    /**
     * Last whole-day count written to tvCountDownDay, so the label is only rewritten when the day
     * value changes.
     */
    private var day = 0

    companion object {
        fun start(context: Context, orderId: Int?, groupId: Int?) {
            val intent = Intent(context, StoreGroupBuyDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("group_id", groupId)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null extra reads back as the default 0, which the positive check treats as
        // absent.
        val intExtra = intent.getIntExtra("order_id", 0)
        if (intExtra > 0) {
            orderId = intExtra
        }
        val intExtra1 = intent.getIntExtra("group_id", 0)
        if (intExtra1 > 0) {
            groupId = intExtra1
        }
        binding = ActivityStoreGroupBuyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        // The loading indicator shown here is hidden by the data observer once the first result
        // arrives.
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

        viewModel = getViewModel(StoreGroupBuyDetailViewModel::class.java)
        observeMsg(viewModel.message)
        // hideLoading runs even for a null emission; showData simply returns early in that case.
        viewModel.data.observe(this) { data ->
            detail = data
            showData(detail)
            hideLoading()
        }
        // Hides the loading shown by the action button whether or not a link came back; a null
        // link just shows no share sheet.
        viewModel.shareLink.observe(this) { link ->
            if (link != null) {
                showShareSheet { platform ->
                    ShareUtils.getInstance().share(activity, platform, link.title, link.content, link.link, link.imageUrl)
                }
            }
            hideLoading()
        }
    }


    /**
     * Registered in a property initializer so it exists before the activity starts. A successful
     * join reloads the screen to show the new member.
     */
    private val joinGroupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    /**
     * A successful new group belongs to a different group than the failed one shown here, so this
     * screen closes instead of reloading.
     */
    private val initGroupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }


    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // While grouping, a member gets a share link and a non-member goes to the order form with
        // this groupId and quantity 1. A failed group opens the form with a null groupId to start
        // a new group. A successful group matches no branch.
        binding.btnAction.throttleClick {
            detail?.let { detail ->
                if(detail.isGrouping){
                    if (detail.hasJoined){
                        showLoading()
                        viewModel.loadShareLink(detail.groupId)
                    }else{
                        SubmitGroupBuyOrderActivity.start(context, joinGroupLauncher, detail.goodsId, detail.goodsType, 1, detail.variationId, detail.variationName, detail.groupId, detail.groupScale, detail.isVirtualGoods, detail.isDeductible)
                    }
                }
                if (detail.isGroupFail) {
                    SubmitGroupBuyOrderActivity.start(context, initGroupLauncher, detail.goodsId, detail.goodsType, 1, detail.variationId, detail.variationName, null, detail.groupScale, detail.isVirtualGoods, detail.isDeductible)
                }
            }
        }

        binding.btnCheckGoods.throttleClick {
            detail?.let {
                GoodsDetailActivity.start(context, it.commodityId, it.virtualTag)
            }
        }

        binding.tvExpand.setOnClickListener {
            binding.tvExpand.isSelected = !binding.tvExpand.isSelected
            if (binding.tvExpand.isSelected) {
                // Expanding appends the slots from index 10 onward. For groupScale 15 that adds
                // slots 10–14 to the first ten. Collapsing resets the list to the first ten.
                val subList = temp.subList(10, temp.size)
                remainAdapter.addData(subList)
            } else {
                val subList = temp.subList(0, 10)
                remainAdapter.setList(subList)
            }
        }
    }


    override fun loadData() {
        viewModel.loadData(orderId, groupId)
    }

    private fun showData(data: GroupBuyDetail?) {
        if(data == null) return
        GlideManager.showGoodsCover(context,data.goodsCover,binding.ivCover)
        binding.tvTitle.text = StringUtil.format(data.goodsName)
        binding.tvPrice.text = StringUtil.formatPrice("%s",data.goodsPrice)
        binding.tvGroupScale.text = StringUtil.format("%d人团",data.groupScale)
        binding.tvRemainCount.text = StringUtil.format("%d人",data.remainCount)

        // Button text is chosen from most general to most specific: default join, joined member,
        // then leader. The group leader is matched against the account stored under "ID" at login.
        binding.btnAction.text = "一键参团"
        if(data.hasJoined){
            binding.btnAction.text = "已参团，邀请好友参团"
            val account = SPUtils.getString("ID", "")
            if(TextUtils.equals(data.groupLeader,account)){
                binding.btnAction.text = "邀请好友参与拼团"
            }
        }
        // The three state blocks are independent ifs, so if more than one flag were set, the later
        // block's visibility settings win. The fail block also overrides the button text chosen
        // above.
        if (data.isGrouping) {
            binding.tvGroupSuccess.visibility = View.GONE
            binding.tvGroupFail.visibility = View.GONE
            binding.countDownLayout.visibility = View.VISIBLE
            // endTime is parsed with TimeUtils' default pattern. An end time already past leaves
            // the countdown unstarted.
            startCountDown(TimeUtils.string2Millis(data.endTime))
            binding.btnAction.visibility = View.VISIBLE
            binding.btnCheckGoods.visibility = View.GONE
        }
        if( data.isGroupSuccess){
            binding.tvGroupSuccess.visibility = View.VISIBLE
            binding.tvGroupFail.visibility = View.GONE
            binding.countDownLayout.visibility = View.GONE
            binding.btnCheckGoods.visibility = View.VISIBLE
            binding.btnAction.visibility = View.GONE
        }

        if(data.isGroupFail){
            binding.tvGroupSuccess.visibility = View.GONE
            binding.tvGroupFail.visibility = View.VISIBLE
            binding.countDownLayout.visibility = View.GONE
            binding.btnAction.visibility = View.VISIBLE
            binding.btnAction.text = "重新开团"
            binding.btnCheckGoods.visibility = View.VISIBLE
        }
        memberAdapter.setList(data.memberList)
        // Only groups of 1 to 5 get a grid with one column per seat. Larger groups keep whatever
        // layout manager the layout already gives the list.
        if(data.groupScale in 1..5){
            val layoutManager = GridLayoutManager(context,data.groupScale)
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
            binding.remainRecyclerView.layoutManager = layoutManager
        }

        // temp is rebuilt on every load. For groupScale 4 with 2 members it becomes [member,
        // member, empty, empty].
        temp.clear()
        for (i in 0 until data.groupScale) {
            if(i < data.memberList.size){
                temp.add(data.memberList[i])
            }else{
                temp.add(GroupBuyMember())
            }
        }
        val list = ArrayList<GroupBuyMember>()
        // The expand toggle depends on the member count, not the seat count. The collapsed list
        // shows at most the first ten slots.
        if(data.memberList.size > 10){
            binding.tvExpand.visibility = View.VISIBLE
            list.addAll(temp.subList(0,10))
        }else{
            binding.tvExpand.visibility = View.GONE
            list.addAll(temp)
        }
        remainAdapter.setList(list)
    }


    private fun startCountDown(timestamp: Long) {
        // An end time in the past returns early and starts nothing.
        if(timestamp < System.currentTimeMillis()) return
        val time = timestamp - System.currentTimeMillis()
        binding.countDownView.start(time)
        // Integer division drops the partial day. For example, 216,000,000 ms (2.5 days) gives day
        // = 2.
        day = (time / (1000 * 60 * 60 * 24)).toInt()
        binding.tvCountDownDay.text = StringUtil.format("%d天",day)
        // Every 1000 ms the listener compares the view's own day value with day and rewrites the
        // label only when the whole-day count has changed.
        binding.countDownView.setOnCountdownIntervalListener(1000, CountdownView.OnCountdownIntervalListener { cv, remainTime ->
            if(day != cv.day){
                day = cv.day
                binding.tvCountDownDay.text = StringUtil.format("%d天",day)
            }
        })
    }
}
