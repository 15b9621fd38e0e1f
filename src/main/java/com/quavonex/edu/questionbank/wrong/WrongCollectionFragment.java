/*
 * Shows one tab's catalog tree of wrong-answer nodes and opens the review screen for a chosen
 * node. Arguments give the node type and the search type. The view is set up in onViewCreated and
 * onActivityCreated, then onResume triggers the first load through the view model, whose LiveData
 * replaces the adapter's list. A return with RESULT_OK and request code 1 reloads the tree.
 */
package com.quavonex.edu.questionbank.wrong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.common.BaseFragment;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

import java.util.ArrayList;
import java.util.List;

public class WrongCollectionFragment extends BaseFragment {

    private int nodeType;
    private int searchType;
    private RecyclerView recyclerView;
    private List<CatalogNode> list = new ArrayList<>();
    private List<BaseNode> data = new ArrayList<>();
    private WrongCollectionAdapter adapter;
    private WrongCollectionViewModel viewModel;
    /**
     * Lets onResume load only once, the first time this page becomes current; later refreshes come
     * from onActivityResult.
     */
    private boolean isFirst = true;

    public static WrongCollectionFragment newInstance(int nodeType, int searchType)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("node_type", nodeType);
        bundle.putInt("search_type", searchType);
        WrongCollectionFragment fragment = new WrongCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Read here because onCreateView runs before any method that uses these values.
        nodeType = getArguments().getInt("node_type", 1);
        searchType = getArguments().getInt("search_type", 1);
        return inflater.inflate(R.layout.fragment_records, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        bindViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst)
        {
            loadData();
            isFirst = false;
        }
    }

    private void initRecyclerView()
    {
        adapter = new WrongCollectionAdapter(data);
        recyclerView.setAdapter(adapter);
        // With no item animator, list changes are applied without animation.
        recyclerView.setItemAnimator(null);

        // The loading layout serves as the empty view until the first result arrives and the
        // observer swaps in the no-data layout.
        adapter.setEmptyView(R.layout.dialog_loading);
        adapter.addChildClickViewIds(R.id.item_practice_section_review);
        adapter.setOnItemChildClickListener((adapter1, view, i) ->
        {
            CatalogNode node = (CatalogNode) adapter1.getItem(i);
            if (view.getId() == R.id.item_practice_section_review)
            {
                // The last argument 1 equals the request code that onActivityResult checks before
                // reloading.
                QuestionReviewActivity.start(this, node.getName(), searchType, nodeType, node.getId(), node.getRecordId(), 1);
            }
        });
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(WrongCollectionViewModel.class);
        // Observing with the view's lifecycle stops updates once the view is destroyed, so the
        // adapter is not touched after its RecyclerView is gone.
        viewModel.getData().observe(getViewLifecycleOwner(), list ->
        {
            adapter.setEmptyView(R.layout.empty_view_no_data);
            this.list.clear();
            data.clear();
            // A null list comes from a failed request; it leaves the tree empty and the no-data
            // view shown.
            if (list != null) {
                this.list.addAll(list);
                data.addAll(this.list);
            }
            adapter.setList(data);
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadData(searchType, nodeType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ccc", "WrongCollectionFragment.onActivityResult: ======== ");
        // Only a RESULT_OK return with request code 1 refreshes the tree; any other result keeps
        // the current list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1)
        {
            loadData();
        }
    }
}
