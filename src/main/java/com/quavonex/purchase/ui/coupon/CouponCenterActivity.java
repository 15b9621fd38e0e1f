/*
 * Shows a paged list of claimable coupons with pull-to-refresh and load-more, and lets the user
 * claim a coupon or open its detail screen. The list field is the adapter's backing list, so
 * loadData changes it and then notifies the adapter. pageIndex decides whether a response replaces
 * the list or appends to it. Claims go through GetCouponViewModel, whose result LiveData marks the
 * matching rows and posts an app-wide event.
 */
package com.quavonex.purchase.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.ActivityCouponCenterBinding;
import com.quavonex.purchase.network.CouponListResult;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.CouponItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BaseActivity {

    private ActivityCouponCenterBinding binding;
    /**
     * Shared with the adapter: rows are added here, and the adapter is only told to redraw.
     */
    private final List<CouponItem> list = new ArrayList<>();
    private CouponCenterAdapter adapter;
    /**
     * One-based page for the next request; refresh resets it to 1 and load-more raises it.
     */
    private int pageIndex = 1;
    private GetCouponViewModel getCouponViewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindViewModel();
        initRecyclerView();
        setListener();
        loadData();
    }

    private void bindViewModel() {
        getCouponViewModel = new ViewModelProvider(this).get(GetCouponViewModel.class);
        // Only a successful claim changes rows; a failed one is reported through the message
        // LiveData below. Every row whose coupon id matches is set to status 3 and redrawn, so
        // duplicate ids are all updated.
        getCouponViewModel.getResult().observe(this, result -> {
            if (result == null) return;
            if (result.first) {
                ToastUtil.showShort("领取成功");
                EventUtils.postEvent("event_new_coupon_gotten");
                for (int i = 0; i < list.size(); i++) {
                    CouponItem item = list.get(i);
                    if (item.getCouponId() == result.second) {
                        item.setStatus(3);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        });
        getCouponViewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void initRecyclerView() {
        adapter = new CouponCenterAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, notifyItemChanged after a claim redraws the row in place instead
        // of cross-fading it.
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_coupon_2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page number is advanced before the request is sent; onFail steps it back so a
            // failed load-more is retried at the same page.
            pageIndex++;
            loadData();
        });
        // Child clicks come only from the get button that the adapter registers, and the position
        // indexes the same shared list.
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                getCouponViewModel.getCoupon(list.get(position).getCouponId()));
        adapter.setOnItemClickListener((adapter1, view, position) ->
                CouponDetailActivity.start(getContext(), list.get(position)));
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshListener(layout -> {
            pageIndex = 1;
            loadData();
        });
    }

    @Override
    protected void loadData() {
        // Requests 20 coupons per page for pageIndex. Page 1 replaces the list and ends the
        // refresh spinner; later pages append. An empty later page ends load-more. With 45
        // coupons, pages 1 to 3 return 20, 20 and 5, the short page still completes, and the empty
        // page 4 ends it.
        Network.getInstance().getPurchaseApi().getMyCouponList(2, pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CouponListResult>() {

                    @Override
                    public void onSuccess(CouponListResult result) {
                        if (pageIndex == 1) {
                            list.clear();
                            // A null result or null list leaves page 1 empty, which brings up the
                            // empty view.
                            if (result != null && result.getList() != null) {
                                list.addAll(result.getList());
                            }
                            adapter.setList(list);
                            binding.refreshLayout.finishRefresh();
                        } else {
                            if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                                list.addAll(result.getList());
                                adapter.notifyDataSetChanged();
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtil.showShort(error);
                        // A failed first page keeps the rows that are already shown.
                        if (pageIndex == 1) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            pageIndex--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                });
    }
}
