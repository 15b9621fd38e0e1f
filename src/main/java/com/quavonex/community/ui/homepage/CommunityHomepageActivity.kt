/*
 * Shows a community user's homepage: a collapsing header with profile, fan and follow counts,
 * follow and block buttons, and a tab pager with a posts page and, only for the signed-in user's
 * own page, a message page. The user id and optional post id arrive as extras set by start(). Each
 * onResume fetches the profile and the message badge. The first profile response, success or
 * failure, builds the pager once. The tab titles from initTabLayout and the pages from
 * setupViewPager both depend on isSelf, so their count and order match, and back() reports the
 * follow or block outcome as the activity result.
 */
package com.quavonex.community.ui.homepage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.BaseActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityCommunityHomepageBinding
import com.quavonex.community.network.Network
import com.quavonex.community.network.model.CommunityStateData
import com.quavonex.community.network.model.CommunityUserInfo
import com.quavonex.community.ui.block.BlockListActivity
import com.quavonex.community.ui.homepage.fans.FansAndFollowsActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import kotlin.jvm.JvmStatic

class CommunityHomepageActivity : BaseActivity() {

    companion object {
        /**
         * When a launcher is passed, the caller receives the result set in back(). Otherwise a
         * plain startActivity is used and that result goes nowhere.
         */
        @JvmStatic
        fun start(
            context: Context,
            userId: Int,
            postId: Int? = null,
            launcher: ActivityResultLauncher<Intent>? = null,
        ) {
            val intent = Intent(context, CommunityHomepageActivity::class.java)
            intent.putExtra("user_id", userId)
            intent.putExtra("post_id", postId)
            if (launcher == null) {
                context.startActivity(intent)
            } else {
                launcher.launch(intent)
            }
        }
    }

    /**
     * Zero means the page was not opened for a post. back() returns follow data only when this is
     * positive.
     */
    private var postId = 0

    private var userId = 0

    /**
     * Holds the last profile from getUserInfo. It stays null until a request succeeds with data,
     * and while it is null back() sends no post result.
     */
    private var user: CommunityUserInfo? = null

    /**
     * Starts the fans and follows screens. Its result callback is empty; the page refreshes
     * through onResume instead.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Compared against the signed-in id on every read. It decides the tab count, the pages and
     * which header buttons show.
     */
    private val isSelf
        get() = userId == App.getInstance().myUserId

    lateinit var binding: ActivityCommunityHomepageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before super.onCreate, so userId and postId already hold their values
        // while the base onCreate runs. A missing post id keeps the default 0.
        userId = intent.getIntExtra("user_id", 0)
        postId = intent.getIntExtra("post_id", postId)

