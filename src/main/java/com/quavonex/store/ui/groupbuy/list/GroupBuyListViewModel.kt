/*
 * Fetches one page of a campaign's group list and publishes it as a Pair of a has-next flag and
 * that page's items. Every call posts exactly one value, even when the response is null.
 */
package com.quavonex.store.ui.groupbuy.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.GroupBuyItem
import com.quavonex.store.network.model.GroupBuyListResult

/**
 * 更多拼团Vm
 */
class GroupBuyListViewModel : BaseViewModel() {

    /**
     * first tells the screen whether another page exists; second holds only the items of the
     * requested page.
     */
    private val _data = MutableLiveData<Pair<Boolean, List<GroupBuyItem>>>()
    val data: LiveData<Pair<Boolean, List<GroupBuyItem>>> = _data

    fun loadData(campaignId: Int, pageIndex: Int) {
        launch {
            val list = arrayListOf<GroupBuyItem>()
            val r = getResponseData {
                api.getCourseGroupList(campaignId, pageIndex)
            }
            // Stays false when the response is null, so a failed request posts (false, empty list)
            // and the screen ends paging.
            var hasNext = false
            r?.let {
                hasNext = it.hasNext
                if (it.list.isNotEmpty())
                    list.addAll(it.list)
            }
            // postValue accepts values from any thread, since the coroutine's thread is not fixed
            // here.
            _data.postValue(hasNext to list)
        }
    }
}
