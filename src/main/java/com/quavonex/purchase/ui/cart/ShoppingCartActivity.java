/*
 * Shows the cart as groups of goods and keeps a separate list of selected goods, along with a
 * select-all box, a price line and a checkout button that all follow that selection. Rows report
 * selection changes as bus events. Each change updates selectedList and asks the view model for a
 * settlement preview, which updateTotalPrice then displays. A reload from onCreate, from
 * pull-to-refresh or from a successful checkout replaces the list and clears the selection. A
 * Boolean tag on selectAll lets changes made in code skip the listener's bulk select and deselect.
 * Deletion edits the local groups at once and sends the ids to the view model without waiting for
 * an answer.
 */
package com.quavonex.purchase.ui.cart;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.databinding.ActivityShoppingCartBinding;
import com.quavonex.purchase.ui.cart.settlement.CartSettlement;
import com.quavonex.purchase.ui.cart.settlement.CartSettlementActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShoppingCartActivity extends BaseActivity {
    /**
     * Matches the settlement screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_SETTLEMENT = 0x1234;
    private ActivityShoppingCartBinding binding;
    private ShoppingCartViewModel viewModel;
    private CartAdapter adapter;

    /**
     * The adapter holds this same list object, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<CartItem> list = new ArrayList<>();
    /**
     * The goods currently ticked, kept apart from the per-item flags; pricing, checkout and delete
     * all read from this list.
     */
    private List<GoodsItem> selectedList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShoppingCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The adapter must exist before the data observer touches it, and setListener must give
        // selectAll its Boolean tag before anything toggles the box, because the listener casts
        // that tag.
        initRecyclerView();
        bindViewModel();
        setListener();

        initEvent();

        loadData();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
    }

    private void initEvent() {
        EventUtils.subscribe(this, "event_shopping_cart_course_selected_changed", new EventUtils.Callback<GoodsItem>() {
            @Override
            public void onEvent(GoodsItem goodsItem) {
                // Counts the goods across all groups to tell when every item is ticked. With
                // groups of 2 and 3 items, the fifth selection gives 5 == 5 and ticks select-all.
                if (goodsItem.isSelected()) {
                    selectedList.add(goodsItem);
                    int count = 0;
                    for (CartItem cartItem : list) {
                        count += cartItem.getList().size();
                    }
                    if (selectedList.size() == count) {
                        // tag tells the select-all listener to ignore this programmatic change
                        binding.selectAll.setTag(true);
                        binding.selectAll.setChecked(true);
                    }
                } else {
                    // Removal depends on GoodsItem equality and does nothing if the item is
                    // absent. Unticking any one item clears select-all, and the tag stops that
                    // from unticking the other items.
                    selectedList.remove(goodsItem);
                    if (binding.selectAll.isChecked()) {
                        binding.selectAll.setTag(true);
                        binding.selectAll.setChecked(false);
                    }
                }
                // Reprices the new selection, or resets the price line if the selection is now
                // empty.
                loadOrder();
            }
        });
        EventUtils.subscribe(this, "event_get_coupon", new EventUtils.Callback<GoodsItem>() {
            @Override
            public void onEvent(GoodsItem goodsItem) {
                showCouponBottomSheet(goodsItem.getGoodsType(), goodsItem.getGoodsId());
            }
        });
    }

    private void initRecyclerView() {
        adapter = new CartAdapter(list);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.recyclerView.setItemAnimator(null);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(ShoppingCartViewModel.class);
        viewModel.getData().observe(this, cartItems -> {
            // Stops the refresh spinner on both success and failure.
            binding.refreshLayout.finishRefresh();
            // Null means the load failed; the old list and its selection stay on screen and only
            // the loading view and the pull-to-refresh spinner are dismissed.
            if (cartItems != null) {
                // A new list makes the old selection meaningless. With an empty selection,
                // loadOrder resets the price and button locally and sends no request.
                selectedList.clear();
                loadOrder();

                // The tag is reset to false first. If the box was ticked, its listener then runs
                // the normal untick path on the old items before the list is replaced.
                binding.selectAll.setTag(false);
                binding.selectAll.setChecked(false);
                list.clear();
                list.addAll(cartItems);
                adapter.notifyDataSetChanged();
            }
            hideLoading();
        });
        // Preview results go to updateTotalPrice, which ignores the null that a failed preview
        // produces.
        viewModel.getOrder().observe(this, this::updateTotalPrice);
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.cbManage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Manage mode swaps the buy bar for the delete button. INVISIBLE keeps both views'
            // space in the layout.
            binding.cbManage.setText(isChecked ? "完成" : "管理");
            binding.buyLayout.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
            binding.btnDelete.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        });
        binding.selectAll.setTag(false);
        binding.selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Log.d("ccc", "ShoppingCartActivity.onCheckedChanged: " + binding.selectAll.getTag());
            // A true tag means the change came from code. The flag is consumed and no bulk change
            // is made. Otherwise it was a user tap, and the selection is rebuilt from scratch
            // across every group.
            if ((boolean) binding.selectAll.getTag()) {
                binding.selectAll.setTag(false);
            } else {
                selectedList.clear();
                for (CartItem cartItem : list) {
                    for (GoodsItem item : cartItem.getList()) {
                        item.setSelected(isChecked);
                    }
                    if (isChecked) {
                        selectedList.addAll(cartItem.getList());
                    }
                }
                adapter.notifyDataSetChanged();
                binding.selectAll.setText(isChecked ? "取消全选" : "全选");
                loadOrder();
            }
        });
        binding.btnBuy.setOnClickListener(v -> {
            // Checkout needs at least one selected item.
            if (selectedList.isEmpty()) {
                return;
            }
            // Started for a result, so that RESULT_OK from checkout triggers a reload.
            CartSettlementActivity.start(getActivity(), selectedList, REQUEST_CODE_SETTLEMENT);
        });
        binding.btnDelete.setOnClickListener(v -> showDeleteDialog());
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadData();
    }

    private void loadOrder() {
        // An empty selection clears the price, hides the discount and labels the button 结算(0)
        // without a request.
        if (selectedList.isEmpty()) {
            binding.tvDiscount.setVisibility(View.GONE);
            binding.tvPrice.setText("");
            binding.btnBuy.setText(String.format(Locale.CHINA, "结算(%d)", selectedList.size()));
        } else {
            // The ids are sent in List.toString form, e.g. [12, 15].
            List<Integer> l = new ArrayList<>();
            for (GoodsItem goodsItem : selectedList) {
                l.add(goodsItem.getId());
            }
            viewModel.loadOrder(l.toString());
        }

    }

    /**
     * A null from a failed preview leaves the previous price display as it was.
     */
    private void updateTotalPrice(CartSettlement order) {
        if (order == null) {
            return;
        }
        // The discount line appears only when the discount is positive.
        if (order.getSpecialDiscount() > 0) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(String.format(Locale.CHINA, "(优惠：￥%s)", order.getSpecialDiscount()));
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
        }
        binding.tvPrice.setText(String.format(Locale.CHINA, "￥%s", order.getTotalPrice()));
        binding.btnBuy.setText(String.format(Locale.CHINA, "结算(%d)", selectedList.size()));
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setMessage(String.format(Locale.CHINA, "确认将这%d个课程删除？", selectedList.size()))
                .setNegativeButton("我再想想", (dialog, which) -> {

                })
                .setPositiveButton("删除", ((dialog, which) -> {
                    delete();
                }))
                .show();
    }

    /**
     * For each selected item, collects its id and removes it from whichever group holds it.
     * indexOf relies on GoodsItem equality.
     */
    private void delete() {
        List<Integer> l = new ArrayList<>();
        for (GoodsItem goodsItem : selectedList) {
            l.add(goodsItem.getId());
            for (CartItem cartItem : list) {
                int index = cartItem.getList().indexOf(goodsItem);
                if (index >= 0) {
                    cartItem.getList().remove(index);
                }
            }
        }
        Log.d("ccc", "ShoppingCartActivity.delete: " + l);
        // The request is not awaited, so the local list changes whatever the server answers.
        viewModel.delete(l.toString());

        // Empty groups are collected first and removed afterwards, because removing from list
        // while iterating it would throw ConcurrentModificationException.
        List<CartItem> removeList = new ArrayList<>();
        for (CartItem cartItem : list) {
            if (cartItem.getList().isEmpty()) {
                removeList.add(cartItem);
            }
        }
        list.removeAll(removeList);
        // The tag is false here, so if the box was ticked, unticking it runs the listener's normal
        // path over the now empty list.
        if (list.isEmpty()) {
            binding.selectAll.setChecked(false);
        }

        adapter.notifyDataSetChanged();
        // The selection is cleared only after the removal loop has finished reading it. loadOrder
        // then resets the price line to zero.
        selectedList.clear();
        loadOrder();
    }

    private void showCouponBottomSheet(int goodsType, int goodsId) {
        GetCouponBottomSheet
                .newInstance(goodsType, goodsId)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful checkout reloads the cart.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SETTLEMENT) {
                loadData();
            }
        }
    }
}
