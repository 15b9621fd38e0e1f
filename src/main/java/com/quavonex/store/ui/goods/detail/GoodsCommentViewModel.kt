/*
 * Loads one page of comments for a commodity through the base view model's launch and
 * getResponseData helpers, and exposes the result as read-only LiveData.
 */
package com.quavonex.store.ui.goods.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.GoodsComment

class GoodsCommentViewModel : BaseViewModel() {
    private val _list = MutableLiveData<List<GoodsComment>>()
    val list: LiveData<List<GoodsComment>>
        get() = _list

    fun loadComment(commodityId: Int, pageIndex: Int) {
        launch {
            val datas = ArrayList<GoodsComment>()
            val data = getResponseData {
                api.getGoodsCommentList(commodityId, pageIndex)
            }
            data?.list?.let {
                datas.addAll(it)
            }
            // A null response or a null list still posts an empty list, so observers are not left
            // waiting.
            _list.postValue(datas)
        }
    }
}
