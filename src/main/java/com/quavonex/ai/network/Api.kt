/*
 * Declares the Retrofit suspend endpoints of the AI service, covering login and user setup,
 * subjects and chat history, a streamed multipart chat call, exam papers, scores, learning paths
 * and uploads. Most calls post a JSON map body and get an AiResponse envelope back. login and
 * addUser return AiResult instead, and getMyCourseList is a paged GET that returns the shared
 * ResponseResult type.
 */
package com.quavonex.ai.network

import com.quavonex.ai.Config
import com.quavonex.ai.network.model.AiChatConfig
import com.quavonex.ai.network.model.AiChatMessage
import com.quavonex.ai.network.model.AiHistory
import com.quavonex.ai.network.model.AiSubject
import com.quavonex.ai.network.model.CatalogListResult
import com.quavonex.ai.network.model.DepartmentResult
import com.quavonex.ai.network.model.LearningPath
import com.quavonex.ai.network.model.PracticeChapterNode
import com.quavonex.ai.network.model.QuestionListResultNew
import com.quavonex.ai.network.model.ScoreData
import com.quavonex.ai.network.model.UploadResult
import com.quavonex.ai.network.model.UserCourse
import com.quavonex.common.network.model.ResponseResult

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Kotlin would otherwise write types such as Map<String, Any> as wildcard types, and Retrofit
 * rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface Api {

    /**
     * Returns AiResult, whose token field carries the session token, rather than the AiResponse
     * envelope.
     */
    @POST("auth/login")
    suspend fun login(@Body params: Map<String, Any>): AiResult

    /**
     * The caller passes the Authorization header value for this call explicitly.
     */
    @POST("users/third_system_addUser")
    suspend fun addUser(@Header("Authorization") token: String, @Body params: Map<String, Any>): AiResult

    @POST("users/updateUser")
    suspend fun updateDepartment(@Body params: Map<String, Any>): AiResponse<Any?>

    @POST("permission/list_departments")
    suspend fun getDepartmentList(@Body params: Map<String, Any>): AiResponse<DepartmentResult>

    @POST("knowledge_base/validation_knowledge_base_token")
    suspend fun getAiChatConfig(@Body params: Map<String, Any>): AiResponse<AiChatConfig?>

    @POST("chat/chatbot_simple_list")
    suspend fun getSubjectList(@Body params: Map<String, Any>): AiResponse<List<AiSubject>>

    @POST("chat/history")
    suspend fun getChatHistory(@Body params: Map<String, Any>): AiResponse<List<AiHistory>>

    /**
     * Both the list and its items may be null, so callers must check each.
     */
    @POST("chat/detail")
    suspend fun getMessageList(@Body params: Map<String, Any>): AiResponse<List<AiChatMessage?>?>

    @POST("chat/delete_history")
    suspend fun deleteChatHistory(@Body params: Map<String, Any>): AiResponse<Any?>

    /**
     * current is the page index and size the page length, both sent as query parameters.
     */
    @GET("coursePack/getMyCourse")
    suspend fun getMyCourseList(
        @Query("current") pageIndex: Int,
        @Query("size") size: Int
    ): ResponseResult<List<UserCourse?>?>

    @Multipart
    @Streaming
    @POST("knowledge/search_question_vlm_v1")
    suspend fun streamChatCompletion(
        @Header("Authorization") token: String,
        @Query("query") query: String,
        @Query("chatbot_id") botId: Int?,
        @Query("parent_message_id") conversationId: String?,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Query("client_id") clientId: String = Config.clientId
    ): Response<ResponseBody>

    @POST("education/get_exam_papers")
    suspend fun getPaperCatalog(@Body params: Map<String, Any>): AiResponse<CatalogListResult?>

    @POST("education/get_knowledge_base_exam_papers")
    suspend fun getPracticeCatalog(@Body params: Map<String, Any>): AiResponse<List<PracticeChapterNode?>?>

    @POST("education/get_exam_paper_detail")
    suspend fun getQuestionList(@Body params: Map<String, Any>): AiResponse<QuestionListResultNew?>

    @POST("education/submit_exam_answer")
    suspend fun submitQuestionAnswer(@Body params: Map<String, Any>): AiResponse<Any?>

    @POST("education/get_user_average_scores_by_date")
    suspend fun getScoreList(@Body params: Map<String, Any>): AiResponse<List<ScoreData?>?>

    @POST("education/get_ai_path_planning")
    suspend fun getLearningPath(@Body params: Map<String, Any>): AiResponse<LearningPath?>

    /**
     * Multipart upload in which each map entry becomes one form part named by its key.
     */
    @Multipart
    @POST("common/upload_document")
    suspend fun uploadFile(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): AiResponse<UploadResult?>
}
