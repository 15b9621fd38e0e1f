/*
 * Shows three pages of exam lists, one ExamListFragment per exam type, under a tab strip titled
 * 待考试, 已考试 and 已过期. initViewPager builds the pages and forwards each page-change event from the
 * pager to the tab strip. Each title view sets the pager's current item when tapped, so the pager
 * and the tabs stay in step in both directions. The back image finishes the activity, and
 * tvCollected opens CollectedExamActivity.
 */
package com.quavonex.examination.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.quavonex.examination.BaseActivity
import com.quavonex.examination.R
import com.quavonex.examination.databinding.ActivityExamCenterBinding
import com.quavonex.examination.ui.collected.CollectedExamActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 考试中心: one exam list per exam type (to take, taken, overdue) and the entry to collected exams.
 */
class ExamCenterActivity : BaseActivity() {
    private lateinit var binding: ActivityExamCenterBinding
    /**
     * This order must match the fragment list in initViewPager. The tab count and the offscreen
     * page limit are also taken from this array's size, so adding a title without a page breaks
     * the pairing.
     */
    private val titles = arrayOf("待考试", "已考试", "已过期")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExamCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewPager()
        initTabLayout()
        binding.ivBack.setOnClickListener { finish() }
        binding.tvCollected.throttleClick {
            CollectedExamActivity.start(this)
        }
    }

    private fun initViewPager() {
        // Page order matches the titles: type 1, 2 and 3 of ExamListFragment.
        binding.viewPager.adapter = PagerAdapter(
            this, listOf(
                ExamListFragment.newInstance(ExamListFragment.EXAM_TYPE_1),
                ExamListFragment.newInstance(ExamListFragment.EXAM_TYPE_2),
                ExamListFragment.newInstance(ExamListFragment.EXAM_TYPE_3)
            )
        )
        // With a limit of three and three pages, every page lies within the limit of any other.
        // All pages are therefore kept alive rather than rebuilt on each switch.
        binding.viewPager.offscreenPageLimit = titles.size
        // The pager does not drive this indicator by itself, so the scroll state, offset and
        // selection are passed on by hand. This lets the indicator line follow a swipe as it
        // happens.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabLayout.onPageSelected(position)
            }
        })
    }

    private fun initTabLayout() {
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip's width instead of letting the
        // strip scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                titleView.normalColor = ContextCompat.getColor(context, R.color.primary_text_color)
                titleView.selectedColor = ContextCompat.getColor(context, R.color.colorTheme)
                // A tap only moves the pager. The pager's callback then moves the indicator, so
                // the tab strip is never updated directly here.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT sizes the indicator line to the title text rather than to the
                // whole tab.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme))
                return indicator
            }
        }
        binding.tabLayout.navigator = navigator
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, because the screen needs nothing from its caller.
            context.startActivity(Intent(context, ExamCenterActivity::class.java))
        }
    }
}
