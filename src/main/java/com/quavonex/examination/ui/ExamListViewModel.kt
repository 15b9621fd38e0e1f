/*
 * Fetches the exam list and the subject tree through the inherited api and publishes them as
 * LiveData for ExamListFragment. Both requests are subscribed on the io scheduler, and results go
 * out through postValue, which is safe to call off the main thread. A failed exam request
 * publishes an empty list, while a failed subject request publishes nothing.
 */
package com.quavonex.examination.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quavonex.common.network.ResultObserver
import com.quavonex.examination.BaseViewModel
import com.quavonex.examination.network.model.ExamProject
import com.quavonex.examination.network.model.ExamProjectChild
import com.quavonex.examination.network.model.ExamSubject
import com.quavonex.examination.network.model.ExaminationItem
import com.quavonex.examination.network.model.ExaminationResult
import io.reactivex.schedulers.Schedulers

class ExamListViewModel : BaseViewModel() {

    private val _list = MutableLiveData<List<ExaminationItem>>()
    val list: LiveData<List<ExaminationItem>> = _list
    private val _examProjectList = MutableLiveData<List<ExamProject>>()
    val examProjectList: LiveData<List<ExamProject>> = _examProjectList

    fun loadData(type: Int, subjectIdList: List<Int>) {
        // The ids are sent as a JSON array string, so [3, 7] becomes "[3,7]".
        api.getSubjectExam(type, Gson(). toJson(subjectIdList))
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<ExaminationResult>() {
                    override fun onSuccess(data: ExaminationResult?) {
                        // A null payload is turned into an empty list, so the observer always
                        // receives a list.
                        _list.postValue(data?.records ?: ArrayList())
                    }

                    override fun onFail(msg: String) {
                        _list.postValue(ArrayList())
                    }

                })
    }

    fun loadSubject() {
        api.getExamSubject()
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<List<ExamProjectChild>>() {
                    override fun onSuccess(data: List<ExamProjectChild>?) {
                        val list = ArrayList<ExamProject>()
                        // Flattens a three-level tree. For each middle node that has leaves, a
                        // name-only ExamSubject is added, followed by one ExamSubject per leaf
                        // carrying its id. Middle nodes without leaves are skipped.
                        data?.forEach { record ->
                            if (!record.child.isNullOrEmpty()) {
                                val children = ArrayList<ExamSubject>()
                                record.child.forEach { item ->
                                    if (!item.child.isNullOrEmpty()) {
                                        children.add(ExamSubject(item.name))
                                        item.child.forEach { sub ->
                                            children.add(ExamSubject(sub.name, sub.id))
                                        }
                                    }
                                }
                                /**
                                 * Top-level records that end up with no entries are left out of
                                 * the result.
                                 */
                                if (children.isNotEmpty()) {
                                    list.add(ExamProject(record.id, record.name, children))
                                }
                            }
                        }

                        _examProjectList.postValue(list)
                    }

                    override fun onFail(msg: String) {
                    }

                })
    }
}
