/*
 * Shows a course detail screen with two video player fragments, four tabbed pages in a ViewPager
 * driven by a MagicIndicator navigator, and a bottom bar of consult, collect, purchase, group-buy
 * and join-group actions. The bottom bar needs two inputs that can arrive in either order: bottom
 * bar data from CourseDetailViewModel, which sets hasPurchased and useType, and an Introduction
 * received on the event_post_course_introduction channel. displayButton runs after each one and
 * does nothing until both are present. Countdown-end and group-buy-payment events clear the
 * introduction and reload at once if the activity is resumed; otherwise they set needRefresh so
 * onResume reloads.
 */
package com.zallafen.android.ui.course.detail

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.quavonex.common.ui.player.PVVideoPlayerFragment
import com.quavonex.common.ui.player.activity.BaseVideoPlayerActivity
import com.quavonex.common.ui.web.WebViewActivity
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.LocalTimeUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.courseware.ui.CoursewareFragment
import com.quavonex.player.IPlayerFragment
import com.zallafen.android.R
import com.zallafen.android.databinding.ActivityCourseDetailBinding
import com.zallafen.android.network.model.BottomBarData
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.course.CourseDetailViewModel
import com.zallafen.android.ui.course.detail.catalog.CourseCatalogFragment
import com.zallafen.android.ui.course.detail.comment.CourseCommentFragment
import com.zallafen.android.ui.course.detail.introduction.ConsultFragment
import com.zallafen.android.ui.course.detail.introduction.IntroductionFragment
import com.zallafen.android.ui.course.detail.vod.CourseDetailPagerAdapter
import com.zallafen.android.ui.course.detail.vod.player.VodPlayerFragment
import com.zallafen.android.ui.course.model.Introduction
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/course/detail")
class PVCourseDetailActivity : BaseVideoPlayerActivity() {
    companion object {
        /**
         * Passed to the settlement screen; onActivityResult matches it with RESULT_OK to refresh
         * purchase state.
         */
        private const val REQUEST_CODE_PURCHASE = 123
    }
    lateinit var binding: ActivityCourseDetailBinding
    private lateinit var viewModel: CourseDetailViewModel
    /**
     * Read from the "course_id" extra and 0 when absent; every child fragment and view model call
     * receives it.
     */
    private var courseId = 0
    /**
     * Read from "node_id"; a value above 0 opens the catalog tab at index 1 and is handed to
     * CourseCatalogFragment.
     */
    private var nodeId = 0
    /**
     * Null until bottom bar data arrives, so displayButton can tell "not loaded" apart from "not
     * purchased".
     */
    private var hasPurchased: Boolean? = null
    /**
     * Set by the introduction event and reset to null by the countdown-end and group-buy-payment
     * events; while null, consult clicks are ignored and displayButton returns early.
     */
    private var introduction: Introduction? = null
    /**
     * Copied from bottom bar data. A value of 3 makes both purchase buttons show a toast instead
     * of opening settlement, and the value is also posted with the initiate-group-buy event.
     */
    private var useType = 0
    /**
     * Set when a reload is requested while the activity is not resumed; onResume consumes it once.
     */
    private var needRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getIntExtra("course_id", 0)
        nodeId = intent.getIntExtra("node_id", 0)
        binding = ActivityCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Player fragments are attached in a posted runnable, which runs on the main thread after
        // onCreate returns, so the calls below run first.
        binding.root.post {
            this.initPlayerFragment(
                VodPlayerFragment.newInstance(courseId) as IPlayerFragment,
                R.id.aliyunPlayer
            )
            this.initPolyvPlayerFragment(
                PVVideoPlayerFragment.newInstance(courseId) as IPlayerFragment,
                R.id.polyvPlayer
            )
        }
        // Must come before loadData, because loadData calls into the lateinit viewModel.
        bindViewModel()
        initTabLayout()
        initViewPager()
        setListener()
        // The loading indicator is hidden by the bottomBarData observer, even when the emitted
        // value is null.
        showLoading()
        loadData()
        subscribeEvent()
        LocalTimeUtil.init()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loading, so several events received while paused produce a
        // single reload.
        if (needRefresh) {
            needRefresh = false
            loadData()
        }
    }

    private fun subscribeEvent() {
        EventUtils.subscribe(
            this,
            "event_post_course_introduction",
            object : EventUtils.Callback<Introduction>() {
                override fun onEvent(bean: Introduction) {
                    // displayButton also runs in the bottomBarData observer, so the buttons update
                    // on whichever input arrives second.
                    this@PVCourseDetailActivity.introduction = bean
                    displayButton()
                    this@PVCourseDetailActivity.introduction?.let {
                        // Screenshots are only ever disabled here, never re-enabled, for the rest
                        // of this activity.
                        if (!it.enableScreenShot) {
                            disableScreenShot()
                        }
                        // An empty link hides the join-group button; any other link shows it.
                        if (it.joinGroupLink.isEmpty()) {
                            binding.tvJoinGroup.visibility = View.GONE
                        } else {
                            binding.tvJoinGroup.visibility = View.VISIBLE
                        }
                    }
                }
            })
        EventUtils.subscribe(
            this,
            "event_count_down_end",
            object : EventUtils.Callback<Any?>() {
                override fun onEvent(data: Any?) {
                    // With introduction cleared, displayButton returns early until a fresh
                    // introduction event arrives, so the old group-buy layout stays in place until
                    // then.
                    introduction = null
                    // Reload now only if resumed; otherwise onResume does it through needRefresh.
                    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                        loadData()
                    } else {
                        needRefresh = true
                    }
                }
            })
        EventUtils.subscribe(
            this, "EVENT_GROUP_BUY_PAY_SUCCESS",
            object : EventUtils.Callback<Any?>() {
                override fun onEvent(data: Any?) {
                // Same handling as the countdown-end event.
                introduction = null
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    loadData()
                } else {
                    needRefresh = true
                }
                }
            })
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[CourseDetailViewModel::class.java]
        viewModel.bottomBarData.observe(this, Observer<BottomBarData> { data ->
            hideLoading()
            // hideLoading has already run, so a null emission removes the spinner but leaves the
            // previous button state untouched.
            if (data == null) {
                return@Observer
            }
            useType = data.useType
            binding.tvCollect.isSelected = data.hasCollected()
            hasPurchased = data.hasPurchased()
            displayButton()
        })
        viewModel.collectedState.observe(this, Observer<Boolean> { isCollected ->
            ToastUtil.showShort(if (isCollected) "收藏成功" else "已取消收藏")
            // Each toggle result is returned to the caller as RESULT_OK with the course id and
            // collect_state 1 or 0; a later toggle replaces the earlier result.
            val data = Intent()
            data.putExtra("course_id", courseId)
            data.putExtra("collect_state", if (isCollected) 1 else 0)
            setResult(RESULT_OK, data)
            binding.tvCollect.isSelected = isCollected
        })
        viewModel.message.observe(this) { ToastUtil.showShort(it) }
    }

    private fun initTabLayout() {
        // Tab order must match the fragment order in initViewPager, because clicking a title
        // selects the page with the same index.
        val tabs = arrayOf("课程详情", "课程目录", "配套课件", "课程评价")
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the four titles across the navigator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabs.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = tabs[index]
                    textSize = 16f
                    normalColor = ContextCompat.getColor(context, R.color.text_color_333333)
                    selectedColor = ContextCompat.getColor(context, R.color.user_agreement)
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    setColors(ContextCompat.getColor(context, R.color.user_agreement))
                }
            }
        }
        binding.tabLayout.navigator = commonNavigator
        // Keeps the indicator in step with page swipes and selections.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }

    private fun initViewPager() {
        // Four pages. The last one, comments, hides the bottom bar.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(IntroductionFragment.newInstance(courseId))
        fragmentList.add(CourseCatalogFragment.newInstance(courseId, nodeId))
        fragmentList.add(CoursewareFragment.newInstance(courseId))
        fragmentList.add(CourseCommentFragment.newInstance(courseId))
        val adapter = CourseDetailPagerAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.adapter = adapter
        // A limit of size - 1, which is 3, keeps all four pages alive, so switching tabs does not
        // recreate fragments.
        binding.viewPager.offscreenPageLimit = fragmentList.size - 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: position 3 equals size - 1, so the bar is GONE; positions 0 to 2 make
                // it VISIBLE. Before any page change, the bar keeps its visibility from the
                // layout.
                binding.bottomLayout.visibility =
                    if (position == fragmentList.size - 1) View.GONE else View.VISIBLE
            }
        })
        // Any positive nodeId starts on the catalog tab instead of the details tab.
        if(nodeId > 0){
            binding.viewPager.currentItem = 1
        }
    }

    private fun setListener() {
        binding.tvConsult.throttleFirstClick {
            // Ignored until an introduction has arrived, because the dialog's codes come from it.
            if (introduction != null) {
                showConsultDialog()
            }
        }
        binding.tvCollect.throttleFirstClick {
            viewModel.collect(courseId)
        }
        binding.tvPurchase.throttleFirstClick {
            // Same guard and settlement call as purchaseNow below, so both buttons behave
            // identically.
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买")
                return@throttleFirstClick
            }
            ActivityJumpUtil.jumpToCourseSettlement(
                activity, courseId, 1,
                useType, REQUEST_CODE_PURCHASE
            )
        }
        binding.purchaseNow.throttleFirstClick {
            if (useType == 3) {
                ToastUtil.showShort("不支持单独购买")
                return@throttleFirstClick
            }
            ActivityJumpUtil.jumpToCourseSettlement(
                activity, courseId, 1,
                useType, REQUEST_CODE_PURCHASE
            )
        }
        binding.initiateGroupBuy.throttleFirstClick {
            // Only posts the current useType; this activity does not navigate from here.
            EventUtils.postEvent(useType, "event_initiate_group_buy")
        }
        binding.tvJoinGroup.throttleFirstClick {
            // Requires hasPurchased to be exactly true, so a null value (data not loaded yet) is
            // treated as not purchased.
            if (hasPurchased != true) {
                ToastUtil.showShort("请先购买课程")
                return@throttleFirstClick
            }
            introduction?.let {
                WebViewActivity.start(this, it.joinGroupLink)
            }
        }
    }

    private fun showConsultDialog() {
        // Purchased users get afterSaleCode and others get preSalesCode; either falls back to ""
        // when the introduction or the code is null. The boolean tells the dialog the purchase
        // state.
        ConsultFragment.newInstance(
            if (hasPurchased == true) introduction?.afterSaleCode ?: "" else introduction?.preSalesCode
                ?: "",
            hasPurchased == true
        ).show(supportFragmentManager, "consult")
    }

    /**
     * Returns early unless both inputs are present. Purchased: tvPurchase is shown but disabled
     * and both group buttons are hidden. Not purchased without groupBuy: only tvPurchase is shown,
     * enabled. Not purchased with groupBuy: tvPurchase is hidden, initiateGroupBuy is shown and
     * enabled only if started, and purchaseNow is shown with both prices.
     */
    private fun displayButton() {
        if (introduction == null) {
            return
        }
        if (hasPurchased == null) {
            return
        }
        // Resets to the base layout on every call so that a group-buy layout from an earlier call
        // does not linger.
        binding.tvPurchase.visibility = View.VISIBLE
        binding.tvPurchase.isEnabled = hasPurchased != true
        binding.tvPurchase.text = if (hasPurchased == true) "已购买" else "立即购买"
        binding.initiateGroupBuy.visibility = View.GONE
        binding.purchaseNow.visibility = View.GONE
        if (hasPurchased == true) {
            return
        }
        val groupBuy = introduction?.groupBuy
        if (groupBuy == null) {
            binding.tvPurchase.visibility = View.VISIBLE
            binding.initiateGroupBuy.visibility = View.GONE
            binding.purchaseNow.visibility = View.GONE
        } else {
            val isStarted = groupBuy.started
            binding.tvPurchase.visibility = View.GONE

            binding.initiateGroupBuy.visibility = View.VISIBLE
            binding.initiateGroupBuy.isEnabled = isStarted
            binding.purchaseNow.visibility = View.VISIBLE
            binding.tvGroupBuy.text = if (isStarted) "发起拼团" else "活动未开始"
            // The regular price goes through formatPrice, while the group price uses plain format.
            binding.tvPrice.text = StringUtil.formatPrice("￥%s", introduction?.price)
            binding.tvGroupBuyPrice.text = StringUtil.format("￥%s", groupBuy.groupPrice)
        }
    }

    override fun loadData() {
        // Refreshes only the bottom bar; results come back through the bottomBarData observer.
        viewModel.loadBottomBarData(courseId)
    }

    private fun buyCourse() {
        // Buys through the view model with a fixed first argument of 1 and this course id.
        viewModel.buy(1, courseId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code 1400 together with request code 1 triggers buyCourse.
        if (resultCode == 1400 && requestCode == 1) {
            buyCourse()
        }
        // After a successful purchase, reloads the bottom bar and the view model data, then
        // broadcasts event_update_my_vod_course.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PURCHASE) {
            viewModel.loadBottomBarData(courseId)
            viewModel.reloadData()
            EventUtils.postEvent("event_update_my_vod_course")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Resizes the player only once the window gains focus, so the layout is measured by
            // then.
            updatePlayerViewMode(binding.playerLayout)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the player layout after a rotation or other configuration change that this
        // activity handles itself.
        updatePlayerViewMode(binding.playerLayout)
    }
}
