/*
 * Declares the Retrofit endpoints of the examination module. Each call returns an RxJava
 * Observable of ResponseResult wrapping the parsed model, and no request is sent until that
 * Observable is subscribed. Paper ids go in as the paperId query, and subject selections go in as
 * the modes query string.
 */
package com.quavonex.examination.network

import com.quavonex.common.network.model.ResponseResult
import com.quavonex.edu.questionbank.network.model.AnswerResultBean
import com.quavonex.examination.network.model.CollectedExam
import com.quavonex.examination.network.model.ExamProjectChild
import com.quavonex.examination.network.model.ExamQuestionResult
import com.quavonex.examination.network.model.ExamRankResult
import com.quavonex.examination.network.model.ExamResultResult
import com.quavonex.examination.network.model.ExamSubmitResult
import com.quavonex.examination.network.model.ExaminationResult
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface ExaminationApi {
    @POST("questionPaper/getPaperMajorTree")
    fun getExamSubject(): Observable<ResponseResult<List<ExamProjectChild>>>

    /**
     * type is passed through unchanged; subjectIds is a single string, so several subjects must
     * arrive already combined in it.
     */
    @POST("questionPaper/getPaperList")
    fun getSubjectExam(
        @Query("type") type: Int,
        @Query("modes") subjectIds: String
    ): Observable<ResponseResult<ExaminationResult>>

    @POST("questionPaper/getPaperCollectList")
    fun getCollectedExam(
        @Query("modes") subjectIds: String
    ): Observable<ResponseResult<List<CollectedExam>>>

    @POST("questionPaper/getPaperCollectQuestion")
    fun getCollectedQuestionList(@Query("paperId") examId: Int): Observable<ResponseResult<ExamQuestionResult>>

    @POST("questionPaper/getWaitPaperQuestion")
    fun getQuestionList(@Query("paperId") examId: Int): Observable<ResponseResult<ExamQuestionResult>>

    @POST("questionPaper/getPaperErrorQuestion")
    fun getErrorQuestionList(@Query("paperId") examId: Int): Observable<ResponseResult<ExamQuestionResult>>

    /**
     * Shares its endpoint with getOverdueExamResult; the same response is parsed here as
     * ExamQuestionResult and there as ExamResultResult.
     */
    @POST("questionPaper/getOverduePaperQuestion")
    fun getOverdueQuestionList(@Query("paperId") examId: Int): Observable<ResponseResult<ExamQuestionResult>>

    /**
     * Shares its endpoint with getExamResult, which parses the same response as ExamResultResult
     * instead.
     */
    @POST("questionPaper/getAlreadyPaperQuestion")
    fun getReviewQuestionList(@Query("paperId") examId: Int): Observable<ResponseResult<ExamQuestionResult>>

    /**
     * Form-encoded: paperId and recordId stay in the URL while userAnswer travels in the request
     * body, and Retrofit needs at least one field there.
     */
    @POST("questionPaper/savePaperAnswer")
    @FormUrlEncoded
    fun saveQuestionAnswer(
        @Query("paperId") examId: Int,
        @Query("recordId") recordId: Int,
        @Field("userAnswer") userAnswer: String
    ): Observable<ResponseResult<AnswerResultBean>>

    @POST("questionPaper/submitPaperAnswer")
    fun submitQuestionAnswer(
        @Query("paperId") examId: Int,
        @Query("recordId") recordId: Int
    ): Observable<ResponseResult<ExamSubmitResult>>

    @POST("questionPaper/getOverduePaperQuestion")
    fun getOverdueExamResult(
        @Query("paperId") examId: Int
    ): Observable<ResponseResult<ExamResultResult>>

    @POST("questionPaper/getAlreadyPaperQuestion")
    fun getExamResult(
        @Query("paperId") examId: Int
    ): Observable<ResponseResult<ExamResultResult>>

    @POST("questionPaper/getPaperRanking")
    fun getExamRank(
        @Query("paperId") examId: Int
    ): Observable<ResponseResult<ExamRankResult>>

    /**
     * The payload is typed Any, so nothing beyond the ResponseResult wrapper is parsed into a
     * model.
     */
    @POST("questionPaper/updateQuestionCollect")
    fun changeCollectStatus(
        @Query("paperId") examId: Int,
        @Query("questionId") questionId: Int,
        @Query("status") status: Int,
    ): Observable<ResponseResult<Any>>

    /**
     * This is the only call here under questionBank rather than questionPaper; it yields a list of
     * tag strings.
     */
    @POST("questionBank/getQuestionErrType")
    fun loadQuestionReportTag(): Observable<ResponseResult<List<String>>>
}
