/*
 * Fetches a live course's introduction on an IO thread and publishes it through LiveData for the
 * introduction fragment.
 */
package com.zallafen.android.ui.course.detail.live.introduction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;

import io.reactivex.schedulers.Schedulers;

public class LiveCourseIntroductionViewModel extends BaseViewModel {
    /**
     * Holds the latest introduction; postValue is used because nothing moves the callback back to
     * the main thread.
     */
    private MutableLiveData<LiveCourseIntroduction> introduction = new MutableLiveData<>();

    public LiveData<LiveCourseIntroduction> getIntroduction() {
        return introduction;
    }

    public void loadIntroduction(int id) {
        Network.getInstance().getAppApi().getLiveCourseIntroduction(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<LiveCourseIntroduction>() {
                    @Override
                    public void onSuccess(LiveCourseIntroduction result) {
                        introduction.postValue(result);
                    }

                    // A failure posts nothing, so observers keep their previous value and get no
                    // signal that the request failed.
                    @Override
                    public void onFail(String msg) { }
                });
    }
}
