/*
 * Fetches the project category tree on the IO scheduler and exposes it as read-only LiveData to
 * SelectCourseFragment. postValue is used because the result arrives off the main thread, and
 * onFail posts nothing, so observers keep whatever list they last had.
 */
package com.zallafen.android.ui.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import com.zallafen.android.ui.home.project.ProjectListBean
import io.reactivex.schedulers.Schedulers

class SelectCourseViewModel : BaseViewModel() {
    private val _categoryList = MutableLiveData<List<ProjectListBean>>()
    val categoryList: LiveData<List<ProjectListBean>>
        get() = _categoryList

    fun loadCategory() {
        api.projectList
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ProjectListBean>>() {
                override fun onSuccess(data: List<ProjectListBean>?) {
                    _categoryList.postValue(data)
                }

                override fun onFail(msg: String?) {
                }
            })
    }
}
