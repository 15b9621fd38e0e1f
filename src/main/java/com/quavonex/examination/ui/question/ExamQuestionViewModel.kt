/*
 * Backs an exam screen. It fetches an exam's question set through the shared api and flattens the
 * per-type question map into a list with an introductory header before each type. It then groups
 * child questions under their big questions and posts the list, the title, the timing and the
 * first unanswered position through LiveData. Answers live in the shared AnswerManager maps:
 * uploadAnswer saves them in the background, while submitAnswer saves any pending ones first and
 * calls submit only after that save succeeds. Review mode loads one of four question lists and
 * groups it the same way, without headers or timing.
 */
package com.quavonex.examination.ui.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.edu.questionbank.network.model.AnswerResultBean
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.question.AnswerManager
import com.quavonex.edu.questionbank.question.ReportTagProvider
import com.quavonex.examination.BaseViewModel
import com.quavonex.examination.network.model.ExamQuestionResult
import com.quavonex.examination.network.model.ExamSubmitResult

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * 考试题目相关viewmodel
 */
class ExamQuestionViewModel : BaseViewModel() {

    /**
     * Set from the load result; -1 when the result is null or carries no recordId.
     */
    private val _recordId = MutableLiveData<Int>()
    val recordId: LiveData<Int> = _recordId

    private val _examTitle = MutableLiveData<String>()
    val examTitle: LiveData<String> = _examTitle

    private val _firstUnansweredIndex = MutableLiveData<Int>()
    val firstUnansweredIndex: LiveData<Int> = _firstUnansweredIndex

    /**
     * First is the exam duration times 60, second is recordDuration, or 600 when the server sends
     * none; posted only when a duration is present.
     */
    private val _examDuration = MutableLiveData<Pair<Int, Int>>()
    val examDuration: LiveData<Pair<Int, Int>> = _examDuration

    private val _data = MutableLiveData<List<QuestionData>>()
    val data: LiveData<List<QuestionData>> = _data

    private val _questionTypeDesc = MutableLiveData<Map<String, String>>()
    val questionTypeDesc: LiveData<Map<String, String>> = _questionTypeDesc

    /**
     * Pair of question id and whether it is now collected, which is true only for status 1.
     */
    private val _collectState = MutableLiveData<Pair<Int, Boolean>>()
    val collectState: LiveData<Pair<Int, Boolean>> = _collectState

    /**
     * First is whether saving and submitting succeeded; second is the server's result, null on
     * failure.
     */
    private val _submitResult = MutableLiveData<Pair<Boolean, ExamSubmitResult?>>()
    val submitResult: LiveData<Pair<Boolean, ExamSubmitResult?>> = _submitResult

    /**
     * Posted true when submit gets a response code other than 0 or 1000.
     */
    private val _exit = MutableLiveData<Boolean>()
    val exit: LiveData<Boolean> = _exit

