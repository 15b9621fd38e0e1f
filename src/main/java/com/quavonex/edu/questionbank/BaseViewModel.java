/*
 * Base for question-bank view models: gives each subclass the question API from the shared Network
 * instance and a message LiveData that subclasses post failure text to.
 */
package com.quavonex.edu.questionbank;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavonex.edu.questionbank.network.Network;
import com.quavonex.edu.questionbank.network.QuestionApi;

public class BaseViewModel extends ViewModel {
    protected QuestionApi api = Network.getInstance().getQuestionApi();
    protected MutableLiveData<String> message = new MutableLiveData<>();

    public LiveData<String> getMessage() {
        return message;
    }
}
