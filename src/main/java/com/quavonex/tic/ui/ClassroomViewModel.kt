/*
 * Holds classroom state as LiveData for observers: online count, kick notice, chat messages,
 * danmaku text, mute state, share link and sensitive words. Every setter uses postValue, so it can
 * be called from any thread, but several posts made before the main thread runs may collapse into
 * the last one. The online count is also kept in a plain field that the three count methods
 * update. Two methods start network requests on the io scheduler and post the result, or a
 * fallback, when the request finishes.
 */
package com.quavonex.tic.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.BaseViewModel
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.CourseShareLink
import com.tencent.imsdk.v2.V2TIMMessage

import io.reactivex.schedulers.Schedulers

class ClassroomViewModel : BaseViewModel() {

    private val _onlineCount = MutableLiveData<Int>()
    val onlineCount: LiveData<Int> = _onlineCount
    /**
     * Running total behind onlineCount, so add and subtract build on the last value even before a
     * posted value reaches LiveData.
     */
    private var totalCount = 0

    private val _kickedFromGroup = MutableLiveData<Boolean>()
    val kickedFromGroup: LiveData<Boolean> = _kickedFromGroup

    /**
     * Replaces the total outright: setting 12 discards any earlier adds.
     */
    fun setOnlineCount(count: Int) {
        totalCount = count
        _onlineCount.postValue(totalCount)
    }

    fun addOnlineCount(count: Int) {
        totalCount += count
        _onlineCount.postValue(totalCount)
    }

    /**
     * Clamps at zero: a total of 2 minus 5 gives -3, which is reset to 0 before posting.
     */
    fun subtractOnlineCount(count: Int) {
        totalCount -= count
        if (totalCount < 0) {
            totalCount = 0
        }
        _onlineCount.postValue(totalCount)
    }

    /**
     * Only true is ever posted. New observers also receive true, because LiveData replays its
     * latest value.
     */
    fun onKickedFromGroup() {
        _kickedFromGroup.postValue(true)
    }

    private val _newMessageList = MutableLiveData<List<V2TIMMessage>>()
    val newMessageList: LiveData<List<V2TIMMessage>> = _newMessageList

    fun setNewMessageList(list: List<V2TIMMessage>) {
        _newMessageList.postValue(list)
    }

    private val _newMessage = MutableLiveData<V2TIMMessage>()
    val newMessage: LiveData<V2TIMMessage> = _newMessage

    fun addNewMessage(message: V2TIMMessage) {
        _newMessage.postValue(message)
    }

    private val _sendDanmaku = MutableLiveData<String>()
    val sendDanmaku: LiveData<String> = _sendDanmaku

    fun sendDanmaku(msg: String) {
        _sendDanmaku.postValue(msg)
    }

    private val _mutedState = MutableLiveData<Boolean>()
    val mutedState: LiveData<Boolean> = _mutedState

    fun setMutedState(isMuted: Boolean) {
        _mutedState.postValue(isMuted)
    }

    private val _shareLink = MutableLiveData<CourseShareLink>()
    val shareLink: LiveData<CourseShareLink> = _shareLink

    /**
     * A failure posts null to shareLink and the error text to the inherited message, so observers
     * must handle a null link.
     */
    fun getShareLink(courseId: Int, type: Int) {
        BaseNetwork.getInstance().baseApi.getCourseShareLink(courseId, type)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseShareLink>() {
                override fun onSuccess(data: CourseShareLink?) {
                    _shareLink.postValue(data)
                }

                override fun onFail(msg: String) {
                    _shareLink.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    private val _sensitiveWordList = MutableLiveData<List<String>>()
    val sensitiveWordList: LiveData<List<String>> = _sensitiveWordList

    fun loadSensitiveWordList() {
        BaseNetwork.getInstance().baseApi.getSensitiveWords()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<String>>() {
                // A null body and a failure both become an empty list, so observers never get null
                // here.
                override fun onSuccess(data: List<String>?) {
                    _sensitiveWordList.postValue(data ?: ArrayList())
                }

                override fun onFail(msg: String) {
                    _sensitiveWordList.postValue(ArrayList())
                }
            })
    }
}