    fun loadQuestionList(examId: Int) {
        api.getQuestionList(examId).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamQuestionResult>() {
                override fun onSuccess(result: ExamQuestionResult?) {
                    _recordId.postValue(result?.recordId ?: -1)
                    //设置考试时间
                    if (result != null && result.duration != null) {
                        // Example: duration 90 with a null recordDuration posts (5400, 600).
                        _examDuration.postValue(
                            Pair(
                                result.duration!! * 60,
                                result.recordDuration ?: (10 * 60)
                            )
                        )
                    }
                    _examTitle.postValue(result?.name ?: "")
                    //设置题类型介绍信息
                    _questionTypeDesc.postValue(result?.typesDescriptionMap)
                    val list = ArrayList<QuestionData>()
                    // Each map key is a question type code, taken in the map's iteration order. A
                    // non-empty list adds a header built from its code, followed by its questions
                    // in list order, so a key "1" with three questions adds a 单选题 header and then
                    // the three items. An empty list adds nothing, and a key that is not a number
                    // becomes type 0, whose name is empty.
                    result?.questions?.let { map ->
                        for (key in map.keys) {
                            map[key]?.let questionList@{ list1 ->
                                if (list1.isEmpty()) return@questionList
                                // The header takes the raw duration, not the value times 60, and
                                // 60 when it is missing.
                                list.add(
                                    createQuestionType(
                                        key.toIntOrNull() ?: 0,
                                        result.typesDescriptionMap?.get(key) ?: "",
                                        result.duration ?: 60
                                    )
                                )
                                list.addAll(list1)
                            }
                        }
                    }
                    parseData(list)
                }

                // A failed load still posts an empty list, so observers of data always hear back.
                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _data.postValue(ArrayList())
                }

            })
    }

    private fun createQuestionType(
        questionType: Int,
        typeIntroduce: String,
        duration: Int,
    ): QuestionData {
        // A header's id is the hash of its type name and its questionType is -1 (introduce), so it
        // never takes children. Every header for the same type shares one id.
        return QuestionData(getQuestionTypeName(questionType.toString()).hashCode(),
            getQuestionTypeName(questionType.toString()), -1, null, null, null, null, null, null, null, null)
            .apply {
                isIntroduce = true
                this.typeIntroduce = typeIntroduce
                this.duration = duration
            }
    }

    /**
     * Maps the numeric type code, as a string, to its display name; any code not listed, such as 5
     * or null, gives an empty string.
     */
    private fun getQuestionTypeName(type: String?): String {
        return when (type) {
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

    /**
     * Turns the flat list into root items with their children attached. Removals happen on a copy,
     * so the caller's list keeps its size, though the items themselves are changed.
     */
    private fun parseData(questions: List<QuestionData>?) {
        val list = ArrayList<QuestionData>()
        questions?.let { list.addAll(it) }
        val list1 = ArrayList<QuestionData>()
        //对题目进行根与子分类
        list.iterator().apply {
            while (hasNext()) {
                val data = next()
                if (data.isRoot) {
                    list1.add(data)
                    remove()
                }
            }
        }
        // Each big root scans what is left and takes every item whose parentId equals its id. It
        // removes each match, so later roots never see it, and the loop stops once nothing is
        // left. Items that match no root are not in the posted list.
        for (data in list1) {
            if (list.isEmpty()) break
            list.iterator().apply {
                if (data.isBigQuestion) {
                    while (hasNext()) {
                        val data1 = next()
                        if (data1.parentId == data.id) {
                            data.addChildQuestion(data1)
                            remove()
                        }
                    }
                }
            }
        }
        if (list1.isEmpty()) {
            message.postValue("未获取到题目数据")
        }
        _data.postValue(list1)
        //处理未答选题的index
        var firstUnansweredIndex = -1
        list1.forEachIndexed { index, questionData ->
            //存在大题，大题以第一个未答小题为准
            if (questionData.isBigQuestion) {
                val unansweredQuestion =
                    questionData.childQuestionList?.firstOrNull { !it.hasAnswered() }
                // When every child is answered, indexOf(null) gives -1, and a missing child list
                // gives 0; both end up as 0.
                questionData.childQuestionIndex =
                    (questionData.childQuestionList?.indexOf(unansweredQuestion)
                        ?: 0).let { if (it < 0) 0 else it }
                if (unansweredQuestion != null && firstUnansweredIndex == -1)
                    firstUnansweredIndex = index
            } else {
                if (firstUnansweredIndex == -1 && !questionData.hasAnswered()) {
                    firstUnansweredIndex = index
                }
            }
        }
        // When everything is answered, the screen starts at the first item.
        if (firstUnansweredIndex == -1) firstUnansweredIndex = 0
        _firstUnansweredIndex.postValue(firstUnansweredIndex)
    }

    /**
     * Any status other than 1 is reported as not collected. A failure is ignored and posts
     * nothing.
     */
    fun changeCollectStatus(examId: Int, questionId: Int, status: Int) {
        api.changeCollectStatus(examId, questionId, status).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _collectState.postValue(Pair(questionId, status == 1))
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * Wraps the save request so both the upload path and the submit path build it the same way.
     */
    private fun getSaveAnswerApi(
        examId: Int,
        recordId: Int,
        answerString: String,
        time: Int
    ): Observable<ResponseResult<AnswerResultBean>> {
        return api.saveQuestionAnswer(examId, recordId, answerString)
    }

    /**
     * Serializes AnswerManager.map as it stands at call time. The uploading flag is set first and
     * cleared on either outcome, and the map is cleared only after a successful save.
     */
    fun uploadAnswer(examId: Int, recordId: Int, time: Int) {
        AnswerManager.uploading = true
        val answerString = Gson().toJson(AnswerManager.map)
        getSaveAnswerApi(examId, recordId, answerString, time)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<AnswerResultBean>() {
                override fun onSuccess(data: AnswerResultBean?) {
                    AnswerManager.map.clear()
                    AnswerManager.uploading = false
                }

                override fun onFail(msg: String) {
                    AnswerManager.uploading = false
                }
            })
    }

    fun submitAnswer(examId: Int, recordId: Int, time: Int) {
        // With nothing pending, the save step is skipped and the exam is submitted at once.
        if (AnswerManager.tempMap.isEmpty() && AnswerManager.map.isEmpty()) {
            submit(examId, recordId)
        } else {
            // tempMap entries are merged into map, replacing any entry with the same key, so the
            // saved JSON holds both. When one of the two is empty, the other is sent alone.
            val answerString = if (AnswerManager.tempMap.isNotEmpty()) {
                if (AnswerManager.map.isEmpty())
                    Gson().toJson(AnswerManager.tempMap)
                else {
                    AnswerManager.map.putAll(AnswerManager.tempMap)
                    Gson().toJson(AnswerManager.map)
                }
            } else {
                Gson().toJson(AnswerManager.map)
            }
            getSaveAnswerApi(examId, recordId, answerString, time)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<AnswerResultBean>() {
                    // Set only by onSuccess, so submit runs from onComplete only after the answers
                    // were saved.
                    private var saved = false

                    override fun onSuccess(data: AnswerResultBean?) {
                        AnswerManager.tempMap.clear()
                        AnswerManager.map.clear()
                        saved = true
                    }

                    // A failed save reports failure and leaves both maps as they were for a later
                    // attempt.
                    override fun onFail(msg: String) {
                        message.postValue(msg)
                        _submitResult.postValue(Pair(false, null))
                    }

                    override fun onComplete() {
                        if (saved) submit(examId, recordId)
                    }
                })
        }
    }

    private fun submit(examId: Int, recordId: Int) {
        api.submitQuestionAnswer(
            examId,
            recordId
        )
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamSubmitResult>() {
                // Calling super keeps the base handling; codes other than 0 and 1000 also tell the
                // screen to leave the exam.
                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    //返回码既不是0也不是1000时退出考试
                    if (code != 0 && code != 1000) {
                        _exit.postValue(true)
                    }
                }

                override fun onSuccess(data: ExamSubmitResult?) {
                    _submitResult.postValue(Pair(true, data))
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _submitResult.postValue(Pair(false, null))
                }
            })
    }

    /**
     * Stores the tags in ReportTagProvider; on failure nothing is assigned, so the previous value
     * stays.
     */
    fun loadReportTag() {
        api.loadQuestionReportTag().subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<String>>() {
                override fun onSuccess(data: List<String>?) {
                    ReportTagProvider.data = data
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * reviewType 1 loads collected questions, 2 error questions and 3 overdue questions; any other
     * value loads the general review list.
     */
    fun loadReviewQuestionList(examId: Int, reviewType: Int) {
        when (reviewType) {
            1 -> api.getCollectedQuestionList(examId)
            2 -> api.getErrorQuestionList(examId)
            3 -> api.getOverdueQuestionList(examId)
            else -> api.getReviewQuestionList(examId)
        }
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<ExamQuestionResult>() {
                // Unlike loadQuestionList, the type keys are ignored, so no headers are added, and
                // no record id or timing is posted.
                override fun onSuccess(result: ExamQuestionResult?) {
                    _examTitle.postValue(result?.name ?: "")
                    val list = ArrayList<QuestionData>()
                    result?.questions?.let { map ->
                        for (key in map.values) {
                            key?.let questionList@{
                                list.addAll(it)
                            }
                        }
                    }
                    parseReviewData(list)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _data.postValue(ArrayList())
                }

            })
    }

    /**
     * Uses the same root and child grouping as parseData, but posts no first unanswered index and
     * leaves childQuestionIndex unchanged.
     */
    private fun parseReviewData(questions: List<QuestionData>?) {
        val list = ArrayList<QuestionData>()
        questions?.let { list.addAll(it) }
        val list1 = ArrayList<QuestionData>()
        //对题目进行根与子分类
        list.iterator().apply {
            while (hasNext()) {
                val data = next()
                if (data.isRoot) {
                    list1.add(data)
                    remove()
                }
            }
        }
        for (data in list1) {
            if (list.isEmpty()) break
            list.iterator().apply {
                if (data.isBigQuestion) {
                    while (hasNext()) {
                        val data1 = next()
                        if (data1.parentId == data.id) {
                            data.addChildQuestion(data1)
                            remove()
                        }
                    }
                }
            }
        }
        if (list1.isEmpty()) {
            message.postValue("未获取到题目数据")
        }
        _data.postValue(list1)
    }
}
