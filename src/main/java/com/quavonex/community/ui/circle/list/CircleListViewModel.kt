/*
 * Fetches one page of circles on the IO scheduler and posts it to data. A missing list, a null
 * result and a failed request all post an empty list, so the observer cannot tell a failure from
 * the end of the data.
 */
package com.quavonex.community.ui.circle.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.model.CircleItem
import com.quavonex.community.network.model.CircleListResult

import io.reactivex.schedulers.Schedulers

class CircleListViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<CircleItem>>()
    val data: LiveData<List<CircleItem>> = _data

    fun loadData(pageIndex: Int) {
        api.getCircleList(pageIndex)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CircleListResult>() {
                override fun onSuccess(data: CircleListResult?) {
                    // Falls back to an empty list when either data or its circleList is null.
                    val circleList = data?.circleList ?: arrayListOf()
                    _data.postValue(circleList)
                }

                override fun onFail(msg: String) {
                    _data.postValue(arrayListOf())
                }
            })
    }

}
