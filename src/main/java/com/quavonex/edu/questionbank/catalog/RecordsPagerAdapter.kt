package com.quavonex.edu.questionbank.catalog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.quavonex.edu.questionbank.catalog.fragment.CatalogFragment
import com.quavonex.edu.questionbank.network.model.QuestionBankModule

class RecordsPagerAdapter(
    activity: FragmentActivity,
    val data: List<QuestionBankModule>
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = data.size

    // Fragments cached by module id
    private val fragments = mutableMapOf<Int, Fragment>()
    /**
     * A module whose id was seen before gets its cached fragment back, while that fragment is
     * still added, instead of a new CatalogFragment.
     */
    override fun createFragment(position: Int): Fragment {
        val item = data[position]
        var fragment = fragments[item.id]
        if (fragment != null && fragment.isAdded) {
            return fragment
        }
        fragment = CatalogFragment.newInstance(3, item)
        fragments[item.id] = fragment
        return fragment
    }


    override fun containsItem(itemId: Long): Boolean {
        return data.any { item -> item.id.toLong() == itemId }
    }

    /**
     * Stable ids come from the module id, so ViewPager2 can keep each page's saved state when the
     * list changes; containsItem must treat the same ids as present.
     */
    override fun getItemId(position: Int): Long {
        return data[position].id.toLong()
    }
}
