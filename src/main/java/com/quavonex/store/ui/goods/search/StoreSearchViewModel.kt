/*
 * Fetches one page of goods for a search key and publishes the resulting list through goodsList
 * for observers.
 */
package com.quavonex.store.ui.goods.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.GoodsItem

class StoreSearchViewModel : BaseViewModel() {

    private val _goodsList = MutableLiveData<List<GoodsItem>>()
    val goodsList: LiveData<List<GoodsItem>> get() = _goodsList

    fun loadGoodsList(pageIndex: Int, searchKey: String) {
        ioDispatcher {
            // A null response or a null list becomes an empty list, so observers still get an
            // update.
            val list = getResponseData {
                api.getGoodsList(pageIndex, searchKey)
            }?.list ?: mutableListOf()
            _goodsList.postValue(list)
        }
    }

}
