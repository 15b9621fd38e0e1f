/*
 * Holds one package introduction as LiveData and fetches it from the app API by id. Successful
 * responses are posted to the LiveData. Failures are dropped, so observers keep whatever value
 * they had.
 */
package com.zallafen.android.ui.course.detail.pack.introduction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IntroductionViewModel extends BaseViewModel {

    /**
     * Starts empty, so observers receive nothing until the first successful load.
     */
    private MutableLiveData<PackageCourseIntroductionBean> data = new MutableLiveData<>();

    LiveData<PackageCourseIntroductionBean> getData() {
        return data;
    }

    void loadData(int id) {
        Network.getInstance().getAppApi()
                .getPackageCourseIntroduction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PackageCourseIntroductionBean>() {
                    @Override
                    public void onSuccess(PackageCourseIntroductionBean data) {
                        // postValue delivers asynchronously even though this callback already runs
                        // on the main thread.
                        IntroductionViewModel.this.data.postValue(data);
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

}
