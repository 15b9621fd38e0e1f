/*
 * Feeds a ViewPager2 with one question page per entry in data, and
 * BaseQuestionFragment.newInstance picks the page type. Item ids are question ids, which lets the
 * pager match existing pages to data after changes. Created pages are cached by question id so
 * showAnalysis(position) can reach the live page.
 */
package com.quavonex.ai.ui.question

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.ai.ui.question.fragment.BaseQuestionFragment

class QuestionFragmentAdapter(
    activity: FragmentActivity,
    val data: MutableList<QuestionData>,
    private val showUserAnswer: Boolean,
    private val catalogId: Int,
    private val showAnswerImage: Boolean = true
) : FragmentStateAdapter(activity) {

    /**
     * Keyed by question id. Recreating a page overwrites its entry.
     */
    private val fragments = linkedMapOf<Int, BaseQuestionFragment>()

    private val fragmentManager = activity.supportFragmentManager

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        val questionId = data[position].id
        // Always builds a new fragment and replaces the cached one for the same id.
        return BaseQuestionFragment.newInstance(
            catalogId,
            data[position],
            showUserAnswer,
            showAnswerImage
        ).apply {
            fragments[questionId] = this
        }
    }

    override fun containsItem(itemId: Long): Boolean {
        // A linear scan of data. Question ids must be unique or different pages would share an id.
        return data.any { it.id.toLong() == itemId }
    }

    override fun getItemId(position: Int): Long {
        return data[position].id.toLong()
    }

    fun showAnalysis(position: Int) {
        val questionId = data[position].id
        val fragment = fragments[questionId]
            ?: fragmentManager.findFragmentByTag("f$questionId") as? BaseQuestionFragment
        // Does nothing if neither lookup finds the page.
        fragment?.showAnalysis()
    }
}