        super.onCreate(savedInstanceState)
        binding = ActivityCommunityHomepageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.view, true)
        BarUtils.setStatusBarView(this, binding.topView)

        initTabLayout()
        setListener()

        // This event refreshes the message badge without waiting for the next onResume.
        EventUtils.subscribe(this, "EVENT_UPDATE_MESSAGE_BADGE", object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                loadBadge()
            }
        })
    }

    /**
     * Runs on first show and on every return, so counts and follow state changed in the fans,
     * follows or block screens are fetched again.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        loadBadge()
    }

    private fun initTabLayout() {
        // Titles must stay in step with the pages in setupViewPager. Index 0 is posts, and index
        // 1, present only for the signed-in user, is messages.
        val list = mutableListOf("动态")
        if (isSelf) {
            list.add("消息")
        }
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = list.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = CommonPagerTitleView(context)
                val tabItem =
                    View.inflate(context, R.layout.community_homepage_tab, null)
                // Keeps the message tab's view so showBadge can toggle its badge.
                if (index == 1) messageTab = tabItem

                val title = tabItem.findViewById<TextView>(R.id.tab_text)
                title.text = list[index]

                val layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_VERTICAL }

                view.setContentView(tabItem, layoutParams)
                view.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}

                    // Selection is shown as bold text plus the selected state on both the tab and
                    // the title, which the layout can style.
                    override fun onSelected(index: Int, totalCount: Int) {
                        view.isSelected = true
                        title.isSelected = true
                        title.typeface = Typeface.DEFAULT_BOLD
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        view.isSelected = false
                        title.isSelected = false
                        title.typeface = Typeface.DEFAULT
                    }
                }
                // Tapping a title moves the pager, and the pager callback below then moves the
                // indicator.
                view.setOnClickListener { binding.viewPager.currentItem = index }
                val padding: Int = SizeUtils.dp2px(12f)
                view.setPadding(padding, 0, padding, 0)
                return view
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // Draws a 24dp by 3dp theme-colored line with rounded ends, offset 4dp. The two
                // interpolators move its ends at different speeds while it slides.
                indicator.yOffset = SizeUtils.dp2px(4f).toFloat()
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme))
                indicator.lineWidth = SizeUtils.dp2px(24f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(3f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(4f).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        binding.tabLayout.navigator = navigator
        // The indicator is not bound to ViewPager2 itself, so every scroll, selection and state
        // event is forwarded to it here.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {


            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.tabLayout.onPageSelected(position)
            }
        })
    }

    /**
     * Set once the adapter exists, because loadData runs on every resume and after each follow
     * change.
     */
    private var viewPagerSetup = false

    /**
     * Called from both the success and failure paths of loadData, so the pages still appear when
     * profile info fails to load.
     */
    private fun setupViewPager() {
        if (viewPagerSetup) return
        viewPagerSetup = true
        val fragment = HomepageFragment.newInstance(userId)
        fragment.setOnFollowStateChange { }
        val list = mutableListOf<Fragment>(fragment)
        if (isSelf) {
            list.add(CommunityMessageFragment.newInstance(userId))
        }
        val adapter = FragmentAdapter(this, list)
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0
    }

    private fun setListener() {
        // Posted so the listener is attached after the first layout pass.
        binding.toolbarLayout.post {
            // Show the tab-bar back button once the header has scrolled past half its height
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
                val scrollRange = binding.headerContentContainer.height
                // verticalOffset is 0 when expanded and goes negative as the bar collapses. With a
                // 400px header, offset 0 gives slide 400, which is above 200, so the button is
                // hidden. Offset -250 gives slide 150, which is at or below 200, so the button
                // shows.
                val slide = scrollRange + verticalOffset
                val isShow = slide <= scrollRange / 2
                binding.ivTabBack.visibility = if (isShow) View.VISIBLE else View.GONE
            })
        }
        throttleFirstClick(binding.ivBack) { back() }
        throttleFirstClick(binding.tvMyBlock) { BlockListActivity.start(this) }
        throttleFirstClick(binding.ivTabBack) { back() }
        // The third argument picks the list: 0 from the fans area and 1 from the follows area.
        throttleClick(binding.fansLayout) { FansAndFollowsActivity.start(this, userId, 0, launcher) }
        throttleClick(binding.followLayout) { FansAndFollowsActivity.start(this, userId, 1, launcher) }
    }

    override fun loadData() {
        // Loading is hidden in both outcomes, and the first response of either kind builds the
        // pager.
        Network.api.getUserInfo(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CommunityUserInfo>() {
                override fun checkLogin() = false

                override fun onSuccess(data: CommunityUserInfo?) {
                    // Stores the same object that showData binds. Later edits to user, such as
                    // blockState, are therefore seen by the click handlers set up there.
                    user = data
                    showData(data)
                    hideLoading()
                    setupViewPager()
                }

                override fun onFail(msg: String) {
                    showToast(msg)
                    hideLoading()
                    setupViewPager()
                }
            })
    }

    private fun showData(data: CommunityUserInfo?) {
        // A null body leaves the header as it was.
        data ?: return
        binding.apply {
            name.text = data.name
            GlideManager.showAvatar(context, data.avatar, avatar)
            // A missing fans count shows as 0.
            tvFansCount.text = "${data.fansCount ?: 0}"
            tvFollowCount.text = "${data.followCount}"


            // On one's own page only the block-list entry shows. On other pages it is INVISIBLE,
            // which keeps its space in the layout.
            if (isSelf) {
                tvMyBlock.visibility = View.VISIBLE
                btnFollow.visibility = View.GONE
                btnBlock.visibility = View.GONE
            } else {
                tvMyBlock.visibility = View.INVISIBLE
                btnFollow.visibility = View.VISIBLE
                showFollowButton(data.followState, data.isMyFans)
                // Listeners are set again on every load and read this data object, so each tap
                // toggles from the latest loaded state: followState 1 sends 0, and anything else
                // sends 1.
                throttleClick(btnFollow) { changeFollowButton(if (data.followState == 1) 0 else 1) }
                btnBlock.visibility = View.VISIBLE
                btnBlock.text = if (data.blockState == 1) "取消屏蔽" else "屏蔽"
                throttleClick(btnBlock) {
                    // Because data is the object held in user, the update in changeBlockState
                    // makes the next tap send the opposite value without a reload.
                    changeBlockState(if (data.blockState == 1) 0 else 1)
                }
            }

        }
    }

    private fun changeFollowButton(state: Int) {
        showLoading()
        Network.api.changeFollowState(userId, state)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // Fetches the whole profile again so follow state and counts come from the
                    // server. loadData then hides the loading view.
                    loadData()
                }

                override fun onFail(msg: String) {
                    // Failure only hides loading; no message is shown.
                    hideLoading()
                }
            })
    }

    private fun showFollowButton(followState: Int, isMyFans: Boolean) {
        binding.btnFollow.showFollowState(followState, isMyFans)
    }

    private fun changeBlockState(state: Int) {
        showLoading()
        Network.api.changeBlockState(userId, state)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    hideLoading()
                    // Updates local state directly instead of reloading, keeping user and the
                    // button label in step.
                    user?.blockState = state
                    binding.btnBlock.text = if (state == 1) "取消屏蔽" else "屏蔽"
                }

                override fun onFail(msg: String) {
                    showToast("操作失败")
                    hideLoading()
                }
            })
    }

    private var messageTab: View? = null

    private fun loadBadge() {
        Network.api.getBadge().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Int>() {
                override fun checkLogin() = false

                override fun onSuccess(data: Int?) {
                    // Any count above zero shows the badge, and a null count is treated as 0.
                    // Failures leave the badge as it was.
                    showBadge((data ?: 0) > 0)
                }

                override fun onFail(msg: String) {

                }
            })
    }

    private fun showBadge(show: Boolean) {
        // messageTab is null on another user's page, which has no message tab and so no badge.
        messageTab?.findViewById<View>(R.id.tab_badge)?.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * System back goes through back() so the result is set before finishing.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // When opened for a post, returns that post id with the current follow state, but only
        // after profile info has loaded. Before that no result is set.
        if (postId > 0) {
            user?.let {
                val intent = Intent()
                intent.putExtra("CommunityResultData", CommunityStateData(postId, it.followState, null, null, null, null, null))
                setResult(Activity.RESULT_OK, intent)
            }
        } else {
            // Without a post, RESULT_OK is returned only when the button reads as unblocked. A
            // blocked user leaves the result unset.
            if (binding.btnBlock.text == "屏蔽") {
                setResult(Activity.RESULT_OK)
            }
        }
        finish()
    }
}
