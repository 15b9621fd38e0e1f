/*
 * Fetches a course introduction on an IO thread and exposes it as read-only LiveData. Callers
 * invoke loadIntroduction and then observe introduction, which receives null when the request
 * fails; the failure text goes to the inherited message LiveData.
 */
package com.zallafen.android.ui.course.detail.introduction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import com.zallafen.android.ui.course.model.Introduction
import io.reactivex.schedulers.Schedulers

class IntroductionViewModel : BaseViewModel() {
    private val _introduction = MutableLiveData<Introduction>()

    val introduction: LiveData<Introduction> = _introduction

    fun loadIntroduction(courseId: Int){
        // No observeOn is applied, so callbacks may run off the main thread; postValue is what
        // hands results to the main thread.
        api.getCourseIntroduction(courseId).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Introduction>() {
                override fun onSuccess(data: Introduction?) {
                    _introduction.postValue(data)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _introduction.postValue(null)
                }
            })
    }
}
