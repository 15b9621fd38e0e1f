/*
 * Loads a group-buy detail, its share link and a check result through api and publishes each as
 * LiveData. Each request subscribes on the io scheduler and has no observeOn, so callbacks run off
 * the main thread, which is why every update uses postValue. A failure posts the text to the
 * inherited message LiveData. It also posts null for data and shareLink, or false for checkResult,
 * so observers must handle null.
 */
package com.quavonex.groupbuy.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.groupbuy.BaseViewModel
import com.quavonex.groupbuy.network.model.GroupBuyDetail
import com.quavonex.common.network.model.CourseShareLink as ShareLink
import io.reactivex.schedulers.Schedulers

class GroupBuyDetailViewModel : BaseViewModel() {
    private val _data = MutableLiveData<GroupBuyDetail>()
    val data: LiveData<GroupBuyDetail> = _data

    private val _shareLink = MutableLiveData<ShareLink>()
    val shareLink: LiveData<ShareLink> = _shareLink

    /**
     * Starts false, so observers see false until a check succeeds.
     */
    private val _checkResult = MutableLiveData(false)
    val checkResult: LiveData<Boolean> = _checkResult

    fun loadData(orderId: Int?, groupId: Int?) {
        api.getCourseGroupBuyDetail(orderId, groupId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<GroupBuyDetail>() {
                override fun onSuccess(data: GroupBuyDetail?) {
                    _data.postValue(data)
                }

                override fun onFail(msg: String) {
                    // Null tells observers the load failed, and it replaces any detail posted
                    // earlier.
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun loadShareLink(groupId: Int) {
        api.getGroupBuyShareLink(groupId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ShareLink>() {
                override fun onSuccess(data: ShareLink?) {
                    _shareLink.postValue(data)
                }

                override fun onFail(msg: String) {
                    _shareLink.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun check(groupId: Int) {
        api.checkGroupBuy(groupId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                // Success depends only on the call succeeding; the returned data is ignored.
                override fun onSuccess(data: Any?) {
                    _checkResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _checkResult.postValue(false)
                    message.postValue(msg)
                }
            })
    }
}
