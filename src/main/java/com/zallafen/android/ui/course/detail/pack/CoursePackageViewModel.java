/*
 * LiveData state for the course package screen. Bottom-bar and purchase state come from the API,
 * and a local collected flag is toggled by the collect request. Unlock type, goods info and
 * introduction are set by other callers, and a reload signal is posted after purchase. Requests
 * run on the IO scheduler with no observeOn, so results go out through postValue.
 */
package com.zallafen.android.ui.course.detail.pack;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;
import com.zallafen.android.network.model.BottomBarData;
import com.zallafen.android.ui.course.detail.pack.introduction.PackageCourseIntroductionBean;

import io.reactivex.schedulers.Schedulers;

public class CoursePackageViewModel extends BaseViewModel {
    private MutableLiveData<BottomBarData> bottomBarData = new MutableLiveData<>();
    /**
     * collect reads this to choose its request; before bottom-bar data arrives it is false, so a
     * collect then sends 1.
     */
    private boolean isCollected = false;
    private MutableLiveData<Boolean> collectedState = new MutableLiveData<>();
    private MutableLiveData<Pair<Integer, Integer>> goodsInfo = new MutableLiveData<>();
    private MutableLiveData<Integer> unlockType = new MutableLiveData<>();
    MutableLiveData<Boolean> needReload = new MutableLiveData<>();
    private MutableLiveData<Boolean> purchasedState = new MutableLiveData<>();
    private final MutableLiveData<PackageCourseIntroductionBean> introduction = new MutableLiveData<>();

    LiveData<BottomBarData> getBottomBarData() {
        return bottomBarData;
    }

    public LiveData<Boolean> getPurchasedState() {
        return purchasedState;
    }

    void loadBottomBarData(int courseId) {
        Network.getInstance()
                .getAppApi()
                .getBottomBarData(courseId).subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<BottomBarData>() {
                    @Override
                    public void onSuccess(BottomBarData result) {
                        // purchasedState is posted before the full bottom-bar data, and the
                        // collected flag is copied for later collect calls.
                        purchasedState.postValue(result.hasPurchased());
                        bottomBarData.postValue(result);
                        isCollected = result.hasCollected();
                    }

                    @Override
                    public void onFail(String msg) {

                    }
                });
    }

    LiveData<Boolean> getCollectedState() {
        return collectedState;
    }

    void collect(int courseId) {
        // Asks for the opposite of the current state; the 1 before it is passed through as given.
        final int collectStatus = isCollected ? 0 : 1;// 0取消  1收藏
        Network.getInstance().getAppApi()
                .collect(courseId, 1, collectStatus)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Flips only after the server accepts, so a failed request keeps the old
                        // state and only posts the error message.
                        isCollected = !isCollected;
                        collectedState.postValue(isCollected);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }

    LiveData<Pair<Integer, Integer>> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(int goodsId, int goodsType) {
        // Packs goods id first and goods type second.
        goodsInfo.postValue(new Pair<>(goodsId, goodsType));
    }

    public LiveData<Integer> getUnlockType() {
        return unlockType;
    }

    public void setIntroduction(PackageCourseIntroductionBean introduction) {
        this.introduction.postValue(introduction);
    }

    public void setUnlockType(int unlockType) {
        // The activity observes this and blocks standalone purchase when it is 3.
        this.unlockType.postValue(unlockType);
    }

    public LiveData<Boolean> getNeedReload() {
        return needReload;
    }

    void reloadData() {
        // Each post of true makes the activity's observer call loadData.
        needReload.postValue(true);
    }
}
