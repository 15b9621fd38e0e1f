/*
 * Shows a paged comment list for one course and lets the user post a comment. The course id comes
 * from the fragment arguments. The view model is bound in onViewCreated, but the first load waits
 * for onResume. Results arrive through LiveData: data fills or extends the adapter depending on
 * pageIndex, sendResult reloads page 1 after a successful post, and message shows toasts. The
 * activity-scoped CourseDetailViewModel decides whether the input field can be used.
 */
package com.zallafen.android.ui.course.detail.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseFragment
import com.quavonex.common.util.ToastUtil
import com.zallafen.android.R
import com.zallafen.android.databinding.FragmentCourseCommentBinding
import com.zallafen.android.ui.course.CourseDetailViewModel

class CourseCommentFragment : BaseFragment() {

    private lateinit var binding: FragmentCourseCommentBinding
    private lateinit var adapter: CourseCommentAdapter
    private var courseId = 0
    /**
     * Starts at 1. Page 1 replaces the whole list, and any higher page is appended to it.
     */
    private var pageIndex = 1
    private var isFirst = true
    private lateinit var viewModel: CourseCommentViewModel
    private lateinit var activityViewModel: CourseDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseId = it.getInt(ARG_COURSE_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Load the first page only once, when the fragment is first shown
        if (isFirst) {
            isFirst = false
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = CourseCommentAdapter()
        binding.recyclerView.adapter = adapter
        adapter.setEmptyView(R.layout.empty_view_comment_list)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is advanced before the request, so the data observer sees a value
            // above 1 and appends.
            pageIndex++
            loadData()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[CourseCommentViewModel::class.java]
        viewModel.data.observe(viewLifecycleOwner) {
            // A page-1 result replaces the list even when it is empty, which lets the empty view
            // show.
            if (pageIndex == 1) {
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    // An empty later page ends load-more, so the user cannot request further
                    // pages.
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.sendResult.observe(viewLifecycleOwner) {
            if (it) {
                binding.etInput.setText("")
                // After a successful post the list restarts at page 1. The observer then replaces
                // the list instead of appending to it.
                pageIndex = 1
                loadData()
                ToastUtil.showToast("评论发布成功,审核成功后可查看")
            }
            // The loading dialog is closed whether or not the post succeeded.
            hideLoading()
        }
        viewModel.message.observe(viewLifecycleOwner) {
            ToastUtil.showToast(it)
        }
        activityViewModel = ViewModelProvider(requireActivity())[CourseDetailViewModel::class.java]
        // This flag is shared through the activity's view model. When it is false, the input is
        // disabled and its hint explains that posting is blocked.
        activityViewModel.commentAbility.observe(viewLifecycleOwner) { ability ->
            if (ability) {
                binding.etInput.isEnabled = true
                binding.etInput.hint = "请输入评论"
            } else {
                binding.etInput.isEnabled = false
                binding.etInput.hint = "未购买课程，不能评论"
            }
        }
    }

    private fun setListener() {
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Empty input consumes the send action without posting anything.
                if (binding.etInput.text.isNullOrEmpty()) {
                    return@setOnEditorActionListener true
                }
                sendComment(binding.etInput.text.toString())
            }
            // A send with text still returns false, so the editor goes on with its default
            // handling of the action.
            false
        }
    }

    override fun loadData() {
        viewModel.loadData(courseId, pageIndex)
    }

    private fun sendComment(comment: String) {
        showLoading()
        viewModel.sendComment(courseId, comment)
    }

    companion object {

        private const val ARG_COURSE_ID = "course_id"

        @JvmStatic
        fun newInstance(courseId: Int) =
            CourseCommentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COURSE_ID, courseId)
                }
            }
    }
}
