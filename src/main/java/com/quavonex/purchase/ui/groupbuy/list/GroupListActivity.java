/*
 * Lists the groups open under one campaign, 20 per page, with pull-to-refresh and load-more.
 * pageIndex is the shared cursor: refresh resets it to 1, load-more increments it, and loadData's
 * callbacks branch on it. On page 1 the list is replaced, while a later page appends items or ends
 * load-more. The list field is the adapter's backing data, so it is changed in place and the
 * adapter notified. Tapping an item's join button opens the detail screen for that group's id.
 */
package com.quavonex.purchase.ui.groupbuy.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.ActivityGroupListBinding;
import com.quavonex.purchase.network.GroupBuyListResult;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.groupbuy.GroupBuyItem;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseActivity {

    /**
     * A launch without the extra gives campaign id 0.
     */
    public static void start(Context context, int campaignId) {
        Intent intent = new Intent(context, GroupListActivity.class);
        intent.putExtra("campaign_id", campaignId);
        context.startActivity(intent);
    }

    private ActivityGroupListBinding binding;
    private int campaignId;
    /**
     * One-based number of the page most recently requested.
     */
    private int pageIndex = 1;
    /**
     * This same instance is handed to the adapter, so changes to it change what the adapter shows.
     */
    private List<GroupBuyItem> list = new ArrayList<>();
    private GroupListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        campaignId = getIntent().getIntExtra("campaign_id", 0);
        binding = ActivityGroupListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initRecyclerView();
        // A refresh goes back to page 1, so a successful reply clears and refills the list.
        binding.refreshLayout.setOnRefreshListener(lay -> {
            pageIndex = 1;
            loadData();
        });

        showLoading();
        loadData();

        binding.ivBack.setOnClickListener(v -> finish());
    }

    private void initRecyclerView() {
        adapter = new GroupListAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // Shown while the list is empty.
        adapter.setEmptyView(R.layout.empty_view_no_data);
        // The page is incremented before the request, and onFail steps it back so that a retry
        // asks for the same page.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            loadData();
        });
        // Fires for the child views registered in the adapter. position indexes list directly, and
        // null is passed as the second argument.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            GroupBuyDetailActivity.start(getContext(), null, list.get(position).getId());
        });
    }

    @Override
    protected void loadData() {
        // Page size is fixed at 20.
        Network.getInstance().getPurchaseApi()
                .getCourseGroupList(campaignId, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<GroupBuyListResult>() {
                    @Override
                    public void onSuccess(GroupBuyListResult result) {
                        Log.d("ccc", "GroupListActivity.onSuccess: "+result.getList().size());
                        // First page: ends the refresh, replaces the contents and hands the list
                        // to the adapter again.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                            list.clear();
                            if (result != null && !result.getList().isEmpty()) {
                                list.addAll(result.getList());
                            }
                            adapter.setList(list);
                        } else {
                            // An empty later page ends load-more. For example, 45 groups arrive as
                            // pages of 20, 20 and 5, each completing normally, and then an empty
                            // fourth page ends loading.
                            if (result != null && !result.getList().isEmpty()) {
                                list.addAll(result.getList());
                                adapter.notifyDataSetChanged();
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                        // Hides the first-load indicator after any successful page.
                        hideLoading();
                    }

                    @Override
                    public void onFail(String msg) {
                        // The refresh and load more states are finished on failure, and a failed
                        // later page is stepped back so it is requested again.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                        ToastUtil.showShort(msg);
                        hideLoading();
                    }
                });
    }
}
