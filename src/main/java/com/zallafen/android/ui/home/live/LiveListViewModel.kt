/*
 * Fetches one page of live courses for the app's project category and posts the result to data for
 * the activity's observer. A failure posts null to data and the error text to message.
 */
package com.zallafen.android.ui.home.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import io.reactivex.schedulers.Schedulers

class LiveListViewModel : BaseViewModel() {

    private val _data = MutableLiveData<CourseListResult>()
    val data: LiveData<CourseListResult>
        get() = _data

    fun loadData(pageIndex: Int) {
        // Asks for ten items per page; the call runs on the io scheduler, and postValue hands
        // results to the main thread.
        api.getLiveList(App.getInstance().projectCategoryId, 2, pageIndex, 10)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CourseListResult>() {
                override fun onSuccess(result: CourseListResult?) {
                    _data.postValue(result)
                }

                // Null here lets the activity end load-more.
                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }
}
