/*
 * Base ViewModel that gives subclasses the chat API from the Network singleton, plus a message
 * LiveData that subclasses post to and observers read through getMessage.
 */
package com.quavonex.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavonex.chat.network.ChatApi;
import com.quavonex.chat.network.Network;

public class BaseViewModel extends ViewModel {

    protected ChatApi api = Network.getInstance().getChatApi();
    protected MutableLiveData<String> message = new MutableLiveData<>();

    public LiveData<String> getMessage() {
        return message;
    }
}
