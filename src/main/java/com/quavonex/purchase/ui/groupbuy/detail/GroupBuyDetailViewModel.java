/*
 * Loads the group-buy detail and its share link through the api inherited from BaseViewModel on an
 * io thread. With no observeOn, the callbacks run off the main thread, which is why results go out
 * through postValue. Each failure posts null to the matching LiveData and the server's message to
 * the shared message LiveData, so observers get a value on failure as well as on success.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.common.network.model.CourseShareLink;

import io.reactivex.schedulers.Schedulers;

public class GroupBuyDetailViewModel extends BaseViewModel {

    private MutableLiveData<GroupBuyDetail> data = new MutableLiveData<>();

    private MutableLiveData<CourseShareLink> shareLink = new MutableLiveData<>();

    LiveData<GroupBuyDetail> getData() {
        return data;
    }

    /**
     * Either id may be null; both are passed to the api unchanged.
     */
    void loadData(Integer orderId, Integer groupId) {
        api
                .getCourseGroupBuyDetail(orderId, groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<GroupBuyDetail>() {
                    @Override
                    public void onSuccess(GroupBuyDetail data) {
                        GroupBuyDetailViewModel.this.data.postValue(data);
                    }

                    @Override
                    public void onFail(String message) {
                        GroupBuyDetailViewModel.this.data.postValue(null);
                        GroupBuyDetailViewModel.this.message.postValue(message);
                    }
                });
    }

    LiveData<CourseShareLink> getShareLink() {
        return shareLink;
    }

    void loadShareLink(int groupId) {
        api
                .getGroupBuyShareLink(groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseShareLink>() {
                    @Override
                    public void onSuccess(CourseShareLink data) {
                        GroupBuyDetailViewModel.this.shareLink.postValue(data);
                    }

                    @Override
                    public void onFail(String message) {
                        GroupBuyDetailViewModel.this.shareLink.postValue(null);
                        GroupBuyDetailViewModel.this.message.postValue(message);
                    }
                });
    }
}
