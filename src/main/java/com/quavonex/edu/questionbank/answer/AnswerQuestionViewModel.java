/*
 * Wraps the question-bank API calls for the answering screen and exposes each outcome as LiveData
 * that the screen observes. Each call is subscribed on the RxJava io scheduler, and its callbacks
 * publish through postValue, so observers get values on the main thread whatever thread the
 * callback ran on. Loading the question list also prepares each question's display mode and picks
 * the index to open first. Failures post their text to the message LiveData inherited from
 * BaseViewModel, besides any per-call result.
 */
package com.quavonex.edu.questionbank.answer;

import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.edu.questionbank.BaseViewModel;
import com.quavonex.edu.questionbank.Config;
import com.quavonex.edu.questionbank.network.QuestionResult;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AnswerQuestionViewModel extends BaseViewModel {
    /**
     * Carries the index to open first, paired with the question list; it is null when the list is
     * empty or the load failed.
     */
    private MutableLiveData<Pair<Integer,List<QuestionBean>>> data = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveResult = new MutableLiveData<>();
    private MutableLiveData<Pair<Boolean,AnswerResultBean>> submitResult = new MutableLiveData<>();
    private MutableLiveData<Boolean> exit = new MutableLiveData<>();
    private MutableLiveData<Boolean> collectState = new MutableLiveData<>();
    private MutableLiveData<Integer> removeResult = new MutableLiveData<>();

    LiveData<Pair<Integer,List<QuestionBean>>> getData() {
        return data;
    }

    void loadQuestionList(int answerMode, int searchType, int nodeType, int nodeId, String keyword, int recordId, int isReset, int pageNo,int pageSize) {
        api.getQuestionList(Config.INSTANCE.getProjectId(),searchType,nodeType,nodeId,keyword,recordId,isReset,pageNo,pageSize)
            .subscribeOn(Schedulers.io())
            .subscribe(new ResultObserver<QuestionResult>() {
                @Override
                public void onSuccess(QuestionResult result) {
                    Log.d("ccc", "AnswerQuestionViewModel.onSuccess: ============ ");
                    // A null or empty list posts null instead of an empty pair, so observers must
                    // null-check before reading the pair.
                    if(result.getList()==null||result.getList().isEmpty()){
                        data.postValue(null);
                    }else {
                        // Ends as the index of the first unanswered question; for answered,
                        // answered, unanswered, unanswered it becomes 2.
                        int chooseQuestionIndex = -1;
                        for (int i = 0; i < result.getList().size(); i++) {
                            QuestionBean questionBean = result.getList().get(i);
                            if (chooseQuestionIndex == -1 && !questionBean.hasAnswer()) {
                                chooseQuestionIndex = i;
                            }
                            // The requested mode is set first so that the answered-question branch
                            // below can override it to mode 1.
                            questionBean.setAnswerMode(answerMode);
                            if (answerMode == 1) questionBean.setShowAnalysis(true);
                            // answered questions are always shown in analysis mode
                            if(questionBean.hasAnswer()){
                                questionBean.setAnswerMode(1);
                                questionBean.setShowAnalysis(true);
                            }
                        }
                        // If every question is answered, no index was found, so the first question
                        // is chosen; mode 1 always starts at the first question.
                        if (chooseQuestionIndex == -1) chooseQuestionIndex = 0;
                        if (answerMode == 1)
                            chooseQuestionIndex = 0;
                        data.postValue(new Pair<>(chooseQuestionIndex,result.getList()));
                    }
                }

                @Override
                public void onFail(String msg) {
                    data.postValue(null);
                    AnswerQuestionViewModel.this.message.postValue(msg);
                }
            });
    }

    LiveData<Boolean> getSaveResult() {
        return saveResult;
    }

    LiveData<Pair<Boolean,AnswerResultBean>> getSubmitResult() {
        return submitResult;
    }

    public LiveData<Boolean> getExit() {
        return exit;
    }

    /**
     * With isSubmit 0 this saves progress and reports on saveResult; any other value submits and
     * reports on submitResult with the returned counts.
     */
    void submitAnswer(List<UserAnswer> answerList,int examRecordId,int isReset,int isSubmit){
        String answer = new Gson().toJson(answerList);
        Log.w("ccc", "AnswerQuestionViewModel.submitAnswer: answer = "+answer );
        // The API takes isSubmit before isReset, the reverse of this method's parameter order, so
        // keep them matched when editing.
        api.submitQuestionAnswer(Config.INSTANCE.getProjectId(),answer,examRecordId,"",isSubmit,isReset)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<AnswerResultBean>() {

                    @Override
                    protected void onResponse(int errorCode) {
                        super.onResponse(errorCode);
                        if(errorCode!=0){
                            exit.postValue(true);
                        }
                    }

                    @Override
                    public void onSuccess(AnswerResultBean data) {
                        if(isSubmit==0) saveResult.postValue(true);
                        else submitResult.postValue(new Pair<>(true,data));
                    }

                    @Override
                    public void onFail(String msg) {
                        AnswerQuestionViewModel.this.message.postValue(msg);
                        if(isSubmit==0) saveResult.postValue(false);
                        else submitResult.postValue(new Pair<>(false,null));
                    }
                });
    }

    LiveData<Boolean> getCollectState(){
        return collectState;
    }
    /**
     * collectState changes only on success, taking true when isCollection is 1; on failure it
     * keeps its last value and only the message is posted.
     */
    void changCollectStatus(int isCollection,int searchType, int nodeType, int nodeId){
        api.changeCollectStatus(Config.INSTANCE.getProjectId(),isCollection,searchType,nodeType,nodeId,1)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        collectState.postValue(isCollection==1);
                    }

                    @Override
                    public void onFail(String msg) {
                        AnswerQuestionViewModel.this.message.postValue(msg);
                    }
                });
    }

    public LiveData<Integer> getRemoveResult() {
        return removeResult;
    }

    void removeFromWrongCollected(int questionId,int recordId,int nodeId){
        // On success the removed question's id is posted; on failure null is posted, so a null
        // value means the removal did not happen.
        api.removeFromWrongCollected(Config.INSTANCE.getProjectId(),0,questionId,recordId,nodeId,2)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        removeResult.postValue(questionId);
                    }

                    @Override
                    public void onFail(String msg) {
                        removeResult.postValue(null);
                        AnswerQuestionViewModel.this.message.postValue(msg);
                    }
                });
    }
}
