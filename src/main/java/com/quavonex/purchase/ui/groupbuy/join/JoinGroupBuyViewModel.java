/*
 * Wraps the quote, order and purchase requests for the join-group-buy screen. Each request runs on
 * an IO thread and reports through one of three LiveData fields that the activity observes.
 * loadData posts a quote to data, or posts null plus an error message on failure. submitOrder
 * builds an order from a quote and posts its price and order number to orderInfo, and purchase
 * posts true to purchaseResult. Failures of submit and purchase show a toast and post nothing, so
 * the screen stays as it is.
 */
package com.quavonex.purchase.ui.groupbuy.join;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;
import com.quavonex.purchase.ui.groupbuy.GroupBuyOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * api and message are inherited from BaseViewModel.
 */
public class JoinGroupBuyViewModel extends BaseViewModel {
    private final MutableLiveData<GroupBuyOrder> data = new MutableLiveData<>();
    /**
     * first holds the order's price and second its order number.
     */
    private final MutableLiveData<Pair<Double, String>> orderInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<GroupBuyOrder> getData() { return data; }

    void loadData(int id, int usePointsType, int groupId, int scale, Integer couponId) {
        // id is the goods id from the screen. couponId may be null, which means no coupon.
        api.joinGroupBuy(1, id, usePointsType, groupId, scale, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<GroupBuyOrder>() {
                    @Override
                    public void onSuccess(GroupBuyOrder data) {
                        JoinGroupBuyViewModel.this.data.postValue(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Null is posted so that the observer still hides loading when the request
                        // fails.
                        JoinGroupBuyViewModel.this.data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    LiveData<Pair<Double, String>> getOrderInfo() { return orderInfo; }

    void submitOrder(int pointDeductible, double payPrice, int anonymousState,
                     int groupScale, GroupBuyOrder order, Integer couponId, int groupId) {
        // Both prices are sent as strings built by concatenation, so 99.0 becomes "99.0". Campaign
        // ids, coupon saving and special discount come from the passed quote, so the order mirrors
        // the last loaded quote.
        api.submitGroupBuyOrder(11, order.getItemId(), pointDeductible,
                payPrice+"", order.getCurrentPrice()+"", anonymousState, couponId,
                order.getCampaignIds(), order.getDeductedFromCoupon(), order.getSpecialDiscount(),
                        groupScale, groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder data) {
                        double totalAmount = data.getPrice();
                        String orderNo = data.getOrderNo();
                        // postValue is used because this callback is not moved to the main thread.
                        JoinGroupBuyViewModel.this.orderInfo.postValue(new Pair<>(totalAmount, orderNo));
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    LiveData<Boolean> getPurchaseResult() { return purchaseResult; }

    /**
     * Completes the order with the given number and posts true on success; a failure only shows a
     * toast.
     */
    private void purchase(String orderNo) {
        api.purchase(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        purchaseResult.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }
}
