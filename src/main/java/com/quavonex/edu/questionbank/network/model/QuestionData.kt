/*
 * Holds one question-bank item as read by Gson, plus answer and display state that the app sets
 * later. Nullable raw fields stay private and are read through getters that replace null with an
 * empty string, list or MediaInfo. Most answer changes go through myAnswer, which creates the user
 * answer list on first access. answerResult grades that list against correctAnswer as 0 to 3. A
 * question can hold child questions, and isRoot with isBigQuestion decides whether it acts as a
 * group parent.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Description  试题信息
 *[id]题目id
 *[questionType]题目类型，1:单选，2：多选，3：判断，4：简答题
 *[analysis]	题目解析
 *[userAnswerImg]用户答案[图片](简答题答案)
 */
data class QuestionData(
    val id: Int,
    val questionTypeName: String,
    val questionType: Int,
    val analysis: String?,
    var isCollect: Int?,
    var childQuestionList: ArrayList<QuestionData>?,
    private val content: String?,
    @SerializedName("standardAnswerList")
    private val standardAnswer: List<String>?,
    private var userAnswer: ArrayList<String>?,
    var userAnswerImg: ArrayList<String>?,
    @SerializedName("optionList")
    private var option: List<String>?,
    private val level: Int = 0,
    val parentId: Int? = null,
    val supplyInfo:String? = null,
    @SerializedName("polyvContentVo")
    val contentMediaVo: MediaInfo? = null,
    @SerializedName("polyvAnalysisVo")
    val analysisMediaVo: MediaInfo? = null,
    val goalScore: Double? = null,
    val result: Int? = null
) : Serializable {
    /**
     * Null content reads as an empty stem, so display code needs no null check.
     */
    val questionStem: String
        get() = content ?: ""


    var analysisVideoInfo: QuestionVideoInfo? = null

    var stemVideoInfo: QuestionVideoInfo? = null

    val correctAnswer: List<String>
        get() = standardAnswer ?: ArrayList()

    val questionOptions: List<String>
        get() = option ?: ArrayList()

    /**
     * When no media object was sent, each read builds a fresh placeholder, so changes made to the
     * returned object are not kept.
     */
    val stemMediaInfo: MediaInfo
        get() = contentMediaVo ?: MediaInfo("", "")

    val analysisMediaInfo: MediaInfo
        get() = analysisMediaVo ?: MediaInfo("", "")

    //当前子题在大题中的第几题
    var childQuestionIndex = 0


    var isMarked = false

    /**
     * 判断当前是否是根
     * 如果层级不超过一级，或者没有父级，则视作当前为根
     */
    val isRoot: Boolean
        get() = level <= 1 || parentId == null

    //是否有子题
    val hasChildQuestion: Boolean
        get() = !childQuestionList.isNullOrEmpty()

    /**
     * 是否是组合题
     */
    val isBigQuestion: Boolean
        get() {
        // Only a root can be a group. A child of type 6, 7 or 8 still reports false, and type 9 is
        // never a group here.
        if (isRoot) {
            return when (questionType) {
                QUESTION_TYPE_LISTENING, QUESTION_TYPE_READING_COMPREHENSION, QUESTION_TYPE_CLOSE_TEST -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
        return false
    }
    /**
     * 添加子题信息
     */
    fun setChildQuestion(list: List<QuestionData>) {
        (childQuestionList ?: arrayListOf<QuestionData>().also { childQuestionList = it }).addAll(list)
    }

    /**
     * Creates the child list on first use and stores it back, so later calls append to the same
     * list. Duplicates are not checked.
     */
    fun addChildQuestion(child: QuestionData) {
        (childQuestionList ?: arrayListOf<QuestionData>().also { childQuestionList = it }).add(child)
    }

    val childSize: Int
        get() = childQuestionList?.size ?: 0

    var analysisWatched = false
    //显示视频解析
    var showAnalysis = false
    //解析视频长度信息
    var duration: Int = 0

    var stopChildMedia = false

    //展示题序号
    var questionNumber = 0

    //是否是单选
    val isSingleChoice: Boolean
        get() = (questionType == QUESTION_TYPE_JUDGE) || (questionType == QUESTION_TYPE_SINGLE_CHOICE)

    //是否是简答题
    val isEssayQuestion: Boolean
        get() = questionType == QUESTION_TYPE_ESSAY

    //是否是完型
    val isCompletionQuestion: Boolean
        get() = questionType == QUESTION_TYPE_COMPLETION

    //是否是听力
    val isListeningQuestion: Boolean
        get() = questionType == QUESTION_TYPE_LISTENING

    //解析媒体是否为视频
    val analysisMediaIsVideo: Boolean
        get() = analysisMediaInfo.mediaType == "1"

    val isCollected: Boolean
        get() = isCollect == 1

    //我的答案
    val myAnswer: ArrayList<String>
        get() = userAnswer ?: arrayListOf<String>().also { userAnswer = it }

    //我的文字回答
    var essayAnswer: String
        set(answer) {
            // Replaces every stored entry with this one text, so the essay answer always sits at
            // index 0, where the getter reads it back.
            myAnswer.clear()
            myAnswer.add(answer)
        }
        get() = if (userAnswer.isNullOrEmpty()) {
        ""
    } else {
        userAnswer?.get(0) ?: ""
    }

    fun addAnswer(optionIndex: String) {
        // Appends in call order. For non-completion types, order does not affect answerResult,
        // which checks membership only.
        myAnswer.add(optionIndex)
    }

    /**
     * Pads with empty blanks when index is at or past the end, so filling blanks out of order
     * keeps each answer at its own position: setting index 2 on an empty list stores it at 2.
     */
    fun setCompletionAnswer(index:Int,answer: String){
        // A negative index skips the padding loop, and the assignment below then throws.
        while(index>=myAnswer.size){
            myAnswer.add("")
        }
        myAnswer[index] = answer
    }

    fun changeAnswer(optionIndex: String) {
        // Clearing first keeps the answer to exactly one entry, as single choice and judge
        // questions expect.
        myAnswer.clear()
        myAnswer.add(optionIndex)
    }

    fun removeAnswer(optionIndex: String) {
        // Works on userAnswer directly, so when no list exists yet, nothing is created and the
        // call does nothing.
        userAnswer?.remove(optionIndex)
    }

    fun hasAnswered(): Boolean = if (isEssayQuestion){
        // An essay counts as answered if either the text list or the image list has at least one
        // non-empty entry.
        userAnswer?.firstOrNull { it.isNotEmpty() } != null
                || userAnswerImg?.firstOrNull { it.isNotEmpty() } != null

    }else {
        if (userAnswer.isNullOrEmpty()) {
            false
        } else {
            // A list that holds only empty strings, such as padding from setCompletionAnswer,
            // counts as unanswered.
            userAnswer?.firstOrNull { it.isNotEmpty() } != null
        }
    }
    /**
     * 判断题目答的对不对
     * 0 未作答
     * 1 错误
     * 2 部分正确
     * 3 正确
     */
    val answerResult: Int
        get() {
        // Essays are never compared with correctAnswer. Any answer grades as 3.
        if (isEssayQuestion) {
            return if (!hasAnswered()) {
                0
            } else {
                3
            }
        }
        else {
            if (userAnswer.isNullOrEmpty()) {
                return 0
            } else{
                //判断完型填空
                if (isCompletionQuestion){
                    // Compares position by position. For example, with correct ["a","b","c"] and
                    // mine ["a","","x"], blankCount is 1 and correctCount is 1, so the result is
                    // 2. All blanks gives 0. Matching all three gives 3.
                    var blankCount = 0
                    var correctCount = 0
                    myAnswer.forEachIndexed { index, s ->
                        if (s.isEmpty())
                            blankCount++
                        if (s == correctAnswer.getOrNull(index))
                            correctCount++
                    }
                    if (blankCount == myAnswer.size){
                        return 0
                    }

                    if (correctCount == 0){
                        return 1
                    } else if (correctCount != correctAnswer.size){
                        return 2
                    }else{
                        return 3
                    }
                }else{
                    //作答数多于标准答案数即为错误
                    val completeCount = userAnswer?.size ?: 0
                    // For example, three picks against two standard answers grade 1 before any
                    // option is checked.
                    if (completeCount > (standardAnswer?.size ?: 0)) {
                        return 1
                    }
                    val errorOption = myAnswer.firstOrNull { !correctAnswer.contains(it) }
                    // With correct [A,C]: mine [C,A] has equal size and no wrong option, so it
                    // grades 3. Mine [A] is a subset of smaller size, so it grades 2. Mine [A,B]
                    // contains B, so it grades 1.
                    return if (myAnswer.size == correctAnswer.size) {
                        //这里答案只有在完全正确的情况下才相同
                        if (errorOption == null) {
                            3
                        } else {
                            1
                        }
                    } else {
                        if (errorOption == null) {
                            2
                        } else {
                            1
                        }
                    }
                }

            }
        }
    }

    //解析视频信息错误提示
    var mediaErrorMsg: String? = null

    //是不是引导页
    var isIntroduce = false

    //底部面板状态，默认为 6
    var bottomSheetState = 6

    var typeIntroduce = ""

    /**
     * These are the questionType codes used by the is* getters. The QUESTION_LAYOUT_TYPE values
     * are a separate scale that this class never reads.
     */
    companion object {
        const val QUESTION_TYPE_BLANK = 0
        const val QUESTION_TYPE_SINGLE_CHOICE = 1
        const val QUESTION_TYPE_MULTI_CHOICE = 2
        const val QUESTION_TYPE_JUDGE = 3
        const val QUESTION_TYPE_ESSAY = 4//问答题
        const val QUESTION_TYPE_LISTENING = 6//视听说
        const val QUESTION_TYPE_READING_COMPREHENSION = 7//阅读理解
        const val QUESTION_TYPE_CLOSE_TEST = 8//完型填空
        const val QUESTION_TYPE_COMPLETION = 9//完型题
        const val QUESTION_TYPE_INTRODUCE = -1
        const val QUESTION_LAYOUT_TYPE_CHOICE = 1//单选，判断，多选
        const val QUESTION_LAYOUT_TYPE_ESSAY = 2//简答等文字回答
        const val QUESTION_LAYOUT_TYPE_COMPLETION = 3//完型回答调整
    }
}
