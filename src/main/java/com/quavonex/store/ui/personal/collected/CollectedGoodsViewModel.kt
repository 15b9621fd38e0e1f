/*
 * Fetches paged collected goods, cancels a collection and looks up course info through api calls
 * run inside launch, posting each outcome to its own LiveData for observers.
 */
package com.quavonex.store.ui.personal.collected

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.network.model.CourseInfo
import com.quavonex.store.ui.collected.CollectedGoods

class CollectedGoodsViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<CollectedGoods>>()
    val data: LiveData<List<CollectedGoods>> = _data
    private val _cancelResult = MutableLiveData<Boolean>()
    val cancelResult: LiveData<Boolean> = _cancelResult
    /**
     * Pairs the goods id with its info, which may be null, so observers can match each answer to
     * its request.
     */
    private val _courseInfo = MutableLiveData<Pair<Int, CourseInfo?>>()
    val courseInfo: LiveData<Pair<Int, CourseInfo?>> = _courseInfo

    fun loadData(pageIndex: Int) {
        launch {
            val result =
                getResponseData { api.getCollectedGoodsList(pageIndex) }
            // A null result posts an empty list, so observers still get an update.
            _data.postValue(result?.list ?: ArrayList())
        }
    }

    fun cancelCollect(commodityId: Int) {
        launch {
            // Posts true only when the response data is non-null.
            _cancelResult.postValue(getResponseData { api.cancelCollect(commodityId) } != null)
        }
    }

    fun getCollectedCourseInfo(goodsId: Int) {
        launch {
            val info = getResponseData { api.getCourseInfo(goodsId) }
            _courseInfo.postValue(goodsId to info)
        }
    }
}
