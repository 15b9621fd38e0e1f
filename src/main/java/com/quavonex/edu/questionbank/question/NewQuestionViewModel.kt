/*
 * Loads paged question lists from the api and builds them into root questions with their child
 * questions attached, then publishes them through LiveData. It also saves and submits answers,
 * toggles a question's collected state, removes questions from the wrong list and loads report
 * tags. Answers are read from the shared AnswerManager map and tempMap, which saving merges,
 * serializes with Gson and clears only after the server accepts them. submitAnswer first saves any
 * pending answers and calls submit only after that save completes without a failure. A
 * questionSourceType of 4 always selects the task endpoints, which take only the catalogId.
 */
package com.quavonex.edu.questionbank.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quavonex.common.network.ResultObserver
import com.quavonex.edu.questionbank.BaseViewModel
import com.quavonex.edu.questionbank.network.model.AnswerResultBean
import com.quavonex.edu.questionbank.network.model.QuestionData
import com.quavonex.edu.questionbank.network.model.QuestionListResultNew
import io.reactivex.schedulers.Schedulers

/**
 * Every request subscribes on the io scheduler and reports through postValue, which may be called
 * from a background thread.
 */
class NewQuestionViewModel : BaseViewModel() {

    /**
     * Set from the server's flag on each page load; it is false when the result or its data is
     * null.
     */
    private val _noMoreData = MutableLiveData<Boolean>()
    val noMoreData: LiveData<Boolean> = _noMoreData

    /**
     * Posted only for a first page (pageIndex null or 1), as an index into that page's root list;
     * it is 0 when no question is unanswered.
     */
    private val _firstUnansweredIndex = MutableLiveData<Int>()
    val firstUnansweredIndex: LiveData<Int> = _firstUnansweredIndex

    private val _data = MutableLiveData<List<QuestionData>>()
    val data: LiveData<List<QuestionData>> = _data

    /**
     * questionId paired with whether it is now collected, which is true only when the requested
     * status was 1.
     */
    private val _collectState = MutableLiveData<Pair<Int, Boolean>>()
    val collectState: LiveData<Pair<Int, Boolean>> = _collectState

    private val _saveResult = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean> = _saveResult

    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult

    /**
     * Posted true when saveAnswer finds nothing to save, and when a submit response code is
     * neither 0 nor 1000.
     */
    private val _exit = MutableLiveData<Boolean>()
    val exit: LiveData<Boolean> = _exit

    /**
     * parentId paired with questionId, posted after removeWrong succeeds.
     */
    private val _removeResult = MutableLiveData<Pair<Int, Int>>()
    val removeResult: LiveData<Pair<Int, Int>> = _removeResult


