/*
 * Loads the cart list, requests a settlement preview for a set of goods ids, and deletes goods,
 * with each request subscribed on the IO scheduler. Results are published with postValue, which
 * may be called from the IO thread. A failed load or preview posts null together with a message,
 * and the activity treats that null as keeping what is already shown.
 */
package com.quavonex.purchase.ui.cart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.network.CartListResult;
import com.quavonex.purchase.ui.cart.settlement.CartSettlement;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShoppingCartViewModel extends BaseViewModel {
    /**
     * Holds null after a failed load.
     */
    private MutableLiveData<List<CartItem>> data = new MutableLiveData<>();
    private MutableLiveData<CartSettlement> order = new MutableLiveData<>();

    public LiveData<List<CartItem>> getData() {
        return data;
    }

    void loadData() {
        api.getCartList()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CartListResult>() {
                    @Override
                    public void onSuccess(CartListResult cartListResult) {
                        data.postValue(cartListResult.getList());
                    }

                    @Override
                    public void onFail(String msg) {
                        data.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    LiveData<CartSettlement> getOrder() {
        return order;
    }

    /**
     * goodsIds arrives in List.toString form such as [3, 7]. The coupon argument is null because
     * the cart preview never applies a coupon.
     */
    void loadOrder(String goodsIds) {
        api.getCartSettlement(goodsIds, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CartSettlement>() {
                    @Override
                    public void onSuccess(CartSettlement cartSettlement) {
                        order.postValue(cartSettlement);
                    }

                    @Override
                    public void onFail(String msg) {
                        order.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    /**
     * The activity has already updated its list. Neither callback posts anything, so no result
     * reaches the screen.
     */
    void delete(String goodsIds) {
        api.deleteFromCart(goodsIds)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }
}
