package com.quavonex.store.ui.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The coupon sheet's two tabs (available, unavailable) by index.
 */
class Adapter(fm: FragmentManager, private val list: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The tab count is the list size. Only the shown tab's fragment is resumed.
     */
    override fun getCount() = list.size

    override fun getItem(position: Int) = list[position]
}
