/*
 * Holds the live room's state as LiveData: incoming chat and danmaku messages, history,
 * @-mentions, outgoing text, danmaku visibility, full-screen exit requests, mute state and member
 * count. Incoming messages are appended under a lock to a pending list, and each post carries a
 * snapshot of the whole pending list. An observer therefore sees every message since the last
 * clearTempList or clearTempDanmakuList. The member count lives in a field guarded by the instance
 * lock and is posted after each change. Methods that use postValue may be called from any thread;
 * those that use setValue need the main thread.
 */
package com.quavonex.chat.ui.live.aliyun;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.quavonex.chat.BaseViewModel;
import com.quavonex.chat.SensitiveWordsUtil;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared by the live screen's player, chat and danmaku fragments. Messages from the IM thread are
 * collected in temp lists and posted; the observer takes the batch and clears it.
 */
public class LivingViewModel extends BaseViewModel {
    /**
     * Chat messages pending since the last clearTempList. The list also serves as the lock for
     * every access to it.
     */
    private final List<EMMessage> tempList = new ArrayList<>();
    private final List<EMMessage> tempDanmakuList = new ArrayList<>();
    private final MutableLiveData<List<EMMessage>> newMessageList = new MutableLiveData<>();
    private final MutableLiveData<List<EMMessage>> historyMessageList = new MutableLiveData<>();
    private final MutableLiveData<List<EMMessage>> newDanmakuList = new MutableLiveData<>();
    private final MutableLiveData<EMMessage> newDanmaku = new MutableLiveData<>();
    private final MutableLiveData<EMMessage> atMessage = new MutableLiveData<>();
    private final MutableLiveData<String> chatMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> danmakuVisibility = new MutableLiveData<>();
    private final MutableLiveData<Boolean> exitFullScreen = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isMuted = new MutableLiveData<>();
    private final MutableLiveData<Integer> memberCount = new MutableLiveData<>();
    /**
     * Backing value for memberCount. It is read and written only inside synchronized methods, so
     * joins and exits on different threads don't lose updates.
     */
    private int count;

    /**
     * Fills the word list the chat masks messages with.
     */
    public void loadSensitiveWords() {
        BaseNetwork.getInstance().getBaseApi().getSensitiveWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> words) {
                        // Runs on the main thread because of observeOn. Clearing first means a
                        // reload replaces the old words, and a null result leaves the list empty.
                        // On failure the previous words stay.
                        SensitiveWordsUtil.sensitiveWordList.clear();
                        if (words != null) {
                            SensitiveWordsUtil.sensitiveWordList.addAll(words);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
    }

    public LiveData<List<EMMessage>> getNewMessageList() {
        return newMessageList;
    }

    public void setNewMessageList(List<EMMessage> messages) {
        synchronized (tempList) {
            tempList.addAll(messages);
            // A copy is posted because the pending list keeps changing. If several posts land
            // before the main thread runs, only the last snapshot is delivered, and it still holds
            // the earlier messages. For example, A then B posted quickly arrive as one list [A,
            // B].
            newMessageList.postValue(new ArrayList<>(tempList));
        }
    }

    /**
     * A received message; one that mentions the current user is also posted as an @-message,
     * after the list so it is already shown.
     */
    public void setNewMessage(EMMessage message) {
        synchronized (tempList) {
            tempList.add(message);
            newMessageList.postValue(new ArrayList<>(tempList));
        }
        // Only text bodies are checked. Nothing is posted when no IM user is logged in or the text
        // is null.
        if (message.getBody() instanceof EMTextMessageBody) {
            String text = ((EMTextMessageBody) message.getBody()).getMessage();
            String me = EMClient.getInstance().getCurrentUser();
            if (!TextUtils.isEmpty(me) && text != null && text.contains("@" + me)) {
                atMessage.postValue(message);
            }
        }
    }

    public void clearTempList() {
        synchronized (tempList) {
            tempList.clear();
        }
    }

    public LiveData<List<EMMessage>> getHistoryMessageList() {
        return historyMessageList;
    }

    public void addHistoryMessages(List<EMMessage> messages) {
        // Needs the main thread. The value replaces the previous history rather than adding to it.
        historyMessageList.setValue(messages);
    }

    public LiveData<List<EMMessage>> getNewDanmakuList() {
        return newDanmakuList;
    }

    public void setNewDanmakuList(List<EMMessage> messages) {
        synchronized (tempDanmakuList) {
            tempDanmakuList.addAll(messages);
            newDanmakuList.postValue(new ArrayList<>(tempDanmakuList));
        }
    }

    public void setNewDanmaku(EMMessage message) {
        synchronized (tempDanmakuList) {
            tempDanmakuList.add(message);
            newDanmakuList.postValue(new ArrayList<>(tempDanmakuList));
        }
    }

    public void clearTempDanmakuList() {
        synchronized (tempDanmakuList) {
            tempDanmakuList.clear();
        }
    }

    public LiveData<EMMessage> getNewDanmaku() {
        return newDanmaku;
    }

    /**
     * The user's own message once it is sent (main thread).
     */
    public void addNewDanmaku(EMMessage message) {
        newDanmaku.setValue(message);
    }

    public LiveData<EMMessage> getAtMessage() {
        return atMessage;
    }

    public LiveData<String> getChatMessage() {
        return chatMessage;
    }

    /**
     * Text typed in the player's input dialog; the chat fragment sends it.
     */
    public void sendMessage(String message) {
        chatMessage.setValue(message);
    }

    public LiveData<Boolean> getDanmakuVisibility() {
        return danmakuVisibility;
    }

    public void switcherDanmakuVisibility(boolean visible) {
        danmakuVisibility.setValue(visible);
    }

    public LiveData<Boolean> getExitFullScreen() {
        return exitFullScreen;
    }

    public void exitFullScreen() {
        // Posts true each time. LiveData hands the last value to any observer attached later, so a
        // new observer also receives it.
        exitFullScreen.setValue(true);
    }

    public LiveData<Boolean> getIsMuted() {
        return isMuted;
    }

    public void setMuted(boolean muted) {
        // postValue lets this be called off the main thread.
        isMuted.postValue(muted);
    }

    public LiveData<Integer> getMemberCount() {
        return memberCount;
    }

    public synchronized void setMemberCount(int count) {
        this.count = count;
        memberCount.postValue(count);
    }

    public synchronized void onMemberJoin() {
        // Pre-increment posts the new total, e.g. a count of 5 becomes and posts 6.
        memberCount.postValue(++count);
    }

    public synchronized void onMemberExited() {
        // Clamped at zero, so an exit that arrives while the count is 0 posts 0 rather than -1.
        count = Math.max(0, count - 1);
        memberCount.postValue(count);
    }
}
