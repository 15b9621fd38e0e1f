/*
 * Fetches an exam paper's questions and submits a user's answers, publishing results to observers
 * through LiveData. loadQuestionList runs on the IO dispatcher, keeps the paper's duration in a
 * plain field and posts the title and question list. submitAnswer turns each UserAnswer into a
 * request map and posts true or false to submitResult. Failures passed to onFail are posted to the
 * inherited message LiveData.
 */
package com.quavonex.ai.ui.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavonex.ai.BaseViewModel
import com.quavonex.ai.Constant
import com.quavonex.ai.network.model.QuestionData
import com.quavonex.ai.network.model.UserAnswer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BaseQuestionViewModel : BaseViewModel() {
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title
    private val _data = MutableLiveData<List<QuestionData>>()
    val data: LiveData<List<QuestionData>> = _data

    private val _submitResult = MutableLiveData<Boolean>()
    val submitResult: LiveData<Boolean> = _submitResult

    private val _exit = MutableLiveData<Boolean>()
    val exit: LiveData<Boolean> = _exit

    var duration = 0
    fun loadQuestionList(paperId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<QuestionData>()
            try {
                val map = mapOf("paper_id" to paperId)
                val qlrn = getResponseData(
                    onFail = { _, msg -> message.postValue(msg) }
                ) { api.getQuestionList(map) }
                // Missing response fields fall back to 0, an empty list and an empty title.
                duration = qlrn?.duration ?: 0
                list.addAll(qlrn?.data ?: ArrayList())
                _title.postValue(qlrn?.name ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This sits outside the try, so observers get a list even after a failure or
            // exception; in that case the list may be empty.
            _data.postValue(list)
        }
    }

    fun submitAnswer(
        paperId: Int,
        answerList: List<UserAnswer>,
        examDuration: Int? = null
    ) {

        ioDispatcher {
            val questions = answerList.map {
                mapOf(
                    "question_id" to it.questionId,
                    "user_answer" to it.userAnswer.joinToString(",") { answer ->
                        // Choice questions are sent as option letters instead of indexes
                        when (it.questionType) {
                            1, 2 -> {
                                // The answer is parsed as an index, so "2" becomes the third entry
                                // of OPTIONS_LETTER; a non-numeric or out-of-range answer throws
                                // here.
                                return@joinToString Constant.OPTIONS_LETTER[answer.toInt()]
                            }
                            else -> {
                                return@joinToString answer
                            }
                        }
                    },
                    "user_answer_image" to it.userAnswerImg?.joinToString(",")
                )
            }
            val map = mutableMapOf<String, Any>(
                "paper_id" to paperId,
                "questions" to questions
            )
            // The exam_duration key is sent only when a duration is given.
            examDuration?.let {
                map["exam_duration"] = it
            }
            // onFail posts the message and false, and the lambda after it posts true.
            getResponseData(
                onFail = { _, msg -> message.postValue(msg);_submitResult.postValue(false) },
                { _submitResult.postValue(true) }
            ) { api.submitQuestionAnswer(map) }
        }
    }
}
