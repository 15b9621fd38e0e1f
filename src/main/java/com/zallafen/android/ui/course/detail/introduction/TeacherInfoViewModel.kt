/*
 * Loads a teacher's details on an IO thread and publishes them through info. It posts null
 * whenever there is nothing to show, so observers can switch to an error state.
 */
package com.zallafen.android.ui.course.detail.introduction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import com.zallafen.android.ui.course.model.TeacherInfo
import io.reactivex.schedulers.Schedulers

class TeacherInfoViewModel: BaseViewModel() {
    private val _info = MutableLiveData<TeacherInfo>()

    val info: LiveData<TeacherInfo> = _info

    fun loadData(id: Int){
        api.getTeacherInfo(id)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<TeacherInfo>(){
                override fun onSuccess(data: TeacherInfo?) {
                    // A missing body and a teacher whose introduction is null or empty are treated
                    // alike: both publish null, so only teachers with introduction text reach
                    // observers.
                    if(data == null){
                        _info.postValue(null)
                    }else if(data.introduction.isNullOrEmpty()){
                        _info.postValue(null)
                    }else{
                        _info.postValue(data)
                    }
                }

                override fun onFail(msg: String) {
                    _info.postValue(null)
                }
            })
    }
}
