/*
 * Claims a coupon on an io thread and publishes the outcome as a pair of success flag and coupon
 * id. Failure text goes to the inherited message LiveData.
 */
package com.quavonex.purchase.ui.coupon;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

public class GetCouponViewModel extends BaseViewModel {

    private MutableLiveData<Pair<Boolean, Integer>> result = new MutableLiveData<>();

    public LiveData<Pair<Boolean, Integer>> getResult() {
        return result;
    }

    public void getCoupon(int couponId) {
        api.getCoupon(couponId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        // No observeOn is applied, so the callbacks run off the main thread;
                        // postValue hands the value to LiveData, which delivers it on the main
                        // thread.
                        result.postValue(new Pair<>(true, couponId));
                    }

                    @Override
                    public void onFail(String error) {
                        // The id is posted on failure too, so observers can tell which claim
                        // failed.
                        result.postValue(new Pair<>(false, couponId));
                        message.postValue(error);
                    }
                });
    }
}
