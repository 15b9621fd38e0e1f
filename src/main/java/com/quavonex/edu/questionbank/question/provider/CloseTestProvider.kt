/*
 * Binds the closed-test item. After the base binding it forces the bottom drawer open, then links
 * a ViewPager2 of child questions to a TabLayout whose tabs show each child's stem. The page
 * callback and the TabLayoutMediator are stored in the views' tags. This lets the next bind of a
 * reused holder unregister and detach the old ones before it attaches new ones. Selecting a page
 * writes the position into item.childQuestionIndex, posts an event and restyles the tabs. The bind
 * ends by moving the pager to that stored index, so a question reopens on the child last viewed.
 */
package com.quavonex.edu.questionbank.question.provider

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavonex.common.util.EventUtils
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.QuestionData

/**
 *
 *    desc   :答题页-底部选答布局
 */
class CloseTestProvider : BaseProvider() {

    /**
     * View type that sends items of this kind to this provider's layout; it must not clash with
     * other providers registered on the same adapter.
     */
    override val itemViewType: Int
        get() = 8

    override val layoutId: Int
        get() = R.layout.item_close_test

    @SuppressLint("PrivateResource")
    override fun convert(helper: BaseViewHolder, item: QuestionData) {
        super.convert(helper, item)

        // 初始化封闭题布局
        val bottomSheetBehavior = BottomSheetBehavior.from(helper.getView<View>(R.id.bottomDrawer))
        // Set on every bind, so a reused holder does not keep a drawer state left by an earlier
        // item.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        val tablayout: TabLayout = helper.getView(R.id.tabLayout)
        val viewPager: ViewPager2 = helper.getView(R.id.viewPager)

        // 移除上次绑定时注册的回调
        (viewPager.tag as? ViewPager2.OnPageChangeCallback)?.let {
            // Without this, each rebind would add another callback, and the old callbacks would
            // keep writing to items bound earlier.
            viewPager.unregisterOnPageChangeCallback(it)
        }

        // 监听子问题切换
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The callback captures this item, so the inner pager's position is saved on the
                // question itself.
                item.childQuestionIndex = position

                // 发送子问题下标变化事件
                EventUtils.postEvent("event_child_question_index_changed")

                // 子问题选项字号变化
                for (i in 0 until tablayout.tabCount) {
                    // For example, selecting position 1 of 3 makes tab 1 18sp bold and tabs 0 and
                    // 2 14sp regular. Tabs whose custom view is null are skipped.
                    tablayout.getTabAt(i)?.let {
                        (it.customView as TextView?)?.let { customView ->
                            if (i == position) {
                                customView.textSize = 18f
                                customView.typeface = Typeface.DEFAULT_BOLD
                            } else {
                                customView.textSize = 14f
                                customView.typeface = Typeface.DEFAULT
                            }
                        }
                    }
                }
            }
        }
        viewPager.registerOnPageChangeCallback(callback)
        // Kept on the view so the next bind can find it and unregister it.
        viewPager.tag = callback

        // 初始化TableLayout
        (tablayout.tag as? TabLayoutMediator)?.detach()
        // Any previous mediator is detached first and the new one is stored in the tab tag. Tab
        // positions index childQuestionList, and a null list or entry gives an empty label.
        TabLayoutMediator(
            tablayout,
            viewPager
        ) { tab, position ->
            val tabItemView = TextView(context)
            tabItemView.text = item.childQuestionList?.get(position)?.questionStem ?: ""

            // ColorStateList uses the first matching state set: selected tabs get the theme
            // colour, and the empty set matches every other state, so it must come last.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.colorTheme),
                ContextCompat.getColor(context, R.color.primary_text_color)
            )
            tabItemView.setTextColor(ColorStateList(states, colors))

            tab.customView = tabItemView
        }.also { tablayout.tag = it }.attach()

        // 每道大题改变时根据childQuestionIndex去改变TableLayout显示的Item
        viewPager.setCurrentItem(item.childQuestionIndex, false)
    }
}
