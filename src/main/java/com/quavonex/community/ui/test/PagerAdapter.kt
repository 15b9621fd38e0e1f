package com.quavonex.community.ui.test

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The legacy-pager counterpart of FragmentAdapter: the given pages by index.
 */
class PagerAdapter(fm: FragmentManager, private val list: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches RESUMED; the others
     * stop at STARTED.
     */
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]
}
