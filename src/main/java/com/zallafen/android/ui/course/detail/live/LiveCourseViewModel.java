/*
 * Holds the live-course page's teacher info and reservation state, shared with observers through
 * LiveData. Values are set with postValue, so callers and network callbacks may run off the main
 * thread. The reservation request subscribes on the io scheduler, and errors go to the inherited
 * `message`.
 */
package com.zallafen.android.ui.course.detail.live;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

public class LiveCourseViewModel extends BaseViewModel {

    private MutableLiveData<Pair<String, String>> teacherInfo = new MutableLiveData<>();

    public LiveData<Pair<String, String>> getTeacherInfo() {
        return teacherInfo;
    }

    public void setTeacherInfo(String thumb, String intro) {
        // The pair holds the thumb as `first` and the intro as `second`.
        teacherInfo.postValue(new Pair<>(thumb, intro));
    }

    private MutableLiveData<Boolean> applyState = new MutableLiveData<>();

    public LiveData<Boolean> getApplyState() {
        return applyState;
    }

    void applyLiveCourse(int id) {
        // Only success changes applyState, and it always posts true. A failure leaves it unchanged
        // and posts the error text to `message`.
        api.applyLiveCourse(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        applyState.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }
}
