/*
 * Holds the two LiveData streams the detail screen observes: the project list, and the item list
 * for one jobId and activityId. Each request subscribes on the IO scheduler and posts its result.
 * A null result or a failure is posted as an empty list, so observers get an empty list rather
 * than nothing and can end their loading state.
 */
package com.zallafen.android.ui.home.activity.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ExamCategory
import com.zallafen.android.BaseViewModel
import com.zallafen.android.network.model.MajorActivityNode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ActivityDetailViewModel : BaseViewModel() {

    /**
     * The mutable backing fields stay private, so only this class posts values; the screen sees
     * read-only LiveData.
     */
    private val _projectList = MutableLiveData<List<ExamCategory>>()
    val projectList: LiveData<List<ExamCategory>> = _projectList

    private val _list = MutableLiveData<List<MajorActivityNode>>()
    val list: LiveData<List<MajorActivityNode>> = _list

    fun loadProject() {
        BaseNetwork
            .getInstance()
            .baseApi
            .examCategoryList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ExamCategory>>() {
                override fun onSuccess(data: List<ExamCategory>?) {
                    _projectList.postValue(data ?: arrayListOf())
                }

                override fun onFail(msg: String) {
                    _projectList.postValue(arrayListOf())
                }
            })
    }

    /**
     * postValue hands the result to observers on the main thread, even though this chain never
     * switches off the IO scheduler.
     */
    fun loadData(jobId: Int, activityId: Int) {
        api
            .getMajorActivityList(jobId, activityId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<MajorActivityNode>>() {
                override fun onSuccess(data: List<MajorActivityNode>?) {
                    _list.postValue(data ?: arrayListOf())
                }

                override fun onFail(msg: String) {
                    _list.postValue(arrayListOf())
                }
            })
    }
}
