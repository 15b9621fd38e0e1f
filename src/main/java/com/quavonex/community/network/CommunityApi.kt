/*
 * Declares the community backend as a Retrofit service. Every endpoint is a POST, yet all but
 * publishPost send their arguments as URL query parameters. Each method returns an RxJava
 * Observable that performs the request when subscribed. Paged lists share the current/size pair:
 * current is the page index and size defaults to 20. Kotlin default arguments are filled in at the
 * Kotlin call site, so Java callers must pass every value.
 */
package com.quavonex.community.network

import com.quavonex.common.network.model.ResponseResult
import com.quavonex.community.network.model.CircleDetailResult
import com.quavonex.community.network.model.CircleListResult
import com.quavonex.community.network.model.CommentDetailResult
import com.quavonex.community.network.model.CommentListResult
import com.quavonex.community.network.model.CommunityMessageListResult
import com.quavonex.community.network.model.CommunityUserInfo
import com.quavonex.community.network.model.FansListResult
import com.quavonex.community.network.model.HomeDataResult
import com.quavonex.community.network.model.PostDetailResult
import com.quavonex.community.network.model.PostListResult
import com.quavonex.community.network.model.SharePostData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface CommunityApi {
    /**
     * Default sort is 0 here but 1 in the keyword overload. Both use the same path, so only the
     * parameters sent tell them apart.
     */
    @POST("circle/getCircleList")
    fun getCircleList(
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20,
        @Query("sort") sortType: Int = 0
    ): Observable<ResponseResult<CircleListResult>>

    @POST("circle/getCircleList")
    fun getCircleList(
        @Query("keyword") keyword: String?,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20,
        @Query("sort") sortType: Int = 1
    ): Observable<ResponseResult<CircleListResult>>

    /**
     * Returns the top-level comments of a post; replies under one comment come from getReplyList.
     */
    @POST("circle/getLetterPostCommentListByPostId")
    fun getCommentList(
        @Query("postId") postId: Int,
        @Query("sort") sortType: Int,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<CommentListResult>>

    @POST("circle/getMineMessage")
    fun getCommunityMessage(
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<CommunityMessageListResult>>

    /**
     * All ids travel in one string parameter, which the caller builds.
     */
    @POST("circle/readMessage")
    fun clearBadge(@Query("messageIds") messageIds: String): Observable<ResponseResult<Any>>

    @POST("circle/getCircleIndex")
    fun getCircleHome(
        @Query("isAttention") isAttention: Int,
        @Query("sort") sortType: Int,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<HomeDataResult>>

    @POST("circle/getLetterPostByCircle")
    fun getCircleDetail(
        @Query("circleId") circleId: Int,
        @Query("sort") sortType: Int,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<CircleDetailResult>>

    /**
     * state defaults to 1, so a call with only circleId sends state=1.
     */
    @POST("circle/attentionCircle")
    fun changeCircleFollowState(
        @Query("circleId") circleId: Int,
        @Query("state") state: Int = 1
    ): Observable<ResponseResult<Any>>

    @POST("circle/getLetterPostInfo")
    fun getPostDetail(@Query("id") postId: Int): Observable<ResponseResult<PostDetailResult>>

    @POST("circle/getLetterPostCommentListByParentId")
    fun getReplyList(
        @Query("commentId") commentId: Int,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<CommentListResult>>

    /**
     * JvmSuppressWildcards keeps the parameter type as a plain Map<String, Object> on the JVM, so
     * the converter sees no wildcard. This is the only endpoint with a request body.
     */
    @POST("circle/saveLetterPost")
    fun publishPost(@Body params: @JvmSuppressWildcards Map<String, Any>): Observable<ResponseResult<Any>>

    /**
     * circleId defaults to null and is then omitted from the query. unThumbsUp takes the same
     * three values.
     */
    @POST("circle/likeCircle")
    fun thumbsUp(
        @Query("itemId") itemId: Int,
        @Query("likeType") likeType: Int,
        @Query("circleId") circleId: Int? = null
    ): Observable<ResponseResult<Any>>

    @POST("circle/unLikeCircle")
    fun unThumbsUp(
        @Query("itemId") itemId: Int,
        @Query("likeType") likeType: Int,
        @Query("circleId") circleId: Int? = null
    ): Observable<ResponseResult<Any>>

    /**
     * Follow here and block in changeBlockState both take the target user id and a numeric state
     * chosen by the caller.
     */
    @POST("circle/concernUser")
    fun changeFollowState(
        @Query("concernUserId") userId: Int,
        @Query("concernStatus") state: Int
    ): Observable<ResponseResult<Any>>

    /**
     * Fans, followed users and the block list all decode into FansListResult.
     */
    @POST("circle/getMineFans")
    fun getFansList(
        @Query("userId") userId: Int,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<FansListResult>>

    @POST("circle/getMineConcern")
    fun getFollowedList(
        @Query("userId") userId: Int,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<FansListResult>>

    @POST("circle/getLetterPostCommentInfoById")
    fun getCommentDetail(@Query("commentId") commentId: Int): Observable<ResponseResult<CommentDetailResult>>

    @POST("circle/sendComment")
    fun comment(
        @Query("dynamicId") postId: Int,
        @Query("content") content: String
    ): Observable<ResponseResult<Any>>

    /**
     * Like comment, plus replyCommentId naming the comment being answered.
     */
    @POST("circle/replyComment")
    fun replyComment(
        @Query("dynamicId") postId: Int,
        @Query("replyCommentId") targetId: Int,
        @Query("content") content: String
    ): Observable<ResponseResult<Any>>

    @POST("circle/getMine")
    fun getUserInfo(@Query("userId") userId: Int): Observable<ResponseResult<CommunityUserInfo>>

    @POST("circle/deletePostById")
    fun deletePost(@Query("postId") postId: Int): Observable<ResponseResult<Any>>


    @POST("circle/getMineBlackList")
    fun getBlockList(
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<FansListResult>>

    @POST("circle/doBlack")
    fun changeBlockState(
        @Query("blackUserId") userId: Int,
        @Query("blackStatus") state: Int
    ): Observable<ResponseResult<Any>>

    @POST("circle/deleteComment")
    fun deleteReply(
        @Query("commentId") commentId: Int,
    ): Observable<ResponseResult<Any>>

    /**
     * Searches posts by keyword. Unlike getCircleList's keyword, this one is non-null and always
     * sent.
     */
    @POST("circle/getPostListByKeyword")
    fun getPostList(
        @Query("keyword") keyword: String,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<PostListResult>>

    /**
     * Forwards an existing post by its id, with the user's added text.
     */
    @POST("circle/forwardDynamic")
    fun forwardPost(
        @Query("dynamicId") dynamicId: Int,
        @Query("content") content: String
    ): Observable<ResponseResult<Any>>

    /**
     * userId is nullable, and a null leaves it out of the query.
     */
    @POST("circle/getMinePost")
    fun getUserPostList(
        @Query("userId") userId: Int?,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): Observable<ResponseResult<PostListResult>>

    @POST("circle/shareDynamic")
    fun getSharePostData(@Query("dynamicId") postId: Int): Observable<ResponseResult<SharePostData>>

    /**
     * The result payload is a single Int rather than a list.
     */
    @POST("circle/getUnreadMessage")
    fun getBadge(): Observable<ResponseResult<Int>>
}
