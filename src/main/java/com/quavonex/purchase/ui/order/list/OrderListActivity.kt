/*
 * Shows the order list as three swipeable pages under a tab bar. onCreate builds one
 * OrderListFragment per title, passing its index, and feeds them to the pager. It then builds a
 * navigator of text tabs that switch pages when tapped, and ViewPagerHelper ties the tab bar to
 * the pager's scrolling and selection.
 */
package com.quavonex.purchase.ui.order.list

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentStatePagerAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavonex.common.BaseActivity
import com.quavonex.purchase.databinding.ActivityOrderListBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * My course orders: one OrderListFragment per tab, the tab's index being the order type it lists
 * (0 all, 1 unpaid, 2 paid). The pages share OrderListActivityViewModel, so a change on one page
 * reloads all of them.
 */
@Route(path = "/purchase/orderList")
class OrderListActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderListBinding

    /**
     * Order matters: a title's index is both the value passed to newInstance and the page
     * position, and the list length sets the page and tab count.
     */
    private val titles = listOf("全部", "待付款", "已付款")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        val fragments = titles.indices.map { OrderListFragment.newInstance(it) }
        // With this behavior only the page on screen reaches RESUMED; the other pages are held at
        // STARTED.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size

            override fun getItem(position: Int) = fragments[position]
        }
        // With three pages this is 2, so every page stays created whichever tab is shown.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        val navigator = CommonNavigator(context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.text = titles[index]
                title.setOnClickListener { binding.viewPager.currentItem = index }
                return title
            }

            // null means no indicator is drawn under the selected title.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding.tabLayout.navigator = navigator
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }
}
