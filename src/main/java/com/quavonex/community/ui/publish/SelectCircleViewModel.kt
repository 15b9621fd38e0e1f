/*
 * Requests one page of circles for a search key on the IO scheduler and publishes the list through
 * read-only LiveData. When the response has no list or the call fails, it posts an empty list, so
 * observers never see null.
 */
package com.quavonex.community.ui.publish

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.model.CircleItem
import com.quavonex.community.network.model.CircleListResult
import io.reactivex.schedulers.Schedulers

class SelectCircleViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<CircleItem>>()
    val data: LiveData<List<CircleItem>> = _data

    fun loadData(searchKey: String, pageIndex: Int) {
        // Only an empty key becomes null; a key made of spaces is sent unchanged.
        api.getCircleList(if (searchKey.isEmpty()) null else searchKey, pageIndex)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CircleListResult>() {
                override fun onSuccess(data: CircleListResult?) {
                    val circleList = data?.circleList ?: ArrayList()
                    _data.postValue(circleList)
                }

                override fun onFail(msg: String) {
                    _data.postValue(ArrayList())
                }
            })
    }
}
