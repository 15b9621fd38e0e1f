/*
 * Loads a video-on-demand course introduction by id on an IO thread and publishes it through
 * LiveData for observers. Failures are reported through the inherited message field instead of the
 * introduction.
 */
package com.zallafen.android.ui.course.detail.vod.introduction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;

import io.reactivex.schedulers.Schedulers;

public class VodIntroductionViewModel extends BaseViewModel {

    //课程简介
    private MutableLiveData<VodIntroductionBean> introduction = new MutableLiveData<>();

    public LiveData<VodIntroductionBean> getIntroduction() {
        return introduction;
    }

    /**
     * There is no observeOn, so both callbacks run off the main thread, which is why they use
     * postValue and not setValue. Each call starts a new request, and the latest successful
     * response replaces the held value.
     */
    public void loadIntroduction(int id) {
        Network.getInstance().getAppApi()
                .getVodCourseIntroduction(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VodIntroductionBean>() {
                    @Override
                    public void onSuccess(VodIntroductionBean data) {
                        introduction.postValue(data);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }
}
