/*
 * Loads data for the live course screen and reports results through three LiveData fields that the
 * activity observes. loadData checks subscription first and then produces either a QR code URL or
 * the course list, never both from one call. changeSubscribe sends one course's new state and
 * posts the outcome, or null on failure. Every request runs on the io scheduler, so results are
 * posted with postValue instead of being set directly.
 */
package com.zallafen.android.ui.person.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.WechatSubscribeState
import com.zallafen.android.BaseViewModel
import com.zallafen.android.network.model.LiveCourseItem
import io.reactivex.schedulers.Schedulers

class MyLiveCourseViewModel : BaseViewModel() {

    private val _qrCode = MutableLiveData<String>()
    val qrCode: LiveData<String> = _qrCode
    private val _list = MutableLiveData<List<LiveCourseItem>>()
    val list: LiveData<List<LiveCourseItem>> = _list
    /**
     * Pairs a course id with its new subscribed flag. Null signals a failed change.
     */
    private val _subscribeState = MutableLiveData<Pair<Int, Boolean>?>()
    val subscribeState: LiveData<Pair<Int, Boolean>?> = _subscribeState

    // Shows the subscribe QR code when not yet subscribed, otherwise loads the course list
    fun loadData() {
        BaseNetwork.getInstance().api.checkSubscribeState()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<WechatSubscribeState>() {
                override fun onSuccess(data: WechatSubscribeState?) {
                    if (data?.getSubscribed() == true) {
                        loadList()
                    } else {
                        // This branch covers both a false flag and null data, and posts an empty
                        // string if no URL came back.
                        _qrCode.postValue(data?.url ?: "")
                    }
                }

                // If the check itself fails, the screen falls back to the list so it still leaves
                // the loading state.
                override fun onFail(msg: String) {
                    loadList()
                }
            })
    }

    private fun loadList() {
        api.liveCourse.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<LiveCourseItem>>() {
                override fun onSuccess(data: List<LiveCourseItem>?) {
                    // A null body becomes an empty list so the adapter shows its empty view.
                    _list.postValue(data ?: ArrayList<LiveCourseItem>())
                }

                override fun onFail(msg: String) {
                    _list.postValue(ArrayList<LiveCourseItem>())
                }
            })
    }

    fun subscribe(id: Int) {
        changeSubscribe(id, 1)
    }

    fun unsubscribe(id: Int) {
        changeSubscribe(id, 0)
    }

    /**
     * The state is 1 to subscribe and 0 to unsubscribe. For example, subscribe(12) calls
     * changeSubscribe(12, 1), and on success it posts Pair(12, true).
     */
    private fun changeSubscribe(courseId: Int, state: Int) {
        api.changeSubscribeState(courseId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _subscribeState.postValue(Pair(courseId, state == 1))
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _subscribeState.postValue(null)
                }
            })

    }
}
