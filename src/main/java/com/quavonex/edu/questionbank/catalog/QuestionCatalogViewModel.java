package com.quavonex.edu.questionbank.catalog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.network.model.ModePurchasedInfo;

import io.reactivex.schedulers.Schedulers;

public class QuestionCatalogViewModel extends BaseViewModel {

    private MutableLiveData<ModePurchasedInfo> chapterPurchasedState = new MutableLiveData<>();

    public LiveData<ModePurchasedInfo> getChapterPurchasedState() {
        return chapterPurchasedState;
    }

    public void checkChapterPurchasedState(int chapterId) {
        // Only subscribeOn is set, so callbacks run on the io thread, which is why results use
        // postValue.
        api.checkChapterPurchasedState(chapterId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<ModePurchasedInfo>() {
                    @Override
                    public void onSuccess(ModePurchasedInfo response) {
                        chapterPurchasedState.postValue(response);
                    }

                    @Override
                    public void onFail(String msg) {
                        // Posting null tells observers the check failed, so they must handle a
                        // null state besides the message.
                        chapterPurchasedState.postValue(null);
                        message.postValue(msg);
                    }
                });
    }
}
