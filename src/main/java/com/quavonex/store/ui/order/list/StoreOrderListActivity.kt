/*
 * Hosts the order list screen: a tab bar linked to a pager of five StoreOrderListFragment pages,
 * indices 0 to 4. start puts the tab index into the intent, onCreate reads it before building the
 * pager, and initViewPager selects that page last, after the adapter exists.
 */
package com.quavonex.store.ui.order.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivityStoreOrderListBinding

class StoreOrderListActivity : BaseActivity() {

    private var tabIndex = 0
    private lateinit var binding: ActivityStoreOrderListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra means the first tab. When a value outside 0 to 4 is set as currentItem,
        // ViewPager clamps it to the nearest page.
        tabIndex = intent.getIntExtra("tab_index", 0)
        binding = ActivityStoreOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewPager()
        setListener()
    }

    private fun initViewPager() {
        // Two listeners link the views both ways: tab taps move the pager, and page swipes move
        // the selected tab.
        binding.tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
        val fragments = arrayListOf(
            StoreOrderListFragment.newInstance(0),
            StoreOrderListFragment.newInstance(1),
            StoreOrderListFragment.newInstance(2),
            StoreOrderListFragment.newInstance(3),
            StoreOrderListFragment.newInstance(4)
        )
        binding.viewPager.adapter = PagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        // A limit of size minus one, here 4, keeps every page alive once created.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.viewPager.currentItem = tabIndex
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    companion object {
        fun start(context: Context, tabIndex: Int = 0) {
            val intent = Intent(context, StoreOrderListActivity::class.java)
            intent.putExtra("tab_index", tabIndex)
            context.startActivity(intent)
        }
    }
}
