/*
 * Loads the coupons offered for one goods type and id, lists them in a bottom dialog and lets the
 * user claim one. newInstance creates a fresh dialog each time and passes the ids as arguments,
 * which onCreateView reads. onActivityCreated builds the adapter over the list field before
 * starting the load. A successful claim sets every entry with that coupon id to status 3 and
 * rebinds those rows. Both requests run on the io scheduler and deliver on the main thread, so the
 * list and adapter are only touched on the UI thread.
 */
package com.quavonex.purchase.ui.cart;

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
import com.quavonex.purchase.databinding.BottomSheetGetCouponBinding;
import com.quavonex.purchase.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCouponBottomSheet extends DialogFragment {
    private BottomSheetGetCouponBinding binding;

    private List<CouponItem> list = new ArrayList<>();
    private Adapter adapter;

    private int goodsType;
    private int goodsId;

    public static GetCouponBottomSheet newInstance(int type, int id) {
        Bundle args = new Bundle();
        args.putInt("goodsType", type);
        args.putInt("goodsId", id);
        GetCouponBottomSheet dialog = new GetCouponBottomSheet();
        dialog.setArguments(args);

        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetFragmentTheme);
        return dialog;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments come from newInstance; an absent key would read as 0.
        goodsType = getArguments().getInt("goodsType");
        goodsId = getArguments().getInt("goodsId");
        binding = BottomSheetGetCouponBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        setLayoutParams();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setLayoutParams() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Height is 66% of the screen height, truncated by the cast; a 1920-pixel screen gives
        // 1267.
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.66);

        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initRecyclerView();
        // The adapter must exist before loading, because onSuccess calls adapter.notifyDataSetChanged.
        loadData();

        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void initRecyclerView() {
        adapter = new Adapter(list);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view_no_coupon);

        // The claim button is the only registered child view, so any child click is a claim, and
        // it sends couponId, not id.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            getCoupon(list.get(position).getCouponId());
        });

    }

    private void loadData() {
        Network.getInstance().getPurchaseApi().getCourseCoupon(goodsType, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<CouponItem>>() {
                    @Override
                    public void onSuccess(List<CouponItem> list) {
                        // Clearing first makes each load replace the list; a null result leaves it
                        // empty, so the empty view shows.
                        GetCouponBottomSheet.this.list.clear();
                        if (list != null) {
                            GetCouponBottomSheet.this.list.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errorStr) {

                    }
                });
    }

    private void getCoupon(int couponId) {
        Network.getInstance().getPurchaseApi().getCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ToastUtil.showShort("领取成功");
                        // The loop does not stop at the first match: every entry with the claimed
                        // coupon id is set to status 3 (which isAlreadyHave reports as claimed),
                        // and each is rebound on its own.
                        for (int i = 0; i < list.size(); i++) {
                            CouponItem item = list.get(i);
                            if (item.getCouponId() == couponId) {
                                item.setStatus(3);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorStr) {
                        ToastUtil.showShort(errorStr);
                    }
                });
    }


    static class Adapter extends BaseQuickAdapter<CouponItem, BaseViewHolder> {
        Adapter(List<CouponItem> data) {
            super(R.layout.item_get_coupon, data);
            addChildClickViewIds(R.id.item_coupon_get);
        }

        @Override
        protected void convert(BaseViewHolder holder, CouponItem item) {
            // Amount and discount text both come from getAmount; isDiscount makes only one of the
            // two views visible.
            holder.setText(R.id.item_coupon_name, item.getName())
                    .setText(R.id.item_coupon_terms, item.getTerms())
                    .setText(R.id.item_coupon_amount, StringUtil.formatPrice("%s", item.getAmount()))
                    .setText(R.id.item_coupon_validity_period, String.format(Locale.CHINA, "有效期：%s", item.getValidityPeriod()))
                    .setVisible(R.id.item_coupon_amount, !item.isDiscount())
                    .setVisible(R.id.item_coupon_discount_layout, item.isDiscount())
                    .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.getAmount()))
                    .setText(R.id.item_coupon_rule, item.getRule());


            TextView tvShowRule = holder.getView(R.id.item_coupon_show_rule);
            // The view's selected state records whether the rule is open: the first tap selects it
            // and shows the rule, and the next tap hides the rule again.
            tvShowRule.setOnClickListener(v -> {
                tvShowRule.setSelected(!tvShowRule.isSelected());
                boolean open = tvShowRule.isSelected();
                holder.setGone(R.id.item_coupon_rule, !open);
            });
        }
    }
}
