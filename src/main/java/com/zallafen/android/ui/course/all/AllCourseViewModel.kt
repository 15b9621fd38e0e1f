/*
 * Fetches one page of course series, 20 items per page, for the given ids and publishes it on
 * data.
 */
package com.zallafen.android.ui.course.all

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import com.zallafen.android.network.Network
import com.zallafen.android.ui.course.model.CourseSeriesListResult
import com.zallafen.android.ui.course.model.SeriesCourse

import io.reactivex.schedulers.Schedulers

class AllCourseViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<SeriesCourse>>()
    val data: LiveData<List<SeriesCourse>> = _data

    fun loadData(ids: String?, pageIndex: Int) {
        // The request subscribes on the IO scheduler with no observeOn, so the callbacks run off
        // the main thread; that is why they use postValue.
        Network.getInstance().commonApi
            .getCourseList(ids, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseSeriesListResult>() {
                override fun onSuccess(result: CourseSeriesListResult?) {
                    // A null result, a null list and a failure each post an empty list, so
                    // observers always receive a non-null list, and an empty page looks the same
                    // as an error.
                    if (result == null) {
                        _data.postValue(ArrayList())
                    } else {
                        _data.postValue(result.list ?: ArrayList())
                    }
                }

                override fun onFail(msg: String) {
                    _data.postValue(ArrayList())
                }
            })
    }
}
