/*
 * Loads and submits the user's exam profile, exposing each result through read-only LiveData
 * backed by private mutable holders. Each call runs its request on the io scheduler and publishes
 * with postValue, because results arrive off the main thread. Observers of list never receive
 * null, while info is set to null on failure.
 */
package com.zallafen.android.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.EventUtils
import com.zallafen.android.BaseViewModel
import com.zallafen.android.ui.person.information.ProjectItem
import com.zallafen.android.ui.person.information.UserExamInfo

import io.reactivex.schedulers.Schedulers

class CompleteInformationViewModel : BaseViewModel() {
    // 基本信息
    private val _info = MutableLiveData<UserExamInfo?>()
    val info: LiveData<UserExamInfo?> = _info

    // 分类列表
    private val _list = MutableLiveData<List<ProjectItem>>()
    val list: LiveData<List<ProjectItem>> = _list

    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult

    fun loadInfo() {
        api.getExamInfo()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<UserExamInfo?>() {
                override fun onSuccess(data: UserExamInfo?) {
                    _info.postValue(data)
                }

                override fun onFail(msg: String) {
                    _info.postValue(null)
                }
            })
    }

    fun loadCategoryList() {
        api.getExamCategoryList()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ProjectItem>?>() {
                override fun onSuccess(data: List<ProjectItem>?) {
                    // A successful but null body is treated the same as a failure and becomes an
                    // empty list.
                    _list.postValue(data ?: arrayListOf())
                }

                override fun onFail(msg: String) {
                    _list.postValue(arrayListOf())
                }
            })
    }

    fun submitInfo(
        nickname: String,
        avatarUrl: String,
        gender: String,
        categoryId: Int,
        school: String,
        address: String,
        examYear: String,
        qqNumber: String
    ) {
        api.submitExamInfo(
            nickname,
            avatarUrl,
            gender,
            Gson().toJson(arrayListOf(categoryId)),
            school,
            address,
            examYear.removeSuffix("年"),
            qqNumber
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    // The update event is posted before the true result, so listeners elsewhere
                    // are notified only on success.
                    EventUtils.postEvent("event_update_mine_data")
                    _submitResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    _submitResult.postValue(false)
                }
            })
    }
}
