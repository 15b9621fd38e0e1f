/*
 * One pager page that lists coupons of a single type. Type 0 lets the user pick at most one coupon
 * and shows a running summary of the discount. The choice is held in tempList while the user
 * browses and is copied into the caller's list only when confirm is called. selectedList holds the
 * starting choice, which sets each item's checkbox flag when the view is created.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quavonex.common.app.Constants;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.FragmentSelectCouponBinding;
import com.quavonex.purchase.ui.cart.CouponItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectCouponFragment extends Fragment {

    private FragmentSelectCouponBinding binding;

    /**
     * Holds a copy made by setSelectedList. It must be filled before onCreateView to affect the
     * item flags.
     */
    private List<CouponItem> selectedList = new ArrayList<>();

    private List<CouponItem> list;

    private CouponAdapter adapter;

    private int type;

    private double price;

    /**
     * The pending choice, seeded from selectedList in onActivityCreated and changed by item taps.
     */
    private List<CouponItem> tempList = new ArrayList<>();

    public static SelectCouponFragment newInstance(int type, double price, List<CouponItem> list) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putDouble("price", price);
        args.putSerializable("list", (Serializable) list);
        SelectCouponFragment fragment = new SelectCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelectedList(List<CouponItem> selectedList) {
        this.selectedList.clear();
        this.selectedList.addAll(selectedList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        price = getArguments().getDouble("price");
        list = (List<CouponItem>)getArguments().getSerializable("list");
        for (CouponItem item : list) {
            // The flag is written onto the shared item objects, and contains relies on
            // CouponItem's equality.
            item.setSelected(selectedList.contains(item));
        }
        Log.d("ccc", "SelectCouponFragment.onCreateView: ");
        binding = FragmentSelectCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        tempList.clear();
        tempList.addAll(selectedList);
        showText();
    }

    private void initRecyclerView() {
        adapter = new CouponAdapter(list, type);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_coupon);

        // Only the available page handles taps; other types list coupons read-only.
        if (type == 0) {
            adapter.setOnItemClickListener((adapter, view, position) -> {
                CouponItem item = this.adapter.getItem(position);
                if (null != item) {
                    // Tapping a selected coupon deselects it and redraws that row only. Tapping
                    // another coupon first clears every flag and tempList so that only one stays
                    // selected, then redraws the whole list because another row may have lost its
                    // mark.
                    if (item.isSelected()) {
                        item.setSelected(false);
                        tempList.remove(item);
                        this.adapter.notifyItemChanged(position);
                    } else {
                        tempList.clear();
                        for(CouponItem coupon : list) {
                            coupon.setSelected(false);
                        }
                        item.setSelected(true);
                        tempList.add(item);
                        this.adapter.notifyDataSetChanged();
                    }
                }
                showText();
            });
        }
    }

    private void showText() {
        if (tempList.isEmpty()) {
            binding.tvDiscountInfo.setVisibility(View.GONE);
        } else {
            // The info line becomes visible only when Constants.showSelectedCoupon is set;
            // otherwise its visibility is left as it was.
            if(Constants.showSelectedCoupon) {
                binding.tvDiscountInfo.setVisibility(View.VISIBLE);
            }
            double total = 0;
            double price = this.price;
            for(CouponItem item : tempList) {
                if(item.isDiscount()) {
                    // Discount amounts are on a scale of ten: with price 100, a discount of 8.5
                    // gives 85. Adding a fixed coupon of 10 makes total = 100 - 85 + 10 = 25.
                    price *= (item.getAmount() / 10);
                } else {
                    total += item.getAmount();
                }
            }
            total = this.price - price + total;
            // %s prints the double as is, e.g. 25.0.
            binding.tvDiscountInfo.setText(String.format(Locale.CHINA, "已选%d个优惠，共优惠%s元", tempList.size(), total));
        }
    }

    /**
     * Overwrites the caller's list with the pending choice, then empties tempList.
     */
    public void confirm(List<CouponItem> selectedList) {
        selectedList.clear();
        selectedList.addAll(tempList);
        tempList.clear();
    }
}
