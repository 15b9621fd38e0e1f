package com.quavonex.community.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Hands out the caller's fragment instances by position.
 */
internal class FragmentAdapter(fragment: Fragment, list: List<Fragment>) :
    FragmentStateAdapter(fragment) {
    private val list: List<Fragment>
    private val created = HashSet<Int>()

    init {
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the caller's instance the first time, then a new instance of the same class
     * with a copy of its arguments.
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
