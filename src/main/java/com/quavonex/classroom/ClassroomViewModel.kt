/*
 * Holds the classroom screen's shared UI state as LiveData pairs: a private mutable value and a
 * public read-only view. Writers call the setter methods from any thread. Most of them use
 * postValue, but single new messages go through a main-thread Handler. getShareLink fetches the
 * course share link on an IO thread and posts the result or null.
 */
package com.quavonex.classroom

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.aliyun.roompaas.app.model.MessageModel
import com.quavonex.common.BaseViewModel
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.CourseShareLink
import io.reactivex.schedulers.Schedulers

class ClassroomViewModel : BaseViewModel() {

    private val _newMessageList = MutableLiveData<List<MessageModel>>()
    val newMessageList = _newMessageList as LiveData<List<MessageModel>>
    fun setNewMessageList(list: List<MessageModel>) {
        _newMessageList.postValue(list)
    }

    private val _newMessage = MutableLiveData<MessageModel>()
    val newMessage = _newMessage as LiveData<MessageModel>
    /**
     * postValue keeps only the last value if several arrive before the main thread runs. Posting a
     * setValue for each message lets observers see every message.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    fun addNewMessage(message: MessageModel) {
        mainHandler.post { _newMessage.value = message }
    }

    private val _sendDanmaku = MutableLiveData<String>()
    val sendDanmaku = _sendDanmaku as LiveData<String>
    fun sendDanmaku(msg: String) {
        _sendDanmaku.postValue(msg)
    }

    private val _mutedState = MutableLiveData<Boolean>()
    val mutedState = _mutedState as LiveData<Boolean>
    fun setMutedState(isMuted: Boolean) {
        _mutedState.postValue(isMuted)
    }

    private val _shareLink = MutableLiveData<CourseShareLink>()
    val shareLink = _shareLink as LiveData<CourseShareLink>
    /**
     * On failure, observers get null on shareLink plus the error text on the base class's message
     * LiveData, so they must handle null.
     */
    fun getShareLink(courseId: Int, type: Int) {
        BaseNetwork.getInstance().baseApi
            .getCourseShareLink(courseId, type)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseShareLink>(){
                override fun onSuccess(data: CourseShareLink?) {
                    _shareLink.postValue(data)
                }

                override fun onFail(msg: String) {
                    _shareLink.postValue(null)
                    this@ClassroomViewModel.message.postValue(msg)
                }

            })
    }
}
