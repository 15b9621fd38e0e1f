/*
 * Loads an exam's result and turns the response into three LiveData streams: the overall result,
 * per-type scores, and a flat answer-card list. loadData subscribes on the io scheduler; on
 * success it posts the result and scores, then passes all questions to parseData, which nests
 * children under big-question roots and flattens them into header and answer entries. Every stream
 * is written with postValue, so the callbacks may run off the main thread.
 */
package com.quavonex.examination.ui.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.examination.BaseViewModel
import com.quavonex.examination.network.model.ExamAnswer
import com.quavonex.examination.network.model.ExamResult
import com.quavonex.examination.network.model.ExamResultResult
import com.quavonex.examination.network.model.QuestionTypeScore

import io.reactivex.schedulers.Schedulers

class ExamResultViewModel : BaseViewModel() {

    private val _result = MutableLiveData<ExamResult>()
    val result: LiveData<ExamResult> = _result

    private val _scoreList = MutableLiveData<MutableList<QuestionTypeScore>>()
    val scoreList: LiveData<MutableList<QuestionTypeScore>> = _scoreList

    private val _answerList = MutableLiveData<MutableList<ExamAnswer>>()
    val answerList: LiveData<MutableList<ExamAnswer>> = _answerList

    /**
     * isUndo picks the overdue-result endpoint instead of the normal one; both feed the same
     * subscriber.
     */
    fun loadData(examId: Int, isUndo: Boolean) {
        val flowable = if (isUndo) {
            api.getOverdueExamResult(examId)
        } else {
            api.getExamResult(examId)
        }
        flowable
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamResultResult>() {
                override fun onSuccess(data: ExamResultResult?) {
                    _result.postValue(data?.getResult())

                    val list = mutableListOf<QuestionTypeScore>()
                    data?.typeScore?.forEach {
                        // A null score becomes 0.0 and an unknown type code becomes an empty name,
                        // so every typeScore entry yields exactly one row.
                        list += QuestionTypeScore(getQuestionTypeName(it.key), it.value ?: 0.0)
                    }
                    _scoreList.postValue(list)

                    val qList = mutableListOf<QuestionData>()
                    data?.questions?.forEach {
                        it.value?.let { v ->
                            qList.addAll(v)
                        }
                    }
                    parseData(qList)
                }

                override fun onFail(msg: String) {
                    // Only result is cleared on failure; scoreList and answerList keep whatever
                    // they last held.
                    _result.postValue(null)
                }
            })
    }

    private fun parseData(data: List<QuestionData>?) {
        val allQuestions = mutableListOf<QuestionData>()
        data?.let { allQuestions.addAll(it) }

        val examItemList = mutableListOf<QuestionData>()
        // The first pass moves every root question out of allQuestions, so only non-roots remain
        // for child matching.
        var iterator = allQuestions.iterator()
        while (iterator.hasNext()) {
            val exam = iterator.next()
            if (exam.isRoot) {
                examItemList.add(exam)
                iterator.remove()
            }
        }

        for (item in examItemList) {
            if (allQuestions.isEmpty()) {
                // 如果所有已经都被处理了，那之后的大题就不用处理了
                break
            }
            iterator = allQuestions.iterator()
            // Only big-question roots collect children, matched by parentId; non-root questions
            // whose parent is not such a root stay in allQuestions and are never emitted.
            if (item.isBigQuestion) {
                while (iterator.hasNext()) {
                    val j = iterator.next()
                    if (j.parentId != null && j.parentId == item.id) {
                        item.addChildQuestion(j)
                        iterator.remove()
                    }
                }
            }
        }

        // 后续的答题情况要把题目变成一个列表
        val examItemList2 = mutableListOf<ExamAnswer>()
        examItemList2.clear()

        var size = 0
        // Example: roots A (type X, big, children c1 and c2), B (type X) and C (type Y) give
        // header X, c1 index 0, c2 index 1, B index 2, header Y, C index 3. A header is added only
        // when a type name first appears, so types ordered X, Y, X leave the later X items under
        // header Y.
        examItemList.forEach {
            val item = examItemList2.firstOrNull { i ->
                i.name == it.questionTypeName
            }
            if (item == null) {
                examItemList2 += ExamAnswer(0, it.questionTypeName)
            }
            if (it.hasChildQuestion) {
                it.childQuestionList?.forEach { i ->
                    val result = if (i.hasAnswered()) {
                        convertResult(i.result)
                    } else {
                        0
                    }
                    val examItem = ExamAnswer(result, "")
                    examItem.index = size
                    size++
                    examItemList2.add(examItem)
                }
            } else {
                val result = if (it.hasAnswered()) {
                    convertResult(it.result)
                } else {
                    0
                }
                val examItem = ExamAnswer(result, "")
                examItem.index = size
                size++
                examItemList2.add(examItem)
            }
        }
        _answerList.postValue(examItemList2)
    }

    /**
     * Result code 1 becomes 3, 2 stays 2, and any other code, null included, becomes 1, so an
     * answered question never gets the 0 used for unanswered ones.
     */
    private fun convertResult(result: Int?): Int {
        return when (result) {
            1 -> {
                3
            }
            2 -> {
                2
            }
            else -> {
                1
            }
        }
    }

    private fun getQuestionTypeName(type: String?): String {
        return when(type) {
            "1" -> "单选题"
            "2" -> "多选题"
            "3" -> "判断题"
            "4" -> "主观问答题"
            "6" -> "听力题"
            "7" -> "材料分析题"
            "8" -> "完形填空"
            "9" -> "填空题"
            else -> ""
        }
    }
}
