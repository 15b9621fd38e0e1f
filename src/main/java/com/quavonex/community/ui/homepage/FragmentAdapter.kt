package com.quavonex.community.ui.homepage

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Each position returns the fragment instance from the list the first time, then a new instance
 * of the same class with a copy of its arguments.
 */
class FragmentAdapter(activity: FragmentActivity, private val list: List<Fragment>) : FragmentStateAdapter(activity) {
    private val created = HashSet<Int>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = list.get(position)
        if (created.add(position)) {
            return fragment
        }
        return fragment.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = fragment.arguments?.let { Bundle(it) }
        }
    }

}
