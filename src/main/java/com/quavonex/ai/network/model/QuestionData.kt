/*
 * Models one quiz question that Gson fills from the server and tracks the user's answer to it. The
 * Chinese type name sets a numeric type. That type decides how the standard and user answers are
 * parsed: choice answers are split on commas and mapped to option positions in
 * Constant.OPTIONS_LETTER, and other answers stay one whole string. myAnswer builds the mutable
 * answer list on first read and keeps it in userAnswer, so every editing method changes that same
 * list. answerResult then grades the list, but a verdict sent in is_correct takes precedence.
 */
package com.quavonex.ai.network.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.quavonex.ai.Constant
import com.quavonex.common.tryCatch
import java.io.Serializable

data class QuestionData constructor(
        val id: Int,
        @SerializedName("question_type") val questionTypeName: String,
        @SerializedName("ai_feedback") val aiFeedback: String?,
        /*解析*/
        @SerializedName("ai_analysis") val analysis: String?,
        /*1:正确 2:错误*/
        private val is_correct: String?,
        private val content: String?,
        @SerializedName("standard_answer") private val answer: String?,
        @SerializedName("user_answer") private val user_answer: String?,
        private var userAnswer: ArrayList<String>?,
        @SerializedName("user_answer_image") var userAnswerImg: ArrayList<String>?,
        private val option: List<QuestionOption>?,
        val result: Int? = null,
        val goalScore: Double? = null
) : Serializable {
    var questionNumber = 0
    var analysisWatched = false
    var showAnalysis = false
    /**
     * Recomputed on every read from questionTypeName; any name outside the five listed gives
     * QUESTION_TYPE_BLANK.
     */
    val questionType: Int
        get() = when (questionTypeName) {
            "单选题" -> QUESTION_TYPE_SINGLE_CHOICE
            "多选题" -> QUESTION_TYPE_MULTI_CHOICE
            "判断题" -> QUESTION_TYPE_JUDGE
            "简答题" -> QUESTION_TYPE_ESSAY
            "填空题" -> QUESTION_TYPE_COMPLETION
            else -> QUESTION_TYPE_BLANK
        }

    val questionStem: String
        get() = content ?: ""

    val correctAnswer: List<String>
        get() = standardAnswer

    private val standardAnswer: List<String>
        get() = when (questionType) {
            QUESTION_TYPE_SINGLE_CHOICE, QUESTION_TYPE_MULTI_CHOICE ->
                answer?.takeIf { it.isNotEmpty() }?.split(",")?.let {
                    // Each letter becomes its position as a string, and a letter not found gives
                    // "-1". Positions are compared against user picks parsed the same way in
                    // myAnswer.
                    it.map { Constant.OPTIONS_LETTER.indexOf(it).toString() }

                }
                        ?: emptyList()
            else ->
                answer?.takeIf { it.isNotEmpty() }?.let { listOf(it) }
                        ?: emptyList()
        }

    val questionOptions: List<String>
        get()  {
            // Starts empty, so if the block inside tryCatch never assigns it, callers get an empty
            // list.
            var getOption: List<String> = listOf()
            tryCatch {
                getOption =  when (questionType) {
                    // Judge questions ignore the server options and use these two fixed labels.
                    QUESTION_TYPE_JUDGE -> arrayListOf("正确", "错误")
                    else -> {
                        // Options whose content is null or empty are dropped.
                        option?.filter { TextUtils.isEmpty(it.content).not() }?.map { it.content } ?: arrayListOf()
                    }
                }
            }
            return getOption
        }


    /**
     * Judge questions are grouped with single choice here.
     */
    fun isSingleChoice() = (questionType == QUESTION_TYPE_JUDGE || questionType == QUESTION_TYPE_SINGLE_CHOICE)

    fun isEssayQuestion() = (questionType == QUESTION_TYPE_ESSAY)
    fun isCompletionQuestion() = (questionType == QUESTION_TYPE_COMPLETION)


    val myAnswer: ArrayList<String>
        get()  {
            // Parsing runs only while userAnswer is null. After that the cached list is returned
            // and changed in place, so edits made through the methods below survive later reads.
            when (userAnswer) {
                null -> {
                    userAnswer = when (questionType) {
                        QUESTION_TYPE_SINGLE_CHOICE, QUESTION_TYPE_MULTI_CHOICE ->
                            user_answer?.takeIf { it.isNotEmpty() }?.split(",")?.let {
                                it.map { Constant.OPTIONS_LETTER.indexOf(it).toString() }

                            }?.let { ArrayList(it) }
                                    ?: arrayListOf()
                        else ->
                            user_answer?.takeIf { it.isNotEmpty() }?.let { arrayListOf(it) }
                                    ?: arrayListOf()
                    }
                }
            }
            // Not null here, because the null branch always assigns a list.
            return userAnswer!!
        }

    var essayAnswer: String
        get() = myAnswer.let { if(it.isEmpty()) {""} else {it[0]}}
        set(answer) {
            myAnswer.clear()
            myAnswer.add(answer)
        }

    fun addAnswer(optionIndex: String) {
            myAnswer.add(optionIndex)
    }

    fun setCompletionAnswer(index: Int,answer: String) {
        // Indexes past the end append instead of padding, so index 5 on a two-item list stores the
        // answer at position 2.
        if(index >= myAnswer.size){
            myAnswer.add(answer)
        }else {
            myAnswer[index] = answer
        }
    }

    fun changeAnswer(optionIndex: String) {
        // Replaces any earlier pick with this one.
        myAnswer.clear()
        myAnswer.add(optionIndex)
    }

    fun removeAnswer(optionIndex: String) {
            // Removes only the first matching entry.
            myAnswer.remove(optionIndex)
    }


    fun hasAnswered(): Boolean {
        if(isEssayQuestion()){
            // An essay with no non-empty text still counts as answered if any image entry is
            // non-empty.
            if(myAnswer.none { it.isNotEmpty()}){
                return userAnswerImg.orEmpty().any { it.isNotEmpty() }
            }

            return true
        }
        return myAnswer.isEmpty().not()&&myAnswer.any { it.isNotEmpty() }
    }

    // 0: 未作答 1: 错误 2: 部分正确 3: 正确
    val answerResult: Int
        get(){
            // A server verdict of "1" gives 3 and "2" gives 1; any other non-empty value falls
            // through to local grading.
            if (is_correct.isNullOrEmpty().not()){
                if (is_correct == "1"){
                    return 3
                }else if (is_correct == "2"){
                    return 1
                }
            }
            when {
                // Essays are not graded locally: any answer scores 3.
                isEssayQuestion() -> {//简答题
                    return if(hasAnswered()){
                        3
                    }else{
                        0
                    }
                }
                myAnswer.isEmpty() -> return 0

                isCompletionQuestion() -> {
                    var empty = 0
                    var allRight = 0
                    // Blanks are compared position by position. Example: correct ["a","b"] with
                    // answers ["a",""] gives empty=1 and allRight=1, so 2; answers ["",""] give 0.
                    myAnswer.forEachIndexed { index, s ->
                        if(s.isEmpty()) ++ empty
                        if(s == correctAnswer.getOrNull(index)) ++ allRight
                    }
                    return if(empty == myAnswer.size){
                        0
                    }else if(allRight == 0){
                        1
                    }else if(allRight != correctAnswer.size){
                        2
                    }else{
                        3
                    }
                }
                else -> {
                    // Picks are compared without regard to order. Example: with correct ["0","2"],
                    // the picks ["0"] give 2, ["0","1"] give 1, and ["2","0"] give 3.
                    if(myAnswer.size > standardAnswer.size){//选的太多
                        return 1
                    }
                    val wrongAnswer = myAnswer.firstOrNull {
                        correctAnswer.contains(it).not()
                    }
                    if(myAnswer.size == correctAnswer.size){//选的个数一样
                        return if(wrongAnswer == null){
                            3
                        }else{
                            1
                        }
                    }else{//选的个数不一样
                        return if(wrongAnswer == null){
                            2
                        }else{
                            1
                        }
                    }
                }
            }
        }

    companion object {
        const val QUESTION_TYPE_BLANK = 0
        const val QUESTION_TYPE_SINGLE_CHOICE = 1//单选题
        const val QUESTION_TYPE_MULTI_CHOICE = 2//多选题
        const val QUESTION_TYPE_JUDGE = 3//判断题
        const val QUESTION_TYPE_ESSAY = 4//简答题
        const val QUESTION_TYPE_COMPLETION = 9

        /*布局*/
        const val QUESTION_LAYOUT_TYPE_CHOICE = 1
        const val QUESTION_LAYOUT_TYPE_ESSAY = 2
        const val QUESTION_LAYOUT_TYPE_COMPLETION = 3
    }
}