    /**
     * lastQuestion is an optional question from an earlier load; any question in this page whose
     * parentId equals its id is attached to it as a child.
     */
    fun loadQuestionList(
        questionSourceType: Int,
        catalogId: Int,
        modeId: Int,
        recordId: Int,
        isReset: Int,
        pageIndex: Int?,
        lastQuestion: QuestionData? = null
    ) {
        (if (questionSourceType == 4) {
            // The task endpoint ignores modeId, recordId and isReset.
            api.getTaskQuestionList(catalogId, pageIndex, BaseQuestionActivity.PAGE_SIZE)
        } else {
            api.getQuestionList(
                catalogId.toString(),
                modeId,
                recordId,
                isReset,
                1,
                pageIndex,
                BaseQuestionActivity.PAGE_SIZE
            )
        })
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<QuestionListResultNew>() {
                override fun onSuccess(result: QuestionListResultNew?) {
                    val noMoreData = result?.data?.noMoreData ?: false
                    _noMoreData.postValue(noMoreData)

                    val originList = mutableListOf<QuestionData>()
                    result?.data?.list?.let { originList.addAll(it) }
                    val rootList = mutableListOf<QuestionData>()
                    // Children attached here stay in originList; being non-root, they are not
                    // added to rootList in the pass below.
                    lastQuestion?.let { last ->
                        originList.forEach { question ->
                            if (question.parentId == last.id) {
                                last.addChildQuestion(question)
                            }
                        }
                    }
                    // First pass: each isRoot item is moved into rootList in page order, and
                    // iterator.remove leaves only non-root items in originList.
                    with(originList.iterator()) {
                        while (hasNext()) {
                            val item = next()
                            if (item.isRoot) {
                                rootList.add(item)
                                remove()
                            }
                        }
                    }
                    // Second pass: each big question takes every remaining item whose parentId
                    // equals its id and removes it, so later roots scan fewer items. return@root
                    // skips to the next root. Example: [A root big, a1 parent A, B root, a2 parent
                    // A] gives rootList [A, B], with A holding children [a1, a2].
                    rootList.forEach root@{ root ->
                        if (originList.isEmpty()) {
                            return@root
                        }
                        with(originList.iterator()) {
                            // Roots that are not big questions take no children, even if an item
                            // names them as parent.
                            if (!root.isBigQuestion) {
                                return@root
                            }
                            while (hasNext()) {
                                val item = next()
                                if (item.parentId == root.id) {
                                    root.addChildQuestion(item)
                                    remove()
                                }
                            }
                        }
                    }
                    // childQuestionIndex is set below on these same root objects after the list is
                    // posted.
                    _data.postValue(rootList)
                    if (pageIndex == null || pageIndex == 1) {
                        var firstUnansweredIndex = -1
                        rootList.forEachIndexed { index, root ->
                            if (root.isBigQuestion) {
                                // For a big question, childQuestionIndex becomes the index of its
                                // first unanswered child. Example: children [answered, unanswered,
                                // unanswered] gives 1. indexOf(null) returns -1 when all are
                                // answered and is clamped to 0; a null child list also gives 0.
                                val firstChild =
                                    root.childQuestionList?.firstOrNull { !it.hasAnswered() }
                                var childIndex =
                                    root.childQuestionList?.indexOf(firstChild) ?: 0
                                if (childIndex < 0) {
                                    childIndex = 0
                                }
                                root.childQuestionIndex = childIndex
                                if (firstChild != null) {
                                    // The first root counts when it is a big question with an
                                    // unanswered child or a plain unanswered question. Later roots
                                    // still get their childQuestionIndex but do not change this
                                    // index.
                                    if (firstUnansweredIndex == -1) {
                                        firstUnansweredIndex = index
                                    }
                                }
                            } else if (firstUnansweredIndex == -1 && !root.hasAnswered()){
                                firstUnansweredIndex = index
                            }
                        }
                        // -1 maps to 0, so an empty page or one that is fully answered starts at
                        // the first question.
                        _firstUnansweredIndex.postValue(if (firstUnansweredIndex != -1) firstUnansweredIndex else 0)
                    }
                }

                override fun onFail(msg: String) {
                    // An empty list is posted so observers still get a result, along with the
                    // failure message.
                    _data.postValue(mutableListOf())
                    message.postValue(msg)
                }
            })
    }

    /**
     * Any status other than 1 is reported as not collected; on failure nothing is posted.
     */
    fun changeCollectStatus(catalogId: Int, questionId: Int, status: Int) {
        api.changeCollectStatus(catalogId, questionId, status)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any) {
                    _collectState.postValue(questionId to (status == 1))
                }

                override fun onFail(msg: String) {
                }
            })
    }

    /**
     * Sends only AnswerManager.map, never tempMap. The uploading flag stays true until the request
     * succeeds or fails.
     */
    fun uploadAnswer(
        questionSourceType: Int,
        catalogId: Int,
        recordId: Int,
        time: CharSequence
    ) {
        AnswerManager.uploading = true
        // The map is serialized at call time. A success clears the whole map, while a failure
        // leaves it unchanged.
        val json = Gson().toJson(AnswerManager.map)
        (when (questionSourceType) {
            4 -> {
                api.saveTaskQuestionAnswer(catalogId, json)
            }
            else -> {
                api.saveQuestionAnswer(catalogId, recordId, json, time.toString())
            }
        }).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<AnswerResultBean>() {
                override fun onSuccess(data: AnswerResultBean) {
                    // Cleared only on success, so failed answers remain in the map for a later
                    // save.
                    AnswerManager.map.clear()
                    AnswerManager.uploading = false
                }

                override fun onFail(msg: String) {
                    AnswerManager.uploading = false
                }
            })
    }


    fun saveAnswer(
        questionSourceType: Int,
        catalogId: Int,
        recordId: Int,
        time: CharSequence
    ) {
        //如果没有答题记录，直接返回
        if (AnswerManager.tempMap.isEmpty() && AnswerManager.map.isEmpty()) {
            // saveResult true is posted alongside exit, so an observer of either can proceed
            // without a request.
            _exit.postValue(true)
            _saveResult.postValue(true)
            return
        }
        // tempMap alone is sent when map is empty. Otherwise tempMap is merged into map,
        // overwriting equal keys, and map is sent. tempMap itself is not cleared here.
        val json = if (AnswerManager.tempMap.isNotEmpty()) {
            if (AnswerManager.map.isEmpty()) {
                Gson().toJson(AnswerManager.tempMap)
            } else {
                AnswerManager.map.putAll(AnswerManager.tempMap)
                Gson().toJson(AnswerManager.map)
            }
        } else {
            Gson().toJson(AnswerManager.map)
        }
        (when (questionSourceType) {
            4 -> {
                api.saveTaskQuestionAnswer(catalogId, json)
            }
            else -> {
                api.saveQuestionAnswer(catalogId, recordId, json, time.toString())
            }
        }).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<AnswerResultBean>() {
                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    //远程没保存成功，提示并退出
                    if (code != 0) {
                        // Any non-zero code reports false. A code of 0 posts nothing here, and
                        // success is reported from onSuccess.
                        _saveResult.postValue(false)
                    }
                }

                override fun onSuccess(data: AnswerResultBean) {
                    _saveResult.postValue(true)
                    // Both maps are cleared only after a successful save.
                    AnswerManager.tempMap.clear()
                    AnswerManager.map.clear()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    //远程没保存成功，提示并退出页面
                    _saveResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    // Only the message is posted here; saveResult depends on onResponse.
                    message.postValue(msg)
                }
            })
    }

    fun submitAnswer(
        questionSourceType: Int,
        catalogId: Int,
        recordId: Int,
        time: CharSequence
    ) {
        //没答题直接提交
        if (AnswerManager.tempMap.isEmpty() && AnswerManager.map.isEmpty()) {
            // With no pending answers, the save step is skipped and the submit goes out at once.
            submit(questionSourceType, catalogId, recordId)
            return
        }
        // Same merge rule as saveAnswer: tempMap entries overwrite map entries with equal keys.
        val json = if (AnswerManager.tempMap.isNotEmpty()) {
            if (AnswerManager.map.isEmpty()) {
                Gson().toJson(AnswerManager.tempMap)
            } else {
                AnswerManager.map.putAll(AnswerManager.tempMap)
                Gson().toJson(AnswerManager.map)
            }
        } else {
            Gson().toJson(AnswerManager.map)
        }
        (when (questionSourceType) {
            4 -> {
                api.saveTaskQuestionAnswer(catalogId, json)
            }
            else -> {
                api.saveQuestionAnswer(catalogId, recordId, json, time.toString())
            }
        }).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<AnswerResultBean>() {
                override fun onSuccess(data: AnswerResultBean) {
                    AnswerManager.tempMap.clear()
                    AnswerManager.map.clear()
                }

                // A fresh flag exists for each submitAnswer call, because it belongs to this
                // observer object.
                private var saveFailed = false

                override fun onFail(msg: String) {
                    // Setting the flag stops onComplete from calling submit after a rejected save.
                    saveFailed = true
                    message.postValue(msg)
                    _submitResult.postValue(false)
                }

                // The submit request is issued from onComplete, so it runs after the save attempt
                // has finished, and only when the save was not rejected.
                override fun onComplete() {
                    if (saveFailed) {
                        return
                    }
                    submit(questionSourceType, catalogId, recordId)
                }
            })
    }

    /**
     * Sends no answers; it relies on them having been saved earlier.
     */
    private fun submit(
        questionSourceType: Int,
        catalogId: Int,
        recordId: Int
    ) {
        (when (questionSourceType) {
            4 -> {
                api.submitTaskQuestionAnswer(catalogId)
            }
            else -> {
                api.submitQuestionAnswer(catalogId, recordId)
            }
        }).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                // Codes 0 and 1000 leave exit untouched, and any other code posts exit true.
                // submitResult is posted separately by onSuccess or onFail.
                override fun onResponse(code: Int) {
                    super.onResponse(code)
                    //已经提交
                    if (code == 1000 || code == 0) {
                        //do nothing
                    } else {
                        //退出
                        _exit.postValue(true)
                    }
                }

                override fun onSuccess(data: Any) {
                    _submitResult.postValue(true)
                }

                override fun onFail(msg: String) {
                    message.postValue(msg)
                    _submitResult.postValue(false)
                }
            })
    }

    /**
     * The tags are stored in the shared ReportTagProvider.data. A failure leaves the previous
     * value in place.
     */
    fun loadReportTag() {
        api.loadQuestionReportTag()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<List<String>>() {
                override fun onSuccess(data: List<String>) {
                    ReportTagProvider.data = data
                }

                override fun onFail(msg: String) {
                }
            })
    }


    //加载回顾模式的题目
    fun loadReviewQuestionList(
        questionSourceType: Int,
        catalogId: Int,
        modeId: Int,
        recordId: Int,
        pageIndex: Int?,
        lastQuestion: QuestionData? = null
    ) {
        // Types 1, 2 and 3 select the wrong-question, collected and practice-record lists. Type 4
        // selects the task list, and any other value uses the regular list with isReset fixed at
        // 0.
        when (questionSourceType) {
            1 -> {
                api.getWrongQuestionList(
                    catalogId,
                    modeId,
                    recordId,
                    pageIndex,
                    BaseQuestionActivity.PAGE_SIZE
                )
            }
            2 -> {
                api.getCollectQuestionList(
                    catalogId,
                    modeId,
                    recordId,
                    pageIndex,
                    BaseQuestionActivity.PAGE_SIZE
                )
            }
            3 -> {
                api.getPracticeRecordQuestionList(
                    catalogId, modeId, recordId, pageIndex, BaseQuestionActivity.PAGE_SIZE
                )
            }
            4 -> {
                api.getTaskQuestionList(catalogId, pageIndex, BaseQuestionActivity.PAGE_SIZE)
            }
            else -> {
                api.getQuestionList(
                    catalogId.toString(),
                    modeId,
                    recordId,
                    0,
                    1,
                    pageIndex,
                    BaseQuestionActivity.PAGE_SIZE
                )
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<QuestionListResultNew>() {
                // Builds the same root and child tree as loadQuestionList. It does not compute
                // firstUnansweredIndex or set childQuestionIndex, so those keep whatever the
                // objects already hold.
                override fun onSuccess(result: QuestionListResultNew?) {
                    val noMoreData = result?.data?.noMoreData ?: false
                    _noMoreData.postValue(noMoreData)

                    val originList = mutableListOf<QuestionData>()
                    result?.data?.list?.let { originList.addAll(it) }
                    val rootList = mutableListOf<QuestionData>()
                    // Children of lastQuestion found in this page are attached to it and also stay
                    // in originList.
                    lastQuestion?.let { last ->
                        originList.forEach { question ->
                            if (question.parentId == last.id) {
                                last.addChildQuestion(question)
                            }
                        }
                    }
                    with(originList.iterator()) {
                        while (hasNext()) {
                            val item = next()
                            if (item.isRoot) {
                                rootList.add(item)
                                remove()
                            }
                        }
                    }
                    // Non-big roots, or an emptied originList, skip to the next root through
                    // return@root.
                    rootList.forEach root@{ root ->
                        if (originList.isEmpty()) {
                            return@root
                        }
                        with(originList.iterator()) {
                            if (!root.isBigQuestion) {
                                return@root
                            }
                            while (hasNext()) {
                                val item = next()
                                if (item.parentId == root.id) {
                                    root.addChildQuestion(item)
                                    remove()
                                }
                            }
                        }
                    }
                    _data.postValue(rootList)
                }

                override fun onFail(msg: String) {
                    // Posting an empty list on failure tells observers the load ended.
                    _data.postValue(mutableListOf<QuestionData>())
                    message.postValue(msg)
                }
            })
    }

    fun removeWrong(catalogId: Int, parentId: Int, questionId: Int) {
        // parentId is not sent to the api; it is only echoed back with questionId in removeResult.
        // On failure nothing is posted.
        api.removeWrong(catalogId, questionId, 0).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any) {
                    _removeResult.postValue(parentId to questionId)
                }

                override fun onFail(msg: String) {
                }
            })
    }
}
