/*
 * A bottom-sheet dialog that lets the user pick exam subjects grouped under project categories and
 * reports the choice through onConfirm. Tapping a category in the category list swaps its subjects
 * into the subject list. Selection flags live on the shared ExamProject and ExamSubject objects,
 * so both adapters and the confirm handler read the same state. setList must be called before the
 * view is created, because the data is copied into the category adapter only once, during view
 * setup.
 */
package com.quavonex.examination.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.quavonex.common.BaseDialogFragment
import com.quavonex.examination.R
import com.quavonex.examination.databinding.BottomSheetSelectExamSubjectBinding
import com.quavonex.examination.network.model.ExamProject
import com.quavonex.examination.network.model.ExamSubject

class BottomSheetSelectExamSubject : BaseDialogFragment() {

    private lateinit var binding: BottomSheetSelectExamSubjectBinding

    private lateinit var subjectAdapter: ExamSubjectAdapter

    private lateinit var categoryAdapter: CategoryAdapter

    private val projectList = ArrayList<ExamProject>()

    fun setList(list: List<ExamProject>) {
        projectList.clear()
        projectList.addAll(list)
    }

    /**
     * Receives the shortened label and the ids of the selected subjects. The id list is empty when
     * nothing is selected.
     */
    var onConfirm: ((String, List<Int>) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetSelectExamSubject = BottomSheetSelectExamSubject().apply {
            // The style is set at construction so that it is in place before the dialog is
            // created.
            setStyle(STYLE_NORMAL, R.style.BottomSheetFragmentTheme)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSelectExamSubjectBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()

        throttleClick(binding.ivBack) {
            dismiss()
        }

        throttleClick(binding.btnConfirm) {
            // Only subjects in the currently shown list are read, ordered by id so the label and
            // the id list follow the same order.
            val list = subjectAdapter.data.filter { it.isSelected }.sortedBy { it.id }
            // With no selection the fixed fallback label is used. Names longer than four
            // characters are cut, so a six-character name becomes its first four characters plus
            // "...".
            var subText = list.map { it.name }.firstOrNull() ?: "全部科目"
            if (subText.length > 4) {
                subText = subText.subSequence(0, 4).toString() + "..."
            }
            onConfirm?.invoke(subText, list.map { it.id })
            dismiss()
        }
    }

    private fun initRecyclerView() {

        // 初始化分类
        categoryAdapter = CategoryAdapter()
        binding.categoryRecyclerView.apply {
            adapter = categoryAdapter
            itemAnimator = null
        }
        // Re-tapping the selected category does nothing. Otherwise the old category's row is
        // cleared and redrawn, the new one is marked, and its subjects replace the list.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val item = categoryAdapter.getItem(position)
            if (item.isSelected) return@setOnItemClickListener
            categoryAdapter.data.find {
                it.isSelected
            }?.let {
                it.isSelected = false
                categoryAdapter.notifyItemChanged(categoryAdapter.getItemPosition(it))
            }
            item.isSelected = true
            categoryAdapter.notifyItemChanged(position)
            subjectAdapter.setList(item.list)
        }

        // 初始化科目
        subjectAdapter = ExamSubjectAdapter()
        binding.projectRecyclerView.apply {
            adapter = subjectAdapter
            // 取消点击动画
            itemAnimator = null
        }
        subjectAdapter.setOnItemClickListener { _, _, position ->
            val item = subjectAdapter.getItem(position)
            // Header rows only group subjects and cannot be toggled.
            if (item.isHeader) return@setOnItemClickListener
            // 选中取消选中
            categoryAdapter.data.filter { !it.isSelected }.forEach {
                it.list.filter { it.isSelected }.forEach {
                    it.isSelected = false
                }
            }
            item.isSelected = !item.isSelected
            subjectAdapter.notifyItemChanged(position)
        }

        // This is the only point where projectList reaches the adapter, so later setList calls do
        // not change an open dialog.
        categoryAdapter.setList(projectList)

        // The first shown list is the first category that already has a selected subject,
        // otherwise the first category, or an empty list when there are no categories.
        val project: ExamProject? =
            categoryAdapter.data.find { project: ExamProject ->
                project.list.any { subject: ExamSubject ->
                    subject.isSelected
                }
            }
        val list = project?.list ?: categoryAdapter.data.firstOrNull()?.list
        subjectAdapter.setList(list ?: ArrayList())

    }

    /**
     * The dialog window exists by onStart, so its layout can be set here: full width, half the
     * screen height, pinned to the bottom, with a transparent background.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = (ScreenUtils.getScreenHeight() * 0.5).toInt()
                params.gravity = android.view.Gravity.BOTTOM
                window.attributes = params
                window.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

}
