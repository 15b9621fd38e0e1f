/*
 * A bottom dialog lists the coupons available for a goods id and lets the user claim them.
 * newInstance stores the id and theme. onActivityCreated builds the adapter over the list field
 * before loadData fetches into it. A tap on a row's claim button calls getCoupon, which marks the
 * matching rows and redraws them. onResume resizes the dialog window each time it resumes.
 */
package com.quavonex.purchase.ui.campaign;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.BottomSheetCouponBinding;
import com.quavonex.purchase.network.Network;
import com.quavonex.purchase.ui.cart.CouponItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CouponBottomSheet extends DialogFragment {

    private int goodsId;
    private BottomSheetCouponBinding binding;
    private Adapter adapter;
    /**
     * Filled in place and never reassigned, so the reference given to the Adapter stays the one
     * that the click handler and getCoupon index by position.
     */
    private List<CouponItem> list = new ArrayList<>();

    /**
     * @param goodsId 商品ID
     */
    public static CouponBottomSheet newInstance(int goodsId) {
        Bundle args = new Bundle();
        args.putInt("goods_id", goodsId);
        CouponBottomSheet fragment = new CouponBottomSheet();
        fragment.setArguments(args);
        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        goodsId = getArguments().getInt("goods_id");
        binding = BottomSheetCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The sheet takes 66% of the screen height, truncated: 1920 px gives 1267 px, pinned to
        // the bottom at full width.
        attributes.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.66);
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initRecyclerView must run first, because onSuccess in loadData calls
        // notifyDataSetChanged on the adapter.
        initRecyclerView();
        loadData();
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void loadData() {
        Network.getInstance().getPurchaseApi()
                .getCourseCoupon(1, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<CouponItem>>() {
                    @Override
                    public void onSuccess(List<CouponItem> result) {
                        // Replaces the contents rather than the reference, then swaps the loading
                        // layout for the list.
                        list.clear();
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                        binding.loadingLayout.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        // Only a toast is shown; the loading layout stays visible and the list
                        // stays hidden.
                        ToastUtil.showShort(errorMsg);
                    }
                });


    }

    private void initRecyclerView() {
        adapter = new Adapter(list);
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the notifyItemChanged in getCoupon redraws a row without a change
        // animation.
        binding.recyclerView.setItemAnimator(null);
        adapter.setEmptyView(R.layout.empty_view_no_coupon);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponItem couponItem = list.get(position);
            // Rows already claimed ignore the tap, so no second request is sent.
            if (!couponItem.isAlreadyHave()) {
                getCoupon(couponItem.getCouponId());
            }
        });
    }

    private void getCoupon(int couponId) {
        Network.getInstance().getPurchaseApi()
                .getCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.showShort("领取成功");
                        // Every row sharing the claimed couponId gets status 3 and is rebound
                        // individually, so its button text and badge update without a full reload.
                        for (int i = 0; i < list.size(); i++) {
                            CouponItem item = list.get(i);
                            if (item.getCouponId() == couponId) {
                                item.setStatus(3);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtil.showShort(errorMsg);
                    }
                });
    }


    static class Adapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {

        Adapter(List<CouponItem> list) {
            super(R.layout.item_get_coupon, list);
            // Only the claim button raises child clicks, which the listener in initRecyclerView
            // handles.
            addChildClickViewIds(R.id.item_coupon_get);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponItem item) {
            //点击status 3 为已经领取
            helper.setText(R.id.item_coupon_name, item.getName())
                    .setText(R.id.item_coupon_get, item.isAlreadyHave() ? "已领取" : "立即领取")
                    .setText(R.id.item_coupon_terms, item.getTerms())
                    .setVisible(R.id.item_coupon_has_gotten, item.isAlreadyHave())
                    .setText(R.id.item_coupon_amount, StringUtil.formatPrice("%s", item.getAmount()))
                    .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))
                    .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                    .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                    .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                    .setText(R.id.item_coupon_rule, item.getRule());
            // Each bind attaches a new listener. A tap flips the view's selected state and shows
            // the rule text only while it is selected.
            TextView rule = helper.getView(R.id.item_coupon_show_rule);
            rule.setOnClickListener(v -> {
                rule.setSelected(!rule.isSelected());
                helper.setGone(R.id.item_coupon_rule, !rule.isSelected());
            });
        }
    }
}
