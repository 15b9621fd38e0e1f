package com.quavonex.community.ui.test

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are built up front and returned by index, so the list size fixes the page count.
 */
class FragmentAdapter(activity: FragmentActivity, private val list: List<Fragment>) :
    FragmentStateAdapter(activity) {

    private val created = HashSet<Int>()

    override fun getItemCount() = list.size

    /**
     * The list's instance is returned the first time a position is asked for, then a new instance
     * of the same class with a copy of its arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val fragment = list[position]
        if (created.add(position)) {
            return fragment
        }
        return fragment.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = fragment.arguments?.let { Bundle(it) }
        }
    }
}
