/*
 * Shows one course's comments page by page and lets the user post a new one. The page number
 * `index` decides whether an arriving list replaces the rows (page 1) or is appended. Loads happen
 * on the first resume, on load-more and after a successful post. Posting is enabled or disabled by
 * the comment ability published by the host activity's shared CourseDetailViewModel.
 */
package com.zallafen.android.ui.course.detail.comment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.quavonex.common.BaseFragment;
import com.quavonex.common.util.ToastUtil;
import com.zallafen.android.R;
import com.zallafen.android.databinding.VodCommentFragmentBinding;
import com.zallafen.android.ui.course.CourseDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * VOD(点播)课程--评论
 */
public class VodCommentFragment extends BaseFragment {

    private VodCommentFragmentBinding binding;
    private VodCommentViewModel mViewModel;
    private CourseDetailViewModel activityViewModel;
    private VodCommentAdapter adapter;
    /**
     * This same list object is the adapter's backing data, so the observer changes it in place and
     * then notifies the adapter.
     */
    private List<VodCommentBean> commentList = new ArrayList<>();
    /**
     * Page numbers start at 1. Page 1 means the next result replaces the rows; any higher page
     * means it is appended.
     */
    private int index = 1;

    public static VodCommentFragment newInstance(int courseId) {
        VodCommentFragment fragment = new VodCommentFragment();
        Bundle args = new Bundle();
        args.putInt("course_id", courseId);
        fragment.setArguments(args);
        return fragment;
    }

    private int courseId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If no argument is set, this falls back to course id 0.
        courseId = getArguments().getInt("course_id", 0);
        binding = VodCommentFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recycler view is set up first because the observers registered in bindViewModel use
        // `adapter`.
        initRecyclerView();
        bindViewModel();
        setListener();
    }

    private boolean isFirst = true;
    @Override
    public void onResume() {
        super.onResume();
        // The list loads only on the first resume, so coming back to the page keeps the rows
        // already loaded and the current page.
        if (isFirst) {
            loadData();
            isFirst = false;
        }
    }

    private void initRecyclerView() {
        adapter = new VodCommentAdapter(commentList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_comment_list);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is incremented before loadData, because loadData reads `index`.
            index++;
            loadData();
        });
    }

    private void bindViewModel() {
        mViewModel = new ViewModelProvider(this).get(VodCommentViewModel.class);
        mViewModel.getCommentList().observe(getViewLifecycleOwner(), list -> {
            // Page 1 clears the rows and calls setList even when the result is null or empty, so
            // the empty view can show.
            if (index == 1) {
                commentList.clear();
                if (list != null && !list.isEmpty()) {
                    commentList.addAll(list);
                }
                adapter.setList(commentList);
            } else {
                if (list != null && !list.isEmpty()) {
                    // The old size is captured before addAll so that the insert range starts at
                    // the old end. For example, 20 rows plus 10 new ones notifies positions 20–29.
                    int oldSize = commentList.size();
                    commentList.addAll(list);
                    adapter.notifyItemRangeInserted(oldSize, list.size());
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    // A null or empty later page marks load-more as ended, which stops further
                    // load-more calls.
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        mViewModel.getCommentSuccess().observe(getViewLifecycleOwner(), isSuccess -> {
            // A null value carries no result and is ignored. A false value only comes with an
            // error text, which the message observer toasts.
            if (isSuccess == null) {
                return;
            }
            if (isSuccess) {
                binding.etInput.setText("");
                // 刷新列表
                index = 1;
                loadData();
                ToastUtil.showShort("评论发布成功,审核成功后可查看");
            }
        });
        mViewModel.getMessage().observe(getViewLifecycleOwner(), ToastUtil::showShort);
        // This view model is scoped to the activity, so the comment ability here is whatever the
        // host activity's instance publishes.
        activityViewModel = new ViewModelProvider(getActivity()).get(CourseDetailViewModel.class);
        activityViewModel.getCommentAbility().observe(getViewLifecycleOwner(), canComment -> {
            // A null ability is treated the same as false: the input and the send button are
            // disabled with an explanatory hint.
            if (canComment == null || !canComment) {
                binding.etInput.setEnabled(false);
                binding.etInput.setHint("未购买课程，不能评论");
                binding.tvSend.setEnabled(false);
            } else {
                binding.etInput.setEnabled(true);
                binding.etInput.setHint("请输入评论");
                binding.tvSend.setEnabled(true);
            }
        });
    }

    private void setListener() {
        throttleFirstClick(binding.tvSend, view -> {
            // Only zero-length input is rejected here; text made only of spaces is still sent.
            if (TextUtils.isEmpty(binding.etInput.getText())) {
                ToastUtils.showShort("请输入评论");
                return;
            }
            mViewModel.comment(courseId, binding.etInput.getText().toString());
        });
    }

    @Override
    protected void loadData() {
        // The current `index` is sent as the page number, so callers set `index` before calling
        // this.
        mViewModel.loadCommentList(courseId, index);
    }

}
