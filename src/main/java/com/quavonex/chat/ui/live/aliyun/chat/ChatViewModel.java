/*
 * Holds a room announcement and a list of sticky messages as LiveData. The setters post new values
 * from any thread, and observers of the read-only getters receive them on the main thread.
 */
package com.quavonex.chat.ui.live.aliyun.chat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quavonex.chat.BaseViewModel;
import com.quavonex.common.bean.StickyMessage;

import java.util.List;

public class ChatViewModel extends BaseViewModel {
    private MutableLiveData<String> roomAnnouncement = new MutableLiveData<>();
    private MutableLiveData<List<StickyMessage>> stickyMessages = new MutableLiveData<>();

    public LiveData<String> getRoomAnnouncement(){
        return roomAnnouncement;
    }
    public void setRoomAnnouncement(String announcement){
        // postValue hands the value to the main thread, so if several posts arrive before it runs,
        // observers see only the last one.
        roomAnnouncement.postValue(announcement);
    }

    public LiveData<List<StickyMessage>> getStickyMessages() {
        return stickyMessages;
    }

    public void setStickyMessage(List<StickyMessage> messages){
        stickyMessages.postValue(messages);
    }
}
