/*
 * Fetches an exam's ranking on an IO thread and exposes the caller's own entry and the full list,
 * sorted by ranking, as LiveData for the rank screen.
 */
package com.quavonex.examination.ui.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.examination.BaseViewModel
import com.quavonex.examination.network.model.ExamRankItem
import com.quavonex.examination.network.model.ExamRankResult

import io.reactivex.schedulers.Schedulers

class ExamRankViewModel : BaseViewModel() {
    private val _myInfo = MutableLiveData<ExamRankItem>()
    val myInfo: LiveData<ExamRankItem> = _myInfo

    private val _list = MutableLiveData<List<ExamRankItem>>()
    val list: LiveData<List<ExamRankItem>> = _list

    fun loadData(examId: Int) {
        api.getExamRank(examId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamRankResult>() {
                override fun onSuccess(data: ExamRankResult?) {
                    // Uses postValue because the callback may run off the main thread; a null own
                    // entry is posted as it is.
                    _myInfo.postValue(data?.myInfo)
                    val list = arrayListOf<ExamRankItem>().apply {
                        addAll(data?.list ?: arrayListOf())
                    }
                    // The response list is copied into a new ArrayList and sorted by ranking in
                    // ascending order, so rankings [3, 1, 2] become [1, 2, 3].
                    if (list.size > 1) {
                        list.sortBy { it.ranking }
                    }
                    _list.postValue(list)
                }

                override fun onFail(msg: String) {
                    // A failure posts an empty list so the screen still leaves its loading state,
                    // while myInfo is left unchanged.
                    _list.postValue(arrayListOf())

                }
            })
    }

}
