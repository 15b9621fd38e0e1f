/*
 * Loads a group-buy detail and its share link on request and exposes each through its own nullable
 * LiveData. The two loads are independent and can be called in any order.
 */
package com.quavonex.store.ui.groupbuy.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.GroupBuyDetail
import com.quavonex.store.network.model.ShareLink

class StoreGroupBuyDetailViewModel : BaseViewModel() {

    private val _data = MutableLiveData<GroupBuyDetail?>()
    val data: LiveData<GroupBuyDetail?> = _data

    private val _shareLink = MutableLiveData<ShareLink?>()
    val shareLink: LiveData<ShareLink?> = _shareLink

    fun loadData(orderId: Int?, groupId: Int?) {
        launch {
            val data = getResponseData {
                api.getCourseGroupBuyDetail(orderId, groupId)
            }
            // A null result is still posted, so observers are notified of an empty result too.
            _data.postValue(data)
        }
    }

    fun loadShareLink(groupId: Int?) {
        launch {
            val shareLink = getResponseData {
                api.getGroupBuyShareLink(groupId)
            }
            _shareLink.postValue(shareLink)
        }
    }

}
