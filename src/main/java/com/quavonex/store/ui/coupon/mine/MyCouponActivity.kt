/*
 * Hosts two MyCouponFragment pages, built with type 0 and type 1, in a view pager joined to a tab
 * layout, and wires the back and get-coupon buttons. The binding is inflated and set as the
 * content view before the pager and listeners are set up.
 */
package com.quavonex.store.ui.coupon.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivityStoreMyCouponBinding
import com.quavonex.store.ui.FragmentAdapter
import com.quavonex.store.ui.coupon.center.CouponCenterActivity

class MyCouponActivity : BaseActivity() {
    private lateinit var binding: ActivityStoreMyCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreMyCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both helpers read binding, so they must run after it is assigned above.
        initViewPager()
        setListener()
    }

    private fun initViewPager() {
        val fragmentList = arrayListOf(
            MyCouponFragment.newInstance(0),
            MyCouponFragment.newInstance(1)
        )
        // Titles are matched to tabs by position, so this order must follow fragmentList: index 0
        // labels the type-0 page and index 1 labels the type-1 page.
        val fragmentTitles = arrayOf("可用优惠券", "不可用优惠券")
        val adapter = FragmentAdapter(this, fragmentList)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager){ tab, position ->
            tab.text = fragmentTitles[position]
        }.attach()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.getCoupon.throttleClick {
            CouponCenterActivity.start(context)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCouponActivity::class.java))
        }
    }
}
