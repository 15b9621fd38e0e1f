/*
 * Fetches comment pages and posts new comments for a course. Results go out through LiveData. Each
 * request subscribes on the io scheduler, and the callbacks use postValue so they can run off the
 * main thread. Errors go to the inherited `message`.
 */
package com.zallafen.android.ui.course.detail.comment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.zallafen.android.BaseViewModel;
import com.zallafen.android.network.Network;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VodCommentViewModel extends BaseViewModel {

    private MutableLiveData<List<VodCommentBean>> commentList = new MutableLiveData<>();

    LiveData<List<VodCommentBean>> getCommentList() {
        return commentList;
    }

    void loadCommentList(int courseId, int index) {
        // `index` is passed through unchanged as the page number. Only `commentList` is updated on
        // success, with each page published whole.
        Network.getInstance().getAppApi()
                .getVodCommentList(courseId, index)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VodCommentResult>() {
                    @Override
                    public void onSuccess(VodCommentResult result) {
                        // The list may be null if "records" is absent; the fragment's observer
                        // checks for null.
                        commentList.postValue(result.getList());
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failed page publishes nothing to `commentList`, so the fragment's rows
                        // and load-more state stay as they were.
                        message.postValue(msg);
                    }
                });
    }

    private MutableLiveData<Boolean> commentSuccess = new MutableLiveData<>();

    LiveData<Boolean> getCommentSuccess() {
        return commentSuccess;
    }

    void comment(int courseId, String content) {
        Network.getInstance().getAppApi()
                .sendVodComment(courseId, content)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<VodCommentBean>() {
                    @Override
                    public void onSuccess(VodCommentBean data) {
                        // True tells the fragment to clear the input and reload page 1.
                        commentSuccess.postValue(true);
                    }

                    @Override
                    public void onFail(String msg) {
                        // False is posted before the message; the fragment skips false and toasts
                        // the message through its own observer.
                        commentSuccess.postValue(false);
                        message.postValue(msg);
                    }
                });
    }

}
