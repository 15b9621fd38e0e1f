/*
 * Loads the teaching resource menu for a period and a course and exposes it as LiveData. The
 * request runs on an IO scheduler. Results are posted to menuList, and failures do nothing, so
 * observers keep the last value or none.
 */
package com.zallafen.android.ui.course.detail.resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.network.Network;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeachingResourcesViewModel extends ViewModel {
    private MutableLiveData<List<ResourceItem>> menuList = new MutableLiveData<>();

    LiveData<List<ResourceItem>> getMenuList() {
        return menuList;
    }

    void loadMenuList(int periodId, int courseId) {
        Network.getInstance().getAppApi()
                .getTeachingResource(periodId, courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<ResourceItem>>() {

                    @Override
                    public void onSuccess(List<ResourceItem> result) {
                        // postValue hands the list to the main thread, because this callback runs
                        // on the IO thread.
                        menuList.postValue(result);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }
}
