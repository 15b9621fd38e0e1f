package com.quavonex.community.ui.test

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are built up front and returned by index, so the list size fixes the page count.
 */
class FragmentAdapter(activity: FragmentActivity, private val list: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = list.size

    /**
     * The same instance is returned each time a position is asked for.
     */
    override fun createFragment(position: Int) = list[position]
}
