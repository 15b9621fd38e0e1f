/*
 * Hosts the app's main screen: a bottom tab bar whose tabs each show one fragment page of a
 * ViewPager. onCreate builds the tab list, then the tab bar, then the pager, then the scroll
 * ViewModel link, and finally starts the config and update checks. The tab titles, the tab icons
 * and the fragment list are parallel lists, so entry N of each must describe the same page. Config
 * is loaded again on later resumes, and the flag App keeps for this screen is set in onCreate and
 * cleared in onDestroy.
 */
package com.zallafen.android

import android.app.AlertDialog
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.FileUtils
import com.quavonex.ai.ui.AiQuestionFragment
import com.quavonex.common.AutoTrackManager
import com.quavonex.common.BaseActivity
import com.quavonex.common.app.App
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.AppConfig
import com.quavonex.common.ui.download.DownloadManager
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Log
import com.quavonex.community.ui.CommunityHomeFragment
import com.quavonex.community.ui.CommunityScrollViewModel
import com.quavonex.courseware.AriaInitiator
import com.quavonex.edu.questionbank.NewQuestionBankFragment
import com.quavonex.player.PlayerInitiator
import com.zallafen.android.databinding.ActivityMainBinding
import com.zallafen.android.network.Network
import com.zallafen.android.ui.home.HomeFragment
import com.zallafen.android.ui.person.MineFragment
import com.zallafen.android.ui.select.SelectCourseFragment
import com.zallafen.android.utils.UpdateUtil
import com.zallafen.android.utils.download.Commen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import java.util.HashMap

/**
 * 应用程序的主页面
 */

@Route(path = "/app/main")
class MainActivity : BaseActivity() {

