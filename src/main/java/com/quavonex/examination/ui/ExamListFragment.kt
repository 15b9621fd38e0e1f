/*
 * Shows a list of exams of one type, with a subject filter that is kept in SPUtils under a key
 * chosen per type. onCreate reads the type and picks the key. onViewCreated then restores the
 * saved subject ids and name, builds the list, binds ExamListViewModel, and wires up
 * pull-to-refresh, the subject picker and two events. Every load goes through reload, which resets
 * the page to 1, asks the view model for exams filtered by subjectIdList and fetches the subject
 * tree until one has arrived. Events that arrive while the fragment is not resumed only set
 * needRefresh, and onResume then performs the reload.
 */
package com.quavonex.examination.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseFragment
import com.quavonex.common.ItemChildClickListener
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.SPUtils
import com.quavonex.examination.R
import com.quavonex.examination.databinding.FragmentExamListBinding
import com.quavonex.examination.network.model.ExamProject
import com.quavonex.examination.ui.question.ExamQuestionActivity
import com.quavonex.examination.ui.rank.ExamRankActivity
import com.quavonex.examination.ui.result.ExamResultActivity

class ExamListFragment : BaseFragment() {

    internal lateinit var binding: FragmentExamListBinding
    private lateinit var viewModel: ExamListViewModel

    private var type = 0
    /**
     * This default is the key for type 1 and for any unknown type; onCreate overwrites it once the
     * type is known.
     */
    internal var spKey = "SP_KEY_EXAM_SUBJECT_IDS_1"
    private var pageIndex = 1

    internal val subjectIdList = ArrayList<Int>()
    private val examProjectList: ArrayList<ExamProject> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing argument keeps type 0, which falls to the else branch below and so shares
            // the type-1 key.
            type = it.getInt("type", type)
        }
        spKey = when (type) {
            EXAM_TYPE_2 -> "SP_KEY_EXAM_SUBJECT_IDS_2"
            EXAM_TYPE_3 -> "SP_KEY_EXAM_SUBJECT_IDS_3"
            else -> "SP_KEY_EXAM_SUBJECT_IDS_1"
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExamListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ids are stored joined by commas, the same format the confirm handler writes, so "3,7"
        // becomes [3, 7]. Pieces that are not numbers are skipped by toIntOrNull, and an empty
        // string restores no filter.
        val ids = SPUtils.getString(spKey, "")
        if (ids.isNotEmpty()) {
            ids.split(",").forEach { id ->
                id.toIntOrNull()?.let {
                    subjectIdList.add(it)
                }
            }
        }
        val name = SPUtils.getString(spKey + "_NAME", "全部科目")
        binding.tvSelectSubject.text = name

        initRecyclerView()
        bindViewModel()
        binding.refreshLayout.setOnRefreshListener {
            reload()
        }
        throttleClick(binding.tvSelectSubject) {
            // The picker needs the subject tree from loadSubject, so it stays blocked until the
            // examProjectList observer has filled the local copy.
            if (examProjectList.isEmpty()) {
                showToast("未获取到科目数据")
                return@throttleClick
            }
            val dialog = BottomSheetSelectExamSubject.newInstance()
            dialog.setList(examProjectList)
            // Saves the name and the ids in the formats read back in onViewCreated, then reloads
            // so the list matches the new filter.
            dialog.onConfirm = { name, ids ->
                SPUtils.putString(spKey + "_NAME", name)
                binding.tvSelectSubject.text = name

                subjectIdList.clear()
                subjectIdList.addAll(ids)
                SPUtils.putString(spKey, subjectIdList.joinToString(",") { it.toString() })
                reload()
            }
            dialog.show(childFragmentManager, "subject")
        }

        EventUtils.subscribe(this, "EVENT_UPDATE_EXAM_LIST", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any) {
                refreshData()
            }
        })
        EventUtils.subscribe(this, "EVENT_UPDATE_QUESTION_DATA", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any) {
                refreshData()
            }
        })
    }

    /**
     * Starts as true so that the first onResume performs the initial load.
     */
    private var needRefresh = true
    private fun refreshData() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            reload()
        } else {
            needRefresh = true
        }
    }

    internal fun reload() {
        pageIndex = 1
        loadData()

        // The subject tree is only requested while the local copy is empty. A failed fetch leaves
        // it empty, so the next reload tries again.
        if (examProjectList.isEmpty()) {
            viewModel.loadSubject()
        }
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            reload()
        }
    }

    private lateinit var adapter: TestAdapter
    private fun initRecyclerView() {
        adapter = TestAdapter(type)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // The loading view shows until the first list result arrives, and the list observer then
        // swaps it for the no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.setOnItemChildClickListener(ItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.item_start) {
                ExamQuestionActivity.start(requireContext(), item.id, item.endDate)
            }
            if (view.id == R.id.item_buy) {
                ActivityJumpUtil.jumpToSettlement(requireActivity(), item.id, 73, 0, 1234)
            }
            if (view.id == R.id.item_check_rank) {
                ExamRankActivity.start(requireContext(), item.name, item.id)
            }

            if (view.id == R.id.item_check_result) {
                // The result screen gets true only for type 3.
                ExamResultActivity.start(requireContext(), item.id, type == EXAM_TYPE_3)
            }
        })
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(ExamListViewModel::class.java)
        // Each emission ends the refresh animation, replaces the whole list and scrolls back to
        // the top.
        viewModel.list.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            adapter.setEmptyView(R.layout.empty_view_no_data)
            adapter.setList(it)
            binding.recyclerView.scrollToPosition(0)
        }
        viewModel.examProjectList.observe(viewLifecycleOwner) {
            examProjectList.clear()
            examProjectList.addAll(it)
            // Marks each project that contains a saved subject id, along with the matching
            // subjects. For example, with saved ids [7] and a project whose subjects have ids 5
            // and 7, the project and subject 7 are selected.
            examProjectList.forEach { project ->
                val selectSubjects = project.list.filter { subject -> subjectIdList.contains(subject.id) }
                if (selectSubjects.isNotEmpty()) {
                    project.isSelected = true
                    selectSubjects.forEach { subject ->
                        subject.isSelected = true
                    }
                }
            }
            // When nothing matches, for example when no filter is saved, the first project is
            // selected so the picker opens with a default.
            if (examProjectList.none { project -> project.isSelected }) {
                examProjectList.firstOrNull()?.isSelected = true
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(type, subjectIdList)
    }

    companion object {
        const val EXAM_TYPE_1 = 1
        const val EXAM_TYPE_2 = 2
        const val EXAM_TYPE_3 = 3

        @JvmStatic
        fun newInstance(type: Int): ExamListFragment {
            val f = ExamListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            f.arguments = bundle
            return f
        }
    }
}
