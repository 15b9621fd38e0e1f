/*
 * Pages a fixed list of Fragment instances in a ViewPager2; position n returns the n-th instance.
 */
package com.quavonex.store.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentAdapter(activity: FragmentActivity, list: List<Fragment>)
    : FragmentStateAdapter(activity) {
    private val list: MutableList<Fragment>

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    init {
        // The cast succeeds for any List, since List and MutableList both map to java.util.List at
        // runtime.
        this.list = list as MutableList<Fragment>
    }
}
