/*
 * Declares the Retrofit endpoints of the question bank. Each one returns an RxJava Observable
 * wrapping a ResponseResult envelope, and Network creates the proxy that implements them. Two
 * families share the interface. The questionBank and dailyTask endpoints are keyed by catalog,
 * mode, record and task ids, while the older exercise endpoints are keyed by project, node, node
 * type and search type. The saveQuestionAnswer call returns an AnswerResultBean carrying a
 * recordId, and submitQuestionAnswer and the list calls take a recordId, so a record obtained from
 * one call feeds the next. Overloaded names such as getQuestionList, submitQuestionAnswer and
 * changeCollectStatus are told apart only by their parameter lists.
 */
package com.quavonex.edu.questionbank.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.edu.questionbank.network.model.AnswerResultBean;
import com.quavonex.edu.questionbank.network.model.CatalogListResult;
import com.quavonex.edu.questionbank.network.model.ModePurchasedInfo;
import com.quavonex.edu.questionbank.network.model.MyCategory;
import com.quavonex.edu.questionbank.network.model.PracticeOverview;
import com.quavonex.edu.questionbank.network.model.ProjectCategory;
import com.quavonex.edu.questionbank.network.model.PurchasedState;
import com.quavonex.edu.questionbank.network.model.QuestionBankModule;
import com.quavonex.edu.questionbank.network.model.QuestionListResultNew;
import com.quavonex.edu.questionbank.network.model.QuestionVideoInfo;
import com.quavonex.edu.questionbank.network.model.RecentPracticeRecord;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QuestionApi {

    // 查询题库模块
    @POST("questionBank/getQuestionBankMode")
    Observable<ResponseResult<List<QuestionBankModule>>> getQuestionBankModule(@Query("classification") int classification);

    // 查询目录
    @POST("questionBank/getQuestionCatalog")
    Observable<ResponseResult<CatalogListResult>> getQuestionCatalog(@Query("modeId") int modeId);

    // 获取最近几次的练习记录
    @POST("questionBank/getRecentRecord")
    Observable<ResponseResult<List<RecentPracticeRecord>>> getRecentPracticeRecords(
            @Query("classification") int classification);

    /**
     * Sends the exam id under the query key classification, the same key the module and
     * recent-record calls use. The returned counts let PracticeOverview compute a progress
     * percentage.
     */
    @POST("questionBank/getQuestionStatisticsInfo")
    Observable<ResponseResult<PracticeOverview>> getPracticeOverviewNew(@Query("classification") int examId);

    // 错题列表
    @GET("questionBank/getErrorCatalog")
    Observable<ResponseResult<CatalogListResult>> getWrongQuestionCatalog(@Query("modeId") int modeId);

    // 收藏列表-目录
    @GET("questionBank/getCollectCatalog")
    Observable<ResponseResult<CatalogListResult>> getCollectQuestionCatalog(@Query("modeId") int modeId);

    // 答题记录-目录
    @GET("questionBank/getRecordCatalog")
    Observable<ResponseResult<CatalogListResult>> getPracticeRecordQuestionCatalog(@Query("modeId") int modeId);

    // 提交题目答案
    @POST("questionBank/submitUserAnswer")
    Observable<ResponseResult<Object>> submitQuestionAnswer(
            @Query("catalogId") int catalogId,
            @Query("recordId") int recordId);

    // 获取题目列表
    @GET("questionBank/getQuestionInfo")
    Observable<ResponseResult<QuestionListResultNew>> getQuestionList(
            @Query("catalogId") String catalogId,
            @Query("modeId") int modeId,
            @Query("recordId") int recordId,
            @Query("isReset") int isReset,
            @Query("catchUserAnswer") int catchUserAnswer,
            @Query("current") Integer offset,
            @Query("size") Integer limit);

    // 获取错题列表
    @GET("questionBank/getErrorQuestion")
    Observable<ResponseResult<QuestionListResultNew>> getWrongQuestionList(
            @Query("catalogId") int catalogId,
            @Query("modeId") int modeId,
            @Query("recordId") int recordId,
            @Query("current") Integer offset,
            @Query("size") Integer limit);

    // 获取收藏列表
    @GET("questionBank/getCollectQuestion")
    Observable<ResponseResult<QuestionListResultNew>> getCollectQuestionList(
            @Query("catalogId") int catalogId,
            @Query("modeId") int modeId,
            @Query("recordId") int recordId,
            @Query("current") Integer offset,
            @Query("size") Integer limit);

    // 获取答题记录列表
    @GET("questionBank/getRecordQuestion")
    Observable<ResponseResult<QuestionListResultNew>> getPracticeRecordQuestionList(
            @Query("catalogId") int catalogId,
            @Query("modeId") int modeId,
            @Query("recordId") int recordId,
            @Query("current") Integer offset,
            @Query("size") Integer limit);

    // 记录题目答案
    @FormUrlEncoded
    @POST("questionBank/saveUserAnswer")
    Observable<ResponseResult<AnswerResultBean>> saveQuestionAnswer(
            @Query("catalogId") int catalogId,
            @Query("recordId") int recordId,
            @Field("userAnswer") String answers,
            @Query("duration") String duration);

    /**
     * Asks the authority endpoint whether the user owns goods bizId of the given type. The answer
     * is read through PurchasedState.hasPurchased, which is true only for a flag of 1. This call
     * sits under the authority path rather than questionBank.
     */
    @GET("authority/hasAuthority")
    Observable<ResponseResult<PurchasedState>> checkPurchasedState(@Query("bizId") int goodsId,
                                                                   @Query("type") int goodsType);

    // 收藏题目
    @GET("questionBank/changeCollecStatus")
    Observable<ResponseResult<Object>> changeCollectStatus(@Query("catalogId") int catalogId,
                                                           @Query("questionId") int questionId,
                                                           @Query("status") int status);

    // 删除错题
    @GET("questionBank/changeErrorStatus")
    Observable<ResponseResult<Object>> removeWrong(@Query("catalogId") int catalogId,
                                                   @Query("questionId") int questionId,
                                                   @Query("status") int status);

    // 获取题目错误类型
    @GET("questionBank/getQuestionErrType")
    Observable<ResponseResult<List<String>>> loadQuestionReportTag();

    // 提交题目错误类型
    @GET("questionBank/submitQuestionErrInfo")
    Observable<ResponseResult<Object>> reportQuestionTag(@Query("questionId") int questionId,
                                                         @Query("catalogId") int catalogId,
                                                         @Query("content") String reportContent,
                                                         @Query("errType") String errorTag);

    // 检测章节练习目录是否购买
    @GET("questionBank/getQuestionMode")
    Observable<ResponseResult<ModePurchasedInfo>> checkChapterPurchasedState(@Query("modeId") int modeId);

    /**
     * Saves the answers of a daily task. The answer string goes in the form body under
     * recordDetail rather than userAnswer, and the task id stays in the query. It returns the same
     * AnswerResultBean counts as the question bank save.
     */
    @FormUrlEncoded
    @POST("dailyTask/saveUserAnswer")
    Observable<ResponseResult<AnswerResultBean>> saveTaskQuestionAnswer(@Query("taskId") int taskId,
                                                                        @Field("recordDetail") String answers);

    /**
     * Pages the questions of one daily task. The current and size arguments are boxed Integers,
     * and Retrofit leaves out any query parameter whose value is null, so passing null for both
     * sends the request without paging parameters. This holds for every list call here that takes
     * offset and limit.
     */
    @GET("dailyTask/getQuestionInfoByTaskId")
    Observable<ResponseResult<QuestionListResultNew>> getTaskQuestionList(@Query("taskId") int taskId,
                                                                          @Query("current") Integer offset,
                                                                          @Query("size") Integer limit);

    /**
     * Submits a daily task using only its id as a query parameter. It carries no answers, so
     * answers reach the server only through saveTaskQuestionAnswer.
     */
    @POST("dailyTask/submitUserAnswer")
    Observable<ResponseResult<Object>> submitTaskQuestionAnswer(@Query("taskId") int taskId);

    /**
     * Fetches the current user's category record under the mine path and takes no parameters.
     */
    @GET("mine/getUserAdditionByUser")
    Observable<ResponseResult<MyCategory>> getExamInfo();

    /**
     * A POST with neither body nor query parameters that returns the whole list of ProjectCategory
     * entries.
     */
    @POST("commonData/getProfessionList")
    Observable<ResponseResult<List<ProjectCategory>>> getProjectList();

    /**
     * Looks up the media of one question by its question id and a vid string. The type integer is
     * passed through unchanged.
     */
    @GET("questionBank/getQuestionMediaByPolyv")
    Observable<ResponseResult<QuestionVideoInfo>> loadQuestionVideoInfo(@Query("questionId") int questionId,
                                                                        @Query("vid") String vid,
                                                                        @Query("type") int type);

    // 旧版题库：练习概况、做题与收藏记录、答题模式
    @GET("exercise/getPracticeOverview")
    Observable<ResponseResult<com.quavonex.edu.questionbank.PracticeOverview>> getPracticeOverview(@Query("projectId") int projectId);

    /**
     * Takes the same projectId as getPracticeOverview but returns an OverviewResult, so the older
     * bank's summary comes from two separate requests.
     */
    @GET("exercise/getPracticeRecord")
    Observable<ResponseResult<OverviewResult>> getPracticeRecord(@Query("projectId") int projectId);

    // 旧版题库：某答题模式的目录（错题、收藏按 searchType 筛选）
    @GET("exercise/getNodePage")
    Observable<ResponseResult<CatalogNodeResult>> getNodePageForExercise(@Query("projectId") int projectId,
                                                                        @Query("searchType") int searchType,
                                                                        @Query("nodeType") int nodeType);

    // 旧版题库：题目列表
    @GET("exercise/getQuestionList")
    Observable<ResponseResult<QuestionResult>> getQuestionList(@Query("projectId") int projectId,
                                                               @Query("searchType") int searchType,
                                                               @Query("nodeType") int nodeType,
                                                               @Query("nodeId") int nodeId,
                                                               @Query("nodeIds") String nodeIds,
                                                               @Query("recordId") int recordId,
                                                               @Query("isReset") int isReset,
                                                               @Query("isAnalysis") int isAnalysis,
                                                               @Query("questionLimit") int questionLimit);

    // 旧版题库：保存（isSubmit 0）或交卷（isSubmit 1）
    @FormUrlEncoded
    @POST("exercise/submitAnswer")
    Observable<ResponseResult<com.quavonex.edu.questionbank.answer.AnswerResultBean>> submitQuestionAnswer(
            @Query("projectId") int projectId,
            @Field("userAnswer") String answers,
            @Query("nodeId") int nodeId,
            @Query("duration") String duration,
            @Query("isSubmit") int isSubmit,
            @Query("nodeType") int nodeType);

    // 旧版题库：收藏（type 1）
    @GET("exercise/changeStatus")
    Observable<ResponseResult<Object>> changeCollectStatus(@Query("projectId") int projectId,
                                                           @Query("status") int status,
                                                           @Query("questionId") int questionId,
                                                           @Query("nodeId") int nodeId,
                                                           @Query("nodeType") int nodeType,
                                                           @Query("type") int type);

    // 旧版题库：移出错题（type 2）
    @GET("exercise/changeStatus")
    Observable<ResponseResult<Object>> removeFromWrongCollected(@Query("projectId") int projectId,
                                                                @Query("status") int status,
                                                                @Query("questionId") int questionId,
                                                                @Query("nodeId") int nodeId,
                                                                @Query("nodeType") int nodeType,
                                                                @Query("type") int type);
}
