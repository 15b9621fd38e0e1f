/*
 * Keeps the course detail screen's shared state as LiveData and fills it from network calls.
 * loadBottomBarData sets purchase, comment and collection state from one response; collect toggles
 * the collection using the status that response or an earlier toggle left in isCollected; buy
 * refreshes the bottom bar and asks pages to reload. Every request subscribes on the io scheduler
 * without switching back, so all results go out through postValue.
 */
package com.zallafen.android.ui.course;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.model.BottomBarData;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 课程详情页（activity范围）的数据：底部栏、收藏、购买，以及各标签页共享的课程信息。
 */
public class CourseDetailViewModel extends BaseViewModel {
    private final MutableLiveData<BottomBarData> bottomBarData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> collectedState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> purchasedState = new MutableLiveData<>();
    /** 购买后才能评论。 */
    private final MutableLiveData<Boolean> commentAbility = new MutableLiveData<>();
    private final MutableLiveData<Boolean> needReload = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, Integer>> goodsInfo = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, Integer>> questionInfo = new MutableLiveData<>();
    private final MutableLiveData<Integer> unlockType = new MutableLiveData<>();
    /**
     * Last known collection status, read by collect to choose the toggle direction; it stays false
     * until loadBottomBarData succeeds.
     */
    private boolean isCollected = false;

    public LiveData<BottomBarData> getBottomBarData() {
        return bottomBarData;
    }

    public LiveData<Boolean> getCollectedState() {
        return collectedState;
    }

    public LiveData<Boolean> getPurchasedState() {
        return purchasedState;
    }

    public LiveData<Boolean> getCommentAbility() {
        return commentAbility;
    }

    public LiveData<Boolean> getNeedReload() {
        return needReload;
    }

    public LiveData<Pair<Integer, Integer>> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(int goodsId, int goodsType) {
        // first is the goods id and second the goods type; the setters post, so they may be called
        // from any thread.
        goodsInfo.postValue(new Pair<>(goodsId, goodsType));
    }

    public LiveData<Pair<Integer, Integer>> getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(int catalogId, int catalogType) {
        questionInfo.postValue(new Pair<>(catalogId, catalogType));
    }

    public LiveData<Integer> getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(int type) {
        unlockType.postValue(type);
    }

    public void loadBottomBarData(int courseId) {
        api.getBottomBarData(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<BottomBarData>() {
                    @Override
                    public void onSuccess(BottomBarData result) {
                        // A null body is reported like a failure: bottomBarData becomes null, but
                        // no message is posted.
                        if (result == null) {
                            bottomBarData.postValue(null);
                            return;
                        }
                        // Only the field is set here; collectedState is posted only by collect, so
                        // the initial status reaches observers through the BottomBarData alone.
                        isCollected = result.hasCollected();
                        purchasedState.postValue(result.hasPurchased());
                        commentAbility.postValue(result.hasPurchased());
                        bottomBarData.postValue(result);
                    }

                    @Override
                    public void onFail(String msg) {
                        bottomBarData.postValue(null);
                        message.postValue(msg);
                    }
                });
    }

    public void collect(int courseId) {
        // Example: isCollected true sends 0, and after success isCollected becomes false. A failed
        // request leaves isCollected unchanged.
        final int collectStatus = isCollected ? 0 : 1;// 0取消  1收藏
        api.collect(courseId, 1, collectStatus)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Compares with the captured collectStatus, not the field, so the new
                        // state matches what the request sent.
                        isCollected = collectStatus == 1;
                        collectedState.postValue(isCollected);
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }

    /**
     * 直接解锁（免费/积分）课程，成功后刷新底部栏和页面数据。
     */
    public void buy(int goodsType, int courseId) {
        api.buy(goodsType, courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Both calls are asynchronous; the reload signal is posted at once and may
                        // arrive before the new bottom bar data.
                        loadBottomBarData(courseId);
                        reloadData();
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }

    /**
     * 加入购物车，结果以提示消息告知。
     */
    public void addToCart(int goodsType, int courseId) {
        // The id is wrapped as a one-element JSON-style array, so 42 becomes "[42]"; the returned
        // list is ignored.
        api.addToCart("[" + courseId + "]", goodsType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<Integer>>() {
                    @Override
                    public void onSuccess(List<Integer> result) {
                        message.postValue("已加入购物车");
                    }

                    @Override
                    public void onFail(String msg) {
                        message.postValue(msg);
                    }
                });
    }

    public void reloadData() {
        // Always posts true; LiveData dispatches even an unchanged value, and several posts made
        // before the main thread runs collapse into one delivery.
        needReload.postValue(true);
    }
}
