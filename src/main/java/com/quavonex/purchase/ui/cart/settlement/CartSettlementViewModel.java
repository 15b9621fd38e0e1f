/*
 * Fetches the settlement for a goods id list and an optional coupon, and submits an order built
 * from a settlement that has already loaded. Results go out through LiveData observed by the
 * confirmation screen, and failures post their text to the message inherited from BaseViewModel.
 */
package com.quavonex.purchase.ui.cart.settlement;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CartSettlementViewModel extends BaseViewModel {
    /**
     * Holds null after a failed load.
     */
    private final MutableLiveData<CartSettlement> data = new MutableLiveData<>();

    LiveData<CartSettlement> getData() {
        return data;
    }

    /**
     * A null couponId requests the settlement without a coupon.
     */
    void loadData(String goodsIds, Integer couponId) {
        api.getCartSettlement(goodsIds, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CartSettlement>() {
                    @Override
                    public void onSuccess(CartSettlement settlement) {
                        data.postValue(settlement);
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * first is the created order's price and second is its order number. The activity opens
     * payment only when first is non-null.
     */
    private final MutableLiveData<Pair<Double, String>> orderInfo = new MutableLiveData<>();

    LiveData<Pair<Double, String>> getOrderInfo() {
        return orderInfo;
    }

    /**
     * price and order.getPrice() are sent as text built by string concatenation, e.g. 99.0 becomes
     * "99.0"; failures are posted to message.
     */
    void submitOrder(int deduction, double price, CartSettlement order, Integer couponId) {
        // The order id, commodity ids, campaign ids and the coupon and special-discount amounts
        // are copied from the settlement on screen, so the order matches that preview. deduction
        // is a points count or 0, and couponId stays null when no coupon was chosen.
        api.submitCartOrder(
                        10,
                        order.getId(),
                        deduction,
                        price+"",
                        order.getPrice()+"",
                        couponId,
                        order.getCommodityIds(),
                        order.getCampaignIds(),
                        order.getDeductedFromCoupon(),
                        order.getSpecialDiscount(),
                        null,
                        null
                )
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseOrder>() {
                    @Override
                    public void onSuccess(CourseOrder order) {
                        // Posting this pair sends the activity to the payment screen.
                        orderInfo.postValue(new Pair<>(order.getPrice(), order.getOrderNo()));
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }

    /**
     * A value of true tells the activity the purchase finished, and it then closes with RESULT_OK.
     */
    private final MutableLiveData<Boolean> purchaseResult = new MutableLiveData<>();

    LiveData<Boolean> getPurchaseResult() {
        return purchaseResult;
    }

    private void purchase(String goodsIds) {
        api.purchase(goodsIds, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        purchaseResult.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }
}
