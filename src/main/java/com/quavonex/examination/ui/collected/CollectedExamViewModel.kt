/*
 * Fetches collected exams and the subject tree on the io scheduler and publishes both through
 * LiveData with postValue, since the callbacks run off the main thread. A failure of the exam list
 * becomes an empty list, so observers still get a result.
 */
package com.quavonex.examination.ui.collected

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quavonex.common.network.ResultObserver
import com.quavonex.examination.BaseViewModel
import com.quavonex.examination.network.model.CollectedExam
import com.quavonex.examination.network.model.ExamProject
import com.quavonex.examination.network.model.ExamProjectChild
import com.quavonex.examination.network.model.ExamSubject
import io.reactivex.schedulers.Schedulers
import kotlin.collections.first

class CollectedExamViewModel : BaseViewModel() {
    private val _list = MutableLiveData<List<CollectedExam>>()
    val list: LiveData<List<CollectedExam>> = _list
    private val _examProjectList = MutableLiveData<List<ExamProject>>()
    val examProjectList: LiveData<List<ExamProject>> = _examProjectList

    fun loadData(subjectIdList: List<Int>) {
        // The ids are sent as a JSON array string; for example, [3, 7] becomes "[3,7]" and no
        // filter becomes "[]".
        val subjectIdListString = Gson().toJson(subjectIdList)
        api.getCollectedExam(subjectIdListString).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<CollectedExam>>() {
                override fun onSuccess(t: List<CollectedExam>?) {
                    _list.postValue(t ?: arrayListOf())
                }

                override fun onFail(msg: String) {
                    _list.postValue(arrayListOf())
                }
            })
    }

    fun loadSubject() {
        api.getExamSubject()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<ExamProjectChild>>() {
                override fun onSuccess(t: List<ExamProjectChild>?) {
                    // Flattens a three-level tree. For each second-level node with children, an
                    // entry holding only its name is followed by one entry per child carrying name
                    // and id; for example, B with children c1 (5) and c2 (6) gives B, c1/5, c2/6.
                    // Second-level nodes without children add nothing, and top-level nodes that
                    // end up with no entries are dropped.
                    val list = arrayListOf<ExamProject>()
                    t?.forEach {
                        if (!it.child.isNullOrEmpty()) {
                            val subjectList = arrayListOf<ExamSubject>()
                            it.child.forEach {
                                if (!it.child.isNullOrEmpty()) {
                                    subjectList.add(ExamSubject(it.name))
                                    subjectList.addAll(it.child.map { child ->
                                        ExamSubject(
                                            child.name,
                                            child.id
                                        )
                                    })
                                }
                            }
                            if (subjectList.isNotEmpty())
                                list.add(ExamProject(it.id, it.name, subjectList))
                        }
                    }
                    // The first project starts out selected.
                    if (list.isNotEmpty()) list.first().isSelected = true
                    _examProjectList.postValue(list)
                }

                // No value is posted on failure, so the activity's project list stays empty and
                // its next loadData asks again.
                override fun onFail(msg: String) {
                }
            })
    }
}
