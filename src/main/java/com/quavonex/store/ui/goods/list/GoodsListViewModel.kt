/*
 * Holds the goods list as LiveData: _list is mutable only inside the view model, while outside
 * code reads the same object through the read-only list.
 */
package com.quavonex.store.ui.goods.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.GoodsItem

class GoodsListViewModel : BaseViewModel() {
    private val _list = MutableLiveData<List<GoodsItem>>()
    val list: LiveData<List<GoodsItem>>
        get() = _list
}
