package com.quavonex.community.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Hands out the caller's fragment instances by position.
 */
internal class FragmentAdapter(fragment: Fragment, list: List<Fragment>) :
    FragmentStateAdapter(fragment) {
    private val list: List<Fragment>

    init {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the same instance each time rather than a new one.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
