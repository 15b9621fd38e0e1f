package com.quavonex.community.ui.homepage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Each position returns the same fragment instance from the list instead of creating a new one.
 */
class FragmentAdapter(activity: FragmentActivity, private val list: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list.get(position)
    }

}
