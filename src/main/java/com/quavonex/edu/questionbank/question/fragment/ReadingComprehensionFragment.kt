/*
 * Shows a reading-comprehension question: the HTML stem sits on top and a bottom drawer below can
 * be resized by dragging a bar. The drawer's pager and tabs are handed to the base class. The drag
 * bar's bottom margin tracks the drawer height, so the bar stays on the drawer's top edge. When
 * the soft keyboard opens, the drawer expands to fill the drag layout, and when it closes, the bar
 * is re-aligned. The keyboard listener is registered in onViewCreated and removed in
 * onDestroyView.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.quavonex.common.util.KeyboardUtil
import com.quavonex.edu.questionbank.databinding.FragmentReadingComprehensionBinding
import com.quavonex.edu.questionbank.view.DragListener
import me.wcy.htmltext.HtmlText

/**
 * 阅读理解 view pager style
 */
class ReadingComprehensionFragment : BaseBigQuestionFragment() {
    private lateinit var binding: FragmentReadingComprehensionBinding
    /**
     * Kept so the same listener instance can be unregistered when the view is destroyed.
     */
    private var softInputListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReadingComprehensionBinding.inflate(inflater, container, false)
        // Passes the binding's pager and tabs to the inherited fields that the base class works
        // with.
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        // With a null or empty child list, the drag area and drawer are hidden but still take up
        // layout space, since they are INVISIBLE rather than GONE.
        if (question?.childQuestionList.isNullOrEmpty()) {
            binding.dragLayout.visibility = View.INVISIBLE
            binding.bottomDrawer.visibility = View.INVISIBLE
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showData()
        // 系统键盘监听器
        activity?.run {
            softInputListener = KeyboardUtil.registerSoftInputChangedListener(window) { height ->
                if (this@ReadingComprehensionFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    if (height > 0) {
                        fullBottomDrawer()
                    } else {
                        updateDragBar()
                    }
                }
            }
        }
        binding.dragLayout.setListener(object : DragListener {
            override fun onViewPositionChanged(changedView: View, top: Int, dy: Int) {
                binding.bottomDrawer.layoutParams =
                    binding.bottomDrawer.layoutParams.apply {
                        // The drawer grows by the opposite of dy: dragging the bar up 30 px (dy =
                        // -30) makes the drawer 30 px taller.
                        height = height - dy
                    }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        layoutDragBar()
    }

    // Keeps the drag bar sitting right above the bottom drawer
    private fun layoutDragBar() {
        (binding.dragBar.layoutParams as RelativeLayout.LayoutParams)
            .apply {
                // The step is skipped while the drawer is not yet measured (height 0), and the
                // params are not reassigned when the margin already matches, which avoids an extra
                // layout pass.
                if (binding.bottomDrawer.height > 0) {
                    if (bottomMargin != binding.bottomDrawer.height) {
                        bottomMargin = binding.bottomDrawer.height
                        binding.dragBar.layoutParams = this
                    }
                }
            }
    }

    override fun update() {
        super.update()
        updateDragBar()
    }

    private fun updateDragBar() {
        (binding.dragBar.layoutParams as RelativeLayout.LayoutParams)
            .apply {
                // Unlike layoutDragBar, this applies the margin unconditionally, even when the
                // drawer height is 0.
                bottomMargin = binding.bottomDrawer.height
                binding.dragBar.layoutParams = this
            }

    }

    private fun fullBottomDrawer() {
        binding.bottomDrawer.layoutParams =
            binding.bottomDrawer.layoutParams.apply {
                // With a 1200 px drag layout and a 40 px bar, the drawer becomes 1160 px and the
                // bar's margin becomes 1160, so the bar sits on the drawer's top.
                height = binding.dragLayout.height - binding.dragBar.height
            }
        (binding.dragBar.layoutParams as RelativeLayout.LayoutParams)
            .apply {
                bottomMargin = binding.dragLayout.height - binding.dragBar.height
                binding.dragBar.layoutParams = this
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This call pairs with the registration in onViewCreated.
        activity?.run { KeyboardUtil.unregisterSoftInputChangedListener(window, softInputListener) }
    }

    private fun showData() {
        question?.apply {
            binding.tvQuestionType.text = questionTypeName
            // The stem is parsed as HTML, its images are loaded for tvQuestionStem, and tag clicks
            // are routed to the image click listener.
            val text = HtmlText.from(questionStem, context)
            text.setImageLoader(QuestionImageGetter(context, binding.tvQuestionStem))
                .setOnTagClickListener(QuestionImageClickListener())
                .into(binding.tvQuestionStem)
        }
    }
}
