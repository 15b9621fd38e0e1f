/*
 * Wraps the purchase API calls for the course settlement screen and exposes their results as
 * LiveData. The api and message fields come from BaseViewModel. A quote request posts the
 * settlement, or null plus a message when it fails. An order submission posts the order's price
 * and number, and a purchase call posts true on success. Because postValue is used throughout,
 * results can be delivered from any thread.
 */
package com.quavonex.purchase.ui.settlement;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseSettlementViewModel extends BaseViewModel {
    private final MutableLiveData<CourseSettlement> data = new MutableLiveData<>();
    private final MutableLiveData<Pair<Double, String>> orderInfo = new MutableLiveData<>();
    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<CourseSettlement> getData() {
        return data;
    }

    void loadData(int buyType,int courseId,int type,String inviteCode,Integer couponId) {
        api.courseSettlement(buyType, courseId, type, inviteCode, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseSettlement>() {
                    @Override
                    public void onSuccess(CourseSettlement data) {
                        CourseSettlementViewModel.this.data.postValue(data);
                    }

                    @Override
                    public void onFail(String message) {
                        // Posting null tells the screen the load finished, so it can hide its
                        // loading indicator, while keeping the previous quote on screen.
                        CourseSettlementViewModel.this.data.postValue(null);
                        CourseSettlementViewModel.this.message.postValue(message);
                    }
                });
    }


    LiveData<Pair<Double, String>> getOrderInfo() {
        return orderInfo;
    }



    void submitOrder(int buyType,int courseId,double pointsAmount, double finalPrice, CourseSettlement settlementData, Integer couponId) {
        // The final and current prices go out as strings built by concatenation, so a price of
        // 99.0 is sent as "99.0". The coupon, special-discount and invite-code values come from
        // the last quote the screen received.
        api.submitCourseOrder(buyType,courseId, pointsAmount,""+finalPrice,""+settlementData.getCurrentPrice(), couponId,settlementData.getCampaignIds(),settlementData.getDeductedFromCoupon(),settlementData.getSpecialDiscount(),settlementData.getInviteCode(),settlementData.getDeductedFromInviteCode())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder data) {
                        // The screen ignores this pair when the price, the first element, is null.
                        orderInfo.postValue(new Pair<>(data.getPrice(), data.getOrderNo()));
                    }

                    @Override
                    public void onFail(String message) {
                        CourseSettlementViewModel.this.message.postValue(message);
                    }
                });
    }

    LiveData<Boolean> getPurchaseResult() {
        return purchaseResult;
    }

    private void purchase(String orderNo) {
        // The second argument is always 0 here.
        api.purchase(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        purchaseResult.postValue(true);
                    }

                    @Override
                    public void onFail(String message) {
                        CourseSettlementViewModel.this.message.postValue(message);
                    }
                });
    }
}
