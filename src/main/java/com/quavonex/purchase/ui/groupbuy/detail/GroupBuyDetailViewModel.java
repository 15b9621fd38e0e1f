package com.quavonex.purchase.ui.groupbuy.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.purchase.BaseViewModel;
import com.quavonex.purchase.network.ShareLink;

import io.reactivex.schedulers.Schedulers;

/**
 * Loads the group detail and share link; results are posted so they may arrive from the io thread.
 */
public class GroupBuyDetailViewModel extends BaseViewModel {

    private MutableLiveData<GroupBuyDetail> data = new MutableLiveData<>();

    private MutableLiveData<ShareLink> shareLink = new MutableLiveData<>();

    LiveData<GroupBuyDetail> getData() {
        return data;
    }

    /**
     * Null ids are passed through as-is; on failure null detail is posted, which the activity's
     * showData ignores.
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

    LiveData<ShareLink> getShareLink() {
        return shareLink;
    }

    /**
     * Failure posts null so the observer still hides the loading view, plus the message for a
     * toast.
     */
    void loadShareLink(int groupId) {
        api
                .getGroupBuyShareLink(groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ShareLink>() {
                    @Override
                    public void onSuccess(ShareLink data) {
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
