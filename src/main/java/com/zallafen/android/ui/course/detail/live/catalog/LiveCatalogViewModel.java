/*
 * Loads a live course's catalogue and the playback parameters for one entry, and exposes the
 * results to the screen through LiveData. loadData fetches the list on an IO thread, copies the
 * status and progress of any matching local download record onto its entries, then posts the list.
 * loadVideoParams fetches parameters for one entry and posts them paired with the caller's list
 * position. Results are posted with postValue because nothing moves the callbacks back to the main
 * thread. Failures post a null payload and put the error text on the inherited message LiveData.
 */
package com.zallafen.android.ui.course.detail.live.catalog;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.ui.download.DownloadManager;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveCatalogViewModel extends BaseViewModel {
    /**
     * Catalogue list for the observing screen; it holds null after a failed load.
     */
    private MutableLiveData<List<LiveCourseCatalogueBean>> data = new MutableLiveData<>();
    /**
     * Video parameters paired with the list position that asked for them, so the observer knows
     * which entry they belong to; the first element is null on failure.
     */
    private MutableLiveData<Pair<CourseVideoParamsBean, Integer>> videoParams = new MutableLiveData<>();
    /**
     * Position of an entry whose parameter request came back with response code 1077.
     */
    private MutableLiveData<Integer> purchaseSection = new MutableLiveData<>();

    LiveData<List<LiveCourseCatalogueBean>> getData() {
        return data;
    }

    void loadData(int courseId) {
        Network.getInstance().getAppApi()
                .getLiveCourseCatalogue(courseId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<List<LiveCourseCatalogueBean>>() {
                    @Override
                    public void onSuccess(List<LiveCourseCatalogueBean> result) {
                        // Each local download record is compared with every catalogue entry by
                        // vid, so the cost grows with records times entries. A matching entry
                        // takes that record's status and progress, so if two records share a vid
                        // the later one wins. Entries with no match keep Idle and 0.
                        List<AliyunDownloadMediaInfo> list = DownloadManager.getInstance().selectAll();
                        for (AliyunDownloadMediaInfo mediaInfo : list) {
                            Log.d("ccc", "CatalogViewModel.onSuccess: --------------- "+mediaInfo.getStatus());
                            for (LiveCourseCatalogueBean bean : result) {
                                if (TextUtils.equals(bean.getVid(), mediaInfo.getVid())) {
                                    Log.d("ccc", "CatalogViewModel.onSuccess: vid = " + bean.getVid());
                                    bean.setStatus(mediaInfo.getStatus());
                                    bean.setDownloadProgress(mediaInfo.getProgress());
                                }
                            }
                        }
                        data.postValue(result);
                    }

                    @Override
                    public void onFail(String msg) {
                        LiveCatalogViewModel.this.message.postValue(msg);
                        // Posting null still delivers a value, so observers learn of the failure
                        // as well as getting the message.
                        data.postValue(null);
                    }
                });
    }

    LiveData<Pair<CourseVideoParamsBean, Integer>> getVideoParams() {
        return videoParams;
    }

    LiveData<Integer> getPurchaseSectionAction() {
        return purchaseSection;
    }

    /**
     * position is never sent to the server; it is only echoed back in the results and in
     * purchaseSection.
     */
    void loadVideoParams(int id, int position) {
        Network.getInstance().getAppApi()
                .getLiveVideoParams(id, 1)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<CourseVideoParamsBean>() {
                    @Override
                    protected void onResponse(int code) {
                        super.onResponse(code);
                        // Besides the default handling in super, code 1077 also publishes the
                        // position to purchaseSection.
                        if (code == 1077)
                            purchaseSection.postValue(position);
                    }

                    @Override
                    public void onSuccess(CourseVideoParamsBean params) {
                        videoParams.postValue(new Pair<>(params, position));
                    }

                    @Override
                    public void onFail(String msg) {
                        // The position is still sent with a null parameter set, so the observer
                        // can tell which entry failed.
                        videoParams.postValue(new Pair<>(null, position));
                        message.postValue(msg);
                    }
                });
    }
}