    companion object {

        /**
         * Starts this screen with a plain Intent and no extras, so the pager opens on its first
         * page.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, MainActivity::class.java)
            context.startActivity(starter)
        }
    }

    private lateinit var binding: ActivityMainBinding

    /**
     * Assigned in bindViewModel, after initTabLayout, so code in the tab bar may only read it from
     * callbacks that run after onCreate, such as clicks and page changes.
     */
    private lateinit var scrollViewModel: CommunityScrollViewModel

    //是否显示社区
    private var showCommunity: Boolean = false

    /**
     * Stays null unless showCommunity is true, so loadBadge does nothing when the community tab is
     * not shown.
     */
    private var communityHomeFragment: CommunityHomeFragment? = null

    /**
     * Built in onCreate, which runs the first check; onResume calls recheck on it only on later
     * resumes.
     */
    private var updateUtil: UpdateUtil? = null

    /**
     * Tab titles by page index; tabIcons below must have the same length and order, and so must
     * the fragment list built in initViewPager.
     */
    private val tabTitles = arrayListOf(
            R.string.nav_main_page, R.string.nav_select_course,
            R.string.nav_ai,  R.string.nav_question_bank, R.string.nav_person)

    private val tabIcons = arrayListOf(
        R.drawable.nav_home_selector,
        R.drawable.nav_live_selector,
        R.drawable.nav_ai_selector,
        R.drawable.nav_study_selector,
        R.drawable.nav_mine_selector
    )

    /**
     * Assigned in initViewPager, where it always becomes one of the pages.
     */
    private lateinit var aiQuestionFragment: AiQuestionFragment

    //app是刚启动还是从后台切换到前台？去除第一次
    private var isFirst = true

    /**
     * The order below matters: the community entries must be inserted before the tab bar reads the
     * lists, and the tab bar and pager must both be set up before any event can switch pages.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去除标题栏
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //复制阿里云参数文件到本地SD卡
        copyAliyunEncryptFile()

        // Inserting at index 2 in both lists keeps them aligned: with the community tab the titles
        // are home, select course, community, AI, question bank, mine, which is six entries
        // instead of five.
        if (showCommunity){
            tabTitles.add(2, R.string.nav_community)
            tabIcons.add(2, R.drawable.nav_circle_selector)
        }
        initTabLayout()
        initViewPager()
        bindViewModel()
        loadAppConfig()
        // The first update check runs here, so onResume skips it on the first resume.
        updateUtil = UpdateUtil(this).also { it.checkUpdate() }
        //接收事件
        EventUtils.subscribe(this, "EVENT_SELECT_QUESTION_BANK_PAGE", object :EventUtils.Callback<Any>(){
            override fun onEvent(data: Any) {
                // The question bank page shifts right when the community page is present: index 4
                // among six pages, otherwise index 3 among five. The switch is made without
                // animation.
                binding.viewPager.setCurrentItem(if (showCommunity) 4 else 3, false)
            }
        })
        //设置主页面已展示
        App.getInstance().isMainActivityStarted = true
        //获取广告显示
        binding.root.post { App.getInstance().showAdvertisement() }
    }

    //如果从其他页面 跳转到MainActivity，则会执行该方法
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // With no "tab_index" extra, or a null intent, the index is 0, so the pager goes back to
        // the home page.
        val index = intent?.getIntExtra("tab_index", 0) ?: 0
        binding.viewPager.setCurrentItem(index, false)
    }

    //页面回到前台时执行
    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate, which has already checked for updates and loaded
        // config, so only later resumes recheck and reload. Config is reloaded only when
        // PlayerInitiator reports that it needs it.
        if (isFirst) {
            isFirst = false
        } else {
            updateUtil?.recheck()
            if (PlayerInitiator.needSetConfig()) {
                loadAppConfig()
            }
        }
        // Runs on every resume, the first one included.
        loadBadge()
    }

    private fun loadBadge() {
        communityHomeFragment?.loadBadge()
    }

    /****************** 底部导航条切换  ******************/
    private fun initTabLayout() {
        //初始化底部导航栏
        val navigator = CommonNavigator(context)
        //支持自动宽度自适应，会根据标题数量自动计算每个标题的宽度
        navigator.isAdjustMode = true
        // A tab's view is built once and stored in the map by index. changeTab and showBadge call
        // getTitleView again later and edit the cached view, so their changes reach the tab that
        // is on screen.
        navigator.adapter = object : CommonNavigatorAdapter (){
            //缓存布局item，提高性能
            private val map = HashMap<Int, CommonPagerTitleView>()
            //导航条布局标题个数
            override fun getCount(): Int {
                return tabTitles.size
            }
            //获取标题内容View的布局
            override fun getTitleView(context: Context, index: Int): IPagerTitleView  ?{
                if (map[index] != null) {
                    return map[index]
                }
                // Each tab is a CommonPagerTitleView that wraps the home_tab_item layout, filled
                // with the icon and title at the same index.
                val titleView = CommonPagerTitleView(context)

                val inflate = View.inflate(context, R.layout.home_tab_item, null);
                val ivTab = inflate.findViewById<ImageView>(R.id.nav_icon)
                ivTab.setImageResource(tabIcons[index])
                val tvTab = inflate.findViewById<TextView>(R.id.nav_text)
                tvTab.setText(tabTitles[index])
                titleView.contentView = inflate
                //选中文字状态改变监听器
                titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    // Selection is set on the wrapper, the icon and the text together, so selector
                    // drawables and colors change as one.
                    override fun onSelected(index: Int, totalCount: Int) {
                         //setViewPager时自动会调用PagerTitleView的onSelected()
                         titleView.isSelected = true
                         ivTab.isSelected = true
                         tvTab.isSelected = true
                    }
                    override fun onDeselected(index: Int, totalCount: Int) {
                        titleView.isSelected = false
                        ivTab.isSelected = false
                        tvTab.isSelected = false
                    }
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                    }
                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                    }
                }
                // Tapping a tab that is not current jumps to it without animation. Tapping the
                // current tab can post scrollToTop only when disableScrollToTop is false and the
                // ViewModel reports the page can scroll up; while the flag is true, the tap does
                // nothing.
                titleView.setOnClickListener {
                    if (binding.viewPager.currentItem == index) {
                        if (disableScrollToTop) {
                            //不允许滚动到顶部
                        } else {
                            if (scrollViewModel.canScrollUp.value == true) {
                                scrollViewModel.scrollToTop.postValue(Unit)
                            }
                        }
                    } else {
                        binding.viewPager.setCurrentItem(index, false)
                    }
                }
                // The view is cached before it is returned, so a second call for the same index
                // returns this same view.
                map[index] = titleView
                return titleView
            }
            //利用ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)自动配置，这里 返回的是null
            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is drawn under the tabs; only the selected state of each title view
                // marks the current tab.
                return null
            }
        }
        binding.tabLayout.navigator = navigator
        //将 MagicIndicator 和 ViewPager 绑定在一起, 以此来同步二者的滚动状态
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
        // Page events are passed on to the tab bar by hand, so the tab bar stays in step with
        // swipes as well as with clicks.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //传递右滑入+左滑出的辅助参数，以设置自动切换Tab的效果
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                //通知TabLayout切换到对应的Tab
                binding.tabLayout.onPageSelected(position)
                // Only when the community tab exists: stay tracking runs while page 2 is shown and
                // stops when another page is selected. changeTab also gets false when the user
                // leaves page 2, so that tab goes back to its normal icon and text.
                if (showCommunity) {
                    if (position == 2){
                        AutoTrackManager.stayTrack(CommunityHomeFragment::class.java.name, 3)
                        changeTab(scrollViewModel.canScrollUp.value == true)
                    }else{
                        AutoTrackManager.stopStayTrack(CommunityHomeFragment::class.java.name)
                        changeTab(false)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                //传递给TabLayout来判断切换过程中TabView的状态
                binding.tabLayout.onPageScrollStateChanged(state)
            }
        })

    }
    /****************** ViewPager滑动切换 *******************/
    private fun initViewPager() {
        // Pages are added in the same order as tabTitles: home, select course, optional community,
        // AI, question bank, mine.
        val fragments = mutableListOf<Fragment>()
        //首页
        val homeFragment = HomeFragment.newInstance()
        fragments.add(homeFragment)
        //选课
        val selectCourseFragment = SelectCourseFragment.newInstance()
        fragments.add(selectCourseFragment)
        if (showCommunity) {//显示社区
            //房友圈
            communityHomeFragment = CommunityHomeFragment.newInstance().also {
                // Badge changes from the community page update the dot on tab 2 through showBadge.
                it.setOnBadgeChange { badge ->
                    showBadge(badge)
                }
            }
            communityHomeFragment?.let { fragments.add(it) }
        }
        //AI
        aiQuestionFragment = AiQuestionFragment.newInstance()
        fragments.add(aiQuestionFragment)
        //刷题
        val questionBankFragment = NewQuestionBankFragment.newInstance()
        fragments.add(questionBankFragment)
        //我的
        val mineFragment = MineFragment.newInstance()
        fragments.add(mineFragment)

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible fragment to RESUMED; the
        // other fragments kept in memory stay at STARTED.
        val adapter = Adapter(supportFragmentManager, fragments)
        // With five fragments the limit below becomes 4, which keeps every page alive on both
        // sides of the current one.
        binding.viewPager.adapter = adapter
        //保留全部页面，不销毁
        binding.viewPager.offscreenPageLimit = fragments.size - 1
    }

    private fun bindViewModel() {
        // The ViewModel is scoped to this activity, so fragments that get it through the activity
        // share the same canScrollUp and scrollToTop values.
        scrollViewModel = ViewModelProvider(this).get(CommunityScrollViewModel::class.java)
        scrollViewModel.canScrollUp.observe(this, Observer {
            changeTab(it)
        })
    }

    /**
     * While this is true, changeTab returns at once and tapping the current tab never asks for a
     * scroll to top.
     */
    private val disableScrollToTop = true
    private fun changeTab(can: Boolean) {
        if (disableScrollToTop) return
        // This reads the cached view of tab 2, the community position, and swaps its icon and text
        // between a back-to-top form and the normal form.
        val titleView = (binding.tabLayout.navigator as CommonNavigator).adapter.getTitleView(context, 2)
        if (titleView != null && titleView is CommonPagerTitleView) {
            val icon = if (can) R.drawable.ic_nav_mine_selected else R.drawable.nav_circle_selector
            titleView.findViewById<ImageView>(R.id.nav_icon).setImageResource(icon)

            val text = if (can) "回顶部" else "发现"
            titleView.findViewById<TextView>(R.id.nav_text).text = text
        }
    }

    /**
     * Shows or hides the badge view inside the cached tab 2 view. Any exception, such as a failed
     * cast of the navigator, is caught and only printed.
     */
    private fun showBadge(show: Boolean) {
        try {
            val titleView = (binding.tabLayout.navigator as CommonNavigator).adapter.getTitleView(context, 2)
            if (titleView != null && titleView is CommonPagerTitleView) {
                titleView.findViewById<View>(R.id.nav_badge).visibility = if (show) View.VISIBLE else View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serves pages straight from a fixed list, so the positions match tabTitles. The !! throws at
     * once if no fragment manager is given.
     */
    private class Adapter(fm: FragmentManager?, private val fragmentList: List<Fragment>
    ) : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return fragmentList.size
        }
    }

    //复制阿里云参数文件
    private fun copyAliyunEncryptFile() {
        //先判断文件是否存在
        val filePath =
            getExternalFilesDirs(null)[0].path + "/" + "aliyun" + "/" + "encryptedApp" + ".dat"
        // The file is copied only when it is missing, so after one successful copy later launches
        // skip the asset copy.
        if (FileUtils.isFileExists(filePath)) {//存在
            Log.d("ccc", "MainActivity.copyAliyunEncryptFile: ========= file exist ========")
            return
        }

        val mSourceDir = "encrypt"
        val mDestDir = "aliyun"
        // Asks Commen to copy the assets in "encrypt" to the "aliyun" location; both result
        // callbacks are empty.
        Commen.getInstance(applicationContext).copyAssetsToSD(mSourceDir, mDestDir)
            .setFileOperateCallback(object : Commen.FileOperateCallback {
                override fun onSuccess() {
                }

                override fun onFailed(error: String) {
                }
            })
    }

    //请求配置信息
    private fun loadAppConfig() {
       // The two requests below run on the io scheduler and deliver their results on the main
       // thread. They run one apart from the other, so either one may finish first.
       Network.getInstance().getCommonApi().getAppConfig()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : ResultObserver<AppConfig>() {
            override fun onSuccess(data: AppConfig?) {
                try {
                    // This is wrapped in try so that an exception from setConfig still lets
                    // setAppConfig run below.
                    val content = data?.baseStringByAccount
                    PlayerInitiator.setConfig(content)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                App.getInstance().setAppConfig(data)
            }

            override fun onFail(msg: String) {
            }
        })
        BaseNetwork.getInstance().getApi().getOssPrefix()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<String>() {
                override fun onSuccess(data: String?) {
                    // A null prefix is stored as an empty string.
                    App.getInstance().setPrefix(data ?: "")
                }

                override fun onFail(msg: String) {}
            })

    }
    //返回键弹出退出确认对话框
    override fun onBackPressed() {
        //退出APP
           val builder = AlertDialog.Builder(this)
           // Back is overridden without calling super, so pressing it only shows this dialog.
           // Tapping outside or pressing cancel closes the dialog and leaves the app as it was.
           builder.setMessage("确定退出APP?")
           builder.setTitle("提示")
          //设置按钮
           builder.setPositiveButton("确认") { dialog, which ->
              dialog.dismiss()
              //取消所有正在下载的列表
               DownloadManager.getInstance().stopAll()
              // Downloads are stopped before finishAffinity closes this activity and the ones
              // below it in the same task.
              finishAffinity()

           }
           builder.setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
           val mAlertDialog = builder.create()
           mAlertDialog.setCanceledOnTouchOutside(true)
           mAlertDialog.show()

   }
    override fun onDestroy() {
        // Clears the flag that onCreate set, stops downloads and releases Aria before handing over
        // to the base class.
        Log.d("ccc", "MainActivity.onDestroy: =============== ")
        //主页面已展示标志
        App.getInstance().isMainActivityStarted = false
        //停止所有下载任务
        DownloadManager.getInstance().stopAll()
        //释放资源
        AriaInitiator.destroy()
        super.onDestroy()
    }
}
