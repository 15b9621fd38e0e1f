/*
 * Fetches one page of courses for the filter ids held in SelectCourseFragment.FILTER_IDS and
 * publishes it through data, where null means there is no result.
 */
package com.zallafen.android.ui.select

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import com.zallafen.android.ui.course.model.CourseSeriesListResult
import io.reactivex.schedulers.Schedulers

class CourseListViewModel : BaseViewModel() {
    private val _data = MutableLiveData<CourseSeriesListResult?>()
    val data: LiveData<CourseSeriesListResult?> = _data

    fun loadData(pageIndex: Int, type: Int) {
        // Nothing is requested until a filter is chosen; null is posted so the refresh still ends.
        if (SelectCourseFragment.FILTER_IDS.isEmpty()) {
            _data.postValue(null)
            return
        }
        Log.d("ccc", "CourseListViewModel.loadData: FILTER_IDS = ${SelectCourseFragment.FILTER_IDS}")
        // Pages hold 10 items. The request runs on the IO scheduler, and postValue is used because
        // the callbacks may arrive off the main thread.
        api.getCourseList(SelectCourseFragment.FILTER_IDS, type, pageIndex, 10)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseSeriesListResult>() {
                override fun onSuccess(result: CourseSeriesListResult?) {
                    _data.postValue(result)
                }
                override fun onFail(msg: String) {
                    // Null is posted before the error message so that the list still stops
                    // refreshing and ends paging.
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }
}
