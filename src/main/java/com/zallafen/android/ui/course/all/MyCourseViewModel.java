/*
 * Fetches one page of twenty courses on the IO scheduler and posts it to the LiveData the activity
 * observes; there is no observeOn, so callbacks run off the main thread and must use postValue.
 */
package com.zallafen.android.ui.course.all;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyCourseViewModel extends BaseViewModel {
    private final MutableLiveData<List<MyCourse>> data = new MutableLiveData<>();

    LiveData<List<MyCourse>> getData() {
        return data;
    }

    void loadData(int pageIndex) {
        api.getMyCourseList(pageIndex, 20)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<MyCourse>>() {
                    @Override
                    public void onSuccess(List<MyCourse> result) {
                        data.postValue(result);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                        // Posting null on failure still wakes the observer, so it can end the
                        // refresh or load-more.
                        data.postValue(null);
                    }
                });
    }
}
