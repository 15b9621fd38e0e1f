/*
 * Lists the catalog tree for one node type and search type, fed by QuestionCatalogViewModel's
 * LiveData through a WrongCollectionAdapter. Tapping practice asks the view model for that item's
 * purchase state, and the observer then either opens an answer screen through jump or goes to
 * settlement. The click handler sets clickedNode and clickedNodeId, which the purchase observer,
 * jump and the refresh after answering all read later. A successful return from an answer screen
 * refreshes only the clicked node, while a successful chapter purchase reloads everything.
 */
package com.quavonex.edu.questionbank.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.exam.QuestionExamActivity;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.databinding.ActivityQuestionCatalogBinding;
import com.quavonex.edu.questionbank.wrong.WrongCollectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionCatalogActivity extends BaseActivity {

    private ActivityQuestionCatalogBinding binding;
    private QuestionCatalogViewModel viewModel;
    private WrongCollectionAdapter adapter;
    private int searchType;
    private int nodeType;
    /**
     * Set only by a child click, so it is null until the first click.
     */
    private CatalogNode clickedNode;
    private int clickedNodeId;

    /**
     * list keeps the top-level nodes, which node updates are matched against, while data is the
     * list handed to the adapter.
     */
    private List<CatalogNode> list = new ArrayList<>();
    private List<BaseNode> data = new ArrayList<>();

    /**
     * Request codes that onActivityResult compares to decide what to reload.
     */
    private static final int REQUEST_CODE_ANSWER_QUESTION = 6531;
    private static final int REQUEST_CODE_PURCHASE_SECTION = 51;
    private static final int REQUEST_CODE_PURCHASE_CHAPTER = 34;

    /**
     * The extra keys must match those read in onCreate.
     */
    public static void start(Context context, String title, int nodeType, int searchType) {
        Intent intent = new Intent(context, QuestionCatalogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String md = getIntent().getStringExtra("title");
        // Both extras default to 1 when absent.
        nodeType = getIntent().getIntExtra("node_type", 1);
        searchType = getIntent().getIntExtra("search_type", 1);

        binding = ActivityQuestionCatalogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvTitle.setText(md);

        // The adapter must exist before the observers, which use it, and the view model must be
        // bound before loadData, which calls it.
        initRecyclerView();
        bindViewModel();
        loadData();

        setListener();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void initRecyclerView() {
        adapter = new WrongCollectionAdapter(data);

        binding.recyclerView.setAdapter(adapter);
        // With no item animator, rows are redrawn without change animations on each refresh.
        binding.recyclerView.setItemAnimator(null);

        // The loading layout serves as the empty view until the first data arrives, and the data
        // observer then swaps in the no-data layout.
        adapter.setEmptyView(R.layout.dialog_loading);
        adapter.addChildClickViewIds(R.id.item_practice_section_practice);
        adapter.addChildClickViewIds(R.id.item_practice_section_review);
        // Practice goes through a purchase check first, while review opens the review screen
        // directly.
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            CatalogNode item = (CatalogNode) adapter12.getItem(position);
            clickedNode = item;
            clickedNodeId = item.getId();

            if (view.getId() == R.id.item_practice_section_practice) {
                viewModel.checkPurchaseState(item.getGoodsId(), item.getGoodsType());
            }

            if (view.getId() == R.id.item_practice_section_review) {
                QuestionReviewActivity.start(getActivity(), item.getName(), searchType, nodeType, item.getId(), item.getRecordId(), REQUEST_CODE_ANSWER_QUESTION);
            }
        });
    }

    /**
     * Opens the answer screen for the clicked node, chosen by node type and status.
     */
    private void jump() {
        // Node type 3 always opens the exam screen, passing 1 when status is 3 and 0 otherwise.
        // For other types, status 2 opens the exam screen with 0, status 3 opens practice with 1,
        // and any other status opens practice with 0.
        if (nodeType == 3) {
            boolean isFinished = clickedNode.getStatus() == 3;
            QuestionExamActivity.start(getActivity(), clickedNode.getName(), searchType, nodeType, clickedNode.getId(), clickedNode.getRecordId(), isFinished ? 1 : 0, REQUEST_CODE_ANSWER_QUESTION);
        } else {
            int status = clickedNode.getStatus();
            switch (status) {
                case 2:
                    QuestionExamActivity.start(getActivity(), clickedNode.getName(), searchType, nodeType, clickedNode.getId(), clickedNode.getRecordId(), 0, REQUEST_CODE_ANSWER_QUESTION);
                    break;
                case 3:
                    QuestionPracticeActivity.start(getActivity(), clickedNode.getName(), searchType, nodeType, clickedNode.getId(), clickedNode.getRecordId(), 1, REQUEST_CODE_ANSWER_QUESTION);
                    break;
                default:
                    QuestionPracticeActivity.start(getActivity(), clickedNode.getName(), searchType, nodeType, clickedNode.getId(), clickedNode.getRecordId(), 0, REQUEST_CODE_ANSWER_QUESTION);
            }
        }
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(QuestionCatalogViewModel.class);

        viewModel.getChapterPurchasedState().observe(this, state -> {
            if (state == null) return;

            if (state.getHasPurchased()) {
                binding.buy.setVisibility(View.GONE);
            } else {
                binding.buy.setVisibility(View.VISIBLE);
                // The button text is the fixed prefix followed by the current title.
                binding.buy.setText(String.format("购买全部%s", binding.tvTitle.getText()));
            }

            // The click handler is registered again on each emission, so the button uses the goods
            // of the latest state.
            throttleFirstClick(binding.buy, () -> {
                ActivityJumpUtil.jumpToSettlement(getActivity(), state.getGoodsId(), state.getGoodsType(), 0, REQUEST_CODE_PURCHASE_CHAPTER);
            });
        });

        // When nodes is null, both lists are cleared but setList is not called.
        viewModel.getData().observe(this, nodes -> {
            adapter.setEmptyView(R.layout.empty_view_no_data);
            this.list.clear();
            data.clear();

            if (nodes != null) {
                list.addAll(nodes);
                data.addAll(list);
                adapter.setList(data);
            }
        });

        viewModel.getPurchasedState().observe(this, state -> {
            if (state == null) return;

            if (state.hasPurchased()) {
                jump();
            } else {
                ToastUtil.showShort("本节题目需要购买");
                // Settlement is based on the node stored by the last click, not on the state
                // object.
                ActivityJumpUtil.jumpToSettlement(getActivity(), clickedNode.getGoodsId(), clickedNode.getGoodsType(), 0, REQUEST_CODE_PURCHASE_SECTION);
            }
        });

        viewModel.getUpdateNode().observe(this, node -> {
            if (node == null) return;

            // Only top-level nodes are matched, so an update whose id matches none of them changes
            // nothing. The refresh below then runs anyway.
            for (CatalogNode topNode : list) {
                if (topNode.getId() == node.getId()) {
                    updateInfo(topNode, node);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        });

        viewModel.getMessage().observe(this, message -> ToastUtil.showShort(message));
    }

    /**
     * Only update the Info of request node and it's descendant.
     */
    private void updateInfo(CatalogNode oldNode, CatalogNode newNode) {
        // Copies the fresh Data onto the nodes the adapter already holds instead of replacing
        // them. Children are paired by id, so new children with no old match are ignored, and old
        // children missing from the new tree keep their data.
        oldNode.setData(newNode.getData());
        for (CatalogNode newChild : newNode.getChildList()) {
            for (CatalogNode oldChild : oldNode.getChildList()) {
                if (oldChild.getId() == newChild.getId()) {
                    updateInfo(oldChild, newChild);
                    break;
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // Requests the chapter purchase state and the catalog together, and each result arrives
        // through its own observer.
        viewModel.checkChapterPurchasedState(nodeType);
        viewModel.loadData(searchType, nodeType);
    }

    private void upDateData() {
        // Refreshes only the node that was last clicked.
        viewModel.updateData(clickedNodeId, searchType, nodeType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从答题界面返回，刷新正确率
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_ANSWER_QUESTION == requestCode) {
            upDateData();
        }

        // 购买成功后，刷新数据
        if (resultCode == Activity.RESULT_OK && REQUEST_CODE_PURCHASE_CHAPTER == requestCode) {
            loadData();
        }
    }
}
