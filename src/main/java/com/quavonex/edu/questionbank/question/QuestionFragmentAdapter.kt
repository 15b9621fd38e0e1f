/*
 * Supplies a ViewPager2 with one BaseQuestionFragment per entry of data, passing each its
 * QuestionData, catalogId and flags taken from isReviewMode and canSubmit. data is a public
 * mutable list, so a caller that changes it must still notify the adapter. Page actions go through
 * fragmentAt, which finds the live fragment by tag.
 */
package com.quavonex.edu.questionbank.question

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.fragment.BaseQuestionFragment

/**
 * One page per question. Pages are keyed by their QuestionData object, so removing a question
 * drops its own page. The per-page calls reach the page's fragment when it exists.
 */
class QuestionFragmentAdapter(
    private val activity: FragmentActivity,
    val data: MutableList<QuestionData>,
    private val showUserAnswer: Boolean,
    private val catalogId: Int,
    private val isReviewMode: Boolean = false,
    private val canSubmit: Boolean = true
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = data.size

    /**
     * Two distinct objects with equal contents still get different ids, and one instance placed at
     * two positions gets the same id at both.
     */
    override fun getItemId(position: Int) = System.identityHashCode(data[position]).toLong()

    /**
     * Overridden alongside getItemId so the pager can tell which kept fragments still match an
     * item; the scan is linear in data.size.
     */
    override fun containsItem(itemId: Long) =
        data.any { System.identityHashCode(it).toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        BaseQuestionFragment.newInstance(
            catalogId, data[position], showUserAnswer,
            showReport = !isReviewMode, showAnswerImage = canSubmit
        )

    fun getItem(position: Int) = data[position]

    // FragmentStateAdapter tags each page's fragment "f" + its item id.
    private fun fragmentAt(position: Int): BaseQuestionFragment? {
        // Out-of-range positions, such as data.size itself, return null, so every call below
        // becomes a no-op.
        if (position < 0 || position >= data.size) return null
        return activity.supportFragmentManager.findFragmentByTag("f${getItemId(position)}") as? BaseQuestionFragment
    }

    fun update(position: Int) {
        // Pages not yet created or already removed have no fragment under their tag, so the call
        // is skipped.
        fragmentAt(position)?.update()
    }

    fun setVideoView(position: Int) {
        fragmentAt(position)?.setVideoView()
    }

    fun pauseStemAudio(position: Int) {
        fragmentAt(position)?.pauseStemAudio()
    }

    fun stopMedia(position: Int) {
        fragmentAt(position)?.stopMedia()
    }

    fun notifyDataChanged(position: Int) {
        fragmentAt(position)?.notifyDataChanged()
    }

    fun showAnalysis(position: Int) {
        fragmentAt(position)?.showAnalysis()
    }

    fun next(position: Int) {
        fragmentAt(position)?.next()
    }

    fun setCurrentItem(position: Int) {
        fragmentAt(position)?.setCurrentItem()
    }

    fun autoResumeStemAudio(position: Int) {
        fragmentAt(position)?.autoResumeStemAudio()
    }

    fun autoPauseStemAudio(position: Int) {
        fragmentAt(position)?.autoPauseStemAudio()
    }

    fun autoPauseAnalysisMedia(position: Int) {
        fragmentAt(position)?.autoPauseAnalysisMedia()
    }
}
