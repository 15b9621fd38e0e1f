/*
 * Paged list of the user's courses. The activity keeps one list that the adapter shows and asks
 * the view model for a page by number. The observer merges each posted result by that number.
 * Pull-to-refresh resets to page 1, reaching the end advances the page, and a tap opens the
 * package or the single-course screen.
 */
package com.zallafen.android.ui.course.all;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.Utils;
import com.zallafen.android.R;
import com.zallafen.android.databinding.ActivityAllCourseBinding;
import com.zallafen.android.ui.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCourseActivity extends BaseActivity {

    private ActivityAllCourseBinding binding;
    private MyCourseAdapter adapter;
    private MyCourseViewModel viewModel;

    private final List<MyCourse> list = new ArrayList<>();
    /**
     * Page of the request in flight; the observer reads it to choose between replacing and
     * appending, so it must be set before loadData.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAllCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("我的课程");
        initRecyclerView();
        setListener();
        bindViewModel();
        loadData();
        binding.refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
    }

    private void initRecyclerView() {
        adapter = new MyCourseAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // The loading layout serves as the empty view until page 1 returns, then it is swapped for
        // the no-course view.
        adapter.setEmptyView(R.layout.dialog_loading);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!Utils.isValid(binding.recyclerView)) {
                return;
            }

            // Position indexes the same list the adapter displays, so it picks the tapped course.
            MyCourse course = list.get(position);
            if (course.isCoursePackage()) {
                ActivityJumpUtil.jumpToCoursePack(getContext(), course.getId(), course.getTitle());
            } else {
                ActivityJumpUtil.jumpToCourseDetail(getContext(), course.getId());
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(view -> finish());
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(MyCourseViewModel.class);
        viewModel.getData().observe(this, courses -> {
            // Page 1 replaces the list, and a failed load posts null and leaves it empty. Later
            // pages append, and a null or empty page ends load-more, so if page 3 returns nothing,
            // page 4 is never asked for.
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_course);
                binding.refreshLayout.finishRefresh();
                list.clear();
                if (courses != null) {
                    list.addAll(courses);
                }
                adapter.setList(list);
            } else {
                if (courses == null || courses.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    list.addAll(courses);
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadData(pageIndex);
    }
}
