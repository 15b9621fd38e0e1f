/*
 * Holds home-screen state for observers. loadData fetches the home bean for the current project
 * category, and loadProject fetches the exam category list. Both requests run on the io scheduler,
 * and results reach the UI only through LiveData, with message carrying failure text from
 * loadData.
 */
package com.zallafen.android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.app.App
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ExamCategory
import com.zallafen.android.BaseViewModel
import com.zallafen.android.network.Network

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class HomeViewModel : BaseViewModel() {
    /**
     * A null value tells observers that the home request failed.
     */
    private val _data = MutableLiveData<HomeDataBean?>()
    val data: LiveData<HomeDataBean?> = _data

    private val _projectList = MutableLiveData<List<ExamCategory>>()
    val projectList: LiveData<List<ExamCategory>> = _projectList

    fun loadData() {
        // There is no observeOn here, so the callbacks run off the main thread, which is why
        // postValue is used rather than setValue.
        Network.getInstance().commonApi.getHomeData(App.getInstance().projectCategoryId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<HomeDataBean>() {
                override fun onSuccess(bean: HomeDataBean) {
                    _data.postValue(bean)
                }

                override fun onFail(msg: String) {
                    _data.postValue(null)
                    message.postValue(msg)
                }
            })
    }

    fun loadProject() {
        BaseNetwork.getInstance().baseApi.examCategoryList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ExamCategory?>>() {
                override fun onSuccess(data: List<ExamCategory?>?) {
                    // A null response becomes an empty list, and the cast only drops the nullable
                    // element type.
                    _projectList.postValue(if (data == null) ArrayList() else data as List<ExamCategory>?)
                }

                override fun onFail(msg: String) {
                    // A failure also yields an empty list, so observers cannot tell it apart from
                    // having no categories.
                    _projectList.postValue(ArrayList())
                }
            })
    }
}
