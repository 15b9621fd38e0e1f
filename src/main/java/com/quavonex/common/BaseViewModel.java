/*
 * Gives each view model a message stream: subclasses set message, and views observe it through
 * getMessage as read-only LiveData.
 */
package com.quavonex.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
    public MutableLiveData<String> message = new MutableLiveData<>();

    public LiveData<String> getMessage() {
        return message;
    }
}
