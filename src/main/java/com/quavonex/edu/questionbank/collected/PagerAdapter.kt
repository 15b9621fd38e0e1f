package com.quavonex.edu.questionbank.collected

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavonex.edu.questionbank.network.model.QuestionBankModule

/**
 * Fragment pages keyed by module id, so ViewPager2 can match pages to modules when the list
 * changes.
 */
class PagerAdapter(
    activity: FragmentActivity,
    val data: List<QuestionBankModule>,
    private val questionSourceType: Int
) : FragmentStateAdapter(activity) {
    private val fragments = linkedMapOf<Int, Fragment>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        val id = data[position].id
        // Returns the cached fragment for a module id while it is still added; a removed one is
        // replaced by a new instance.
        if (fragments[id]?.isAdded == true) return fragments[id]!!
        return CollectedQuestionFragment.newInstance(questionSourceType, data[position])
            .also { fragments[id] = it }
    }

    /**
     * Must agree with getItemId; an id that is no longer in the data lets the adapter drop that
     * page's fragment.
     */
    override fun containsItem(itemId: Long): Boolean {
        return data.any { it.id.toLong() == itemId }
    }

    override fun getItemId(position: Int): Long {
        return data[position].id.toLong()
    }
}
