/*
 * Fetches one page of after-sale orders per call and posts it to data as a pair of a has-next flag
 * and that page's orders, which the list screen observes.
 */
package com.quavonex.store.ui.aftersale.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.AfterSaleOrder

class AfterSaleListViewModel : BaseViewModel() {

    private val _data = MutableLiveData<Pair<Boolean, List<AfterSaleOrder>>>()
    val data: LiveData<Pair<Boolean, List<AfterSaleOrder>>> = _data

    fun loadData(pageIndex: Int) {
        launch {
            var datas = ArrayList<AfterSaleOrder>()
            var hasNext = false
            val it = getResponseData {
                api.getAfterSaleList(pageIndex)
            }
            // When no response data comes back, an empty list with hasNext false is still posted,
            // so the screen finishes its refresh and ends load-more.
            it?.let {
                hasNext = it.hasNext
                if (!it.list.isNullOrEmpty()) {
                    datas.addAll(it.list)
                }
            }
            _data.postValue(hasNext to datas)
        }
    }
}
