/*
 * Shows a package's course groups in a code-built RecyclerView. newInstance stores the package id;
 * onViewCreated attaches an adapter over the fragment's own list, observes the fragment-scoped
 * view model and then requests the data.
 */
package com.zallafen.android.ui.course.detail.pack.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.BaseFragment;
import com.zallafen.android.ui.course.detail.pack.PackageCourseResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包的课程列表，按分组显示。
 */
public class CourseListFragment extends BaseFragment {
    /**
     * Shared with the adapter, so the observer refills it in place instead of replacing it.
     */
    private final List<PackageCourseResult> list = new ArrayList<>();

    public static CourseListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        CourseListFragment fragment = new CourseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // onViewCreated casts the view back to RecyclerView, so this method must keep returning
        // one.
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CourseListAdapter adapter = new CourseListAdapter(list);
        ((RecyclerView) view).setAdapter(adapter);
        CourseListViewModel viewModel = new ViewModelProvider(this).get(CourseListViewModel.class);
        // Tied to the view lifecycle, so observation stops when the view is destroyed; a null
        // result clears the list.
        viewModel.getCourseList().observe(getViewLifecycleOwner(), result -> {
            list.clear();
            if (result != null) {
                list.addAll(result);
            }
            adapter.notifyDataSetChanged();
        });
        // Runs on every view creation, so returning from the back stack reloads. requireArguments
        // throws when the fragment was not built by newInstance.
        viewModel.loadData(requireArguments().getInt("id"));
    }
}
