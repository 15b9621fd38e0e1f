/*
 * Fetches the project list on the IO scheduler and publishes it through data, while failure
 * messages go to the inherited message LiveData. The activity observes both.
 */
package com.zallafen.android.ui.home.project

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import io.reactivex.schedulers.Schedulers

class SelectProjectViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<ProjectListBean>>()
    val data: LiveData<List<ProjectListBean>> get() = _data

    fun loadData() {
        // With no observeOn, the callbacks may run off the main thread, which is why postValue is
        // used instead of setValue.
        api.getProjectList().subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {
                override fun onSuccess(data: List<ProjectListBean>) {
                    _data.postValue(data)
                }

                override fun onFail(msg: String) {

                    message.postValue(msg)
                }
            })
    }

}
