/*
 * Declares the group-buy REST calls as a Retrofit interface. Every method is a POST that carries
 * its arguments as query parameters and returns an RxJava Observable of a ResponseResult wrapper.
 * Detail, page list, share link and group check are lookups keyed by group or campaign.
 * initiateGroupBuy and joinGroupBuy both hit the settlement endpoint, and submitGroupBuyOrder
 * creates the order carrying the group scale and joinId.
 */
package com.quavonex.groupbuy.network

import com.quavonex.common.network.model.ResponseResult
import com.quavonex.groupbuy.network.model.GroupBuyDetail
import com.quavonex.groupbuy.network.model.GroupBuyListResult
import com.quavonex.groupbuy.network.model.GroupBuyOrder
import com.quavonex.common.network.model.CourseShareLink as ShareLink
import com.quavonex.purchase.ui.cart.settlement.CourseOrder
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface GroupBuyApi {

    /**
     * 获取课程拼购详情
     *
     * @param orderId 商品所对应订单编号
     * @param groupId 拼购 ID
     */
    @POST("marketingCampaign/getGroupPurchaseDetails")
    fun getCourseGroupBuyDetail(@Query("orderId") orderId: Int?,
                                @Query("groupId") groupId: Int?): Observable<ResponseResult<GroupBuyDetail>>

    /**
     * Pages through the groups of one campaign; pageIndex goes out as current and pageSize as
     * size.
     */
    @POST("marketingCampaign/getGroupPurchasePage")
    fun getCourseGroupList(@Query("campaignId") campaignId: Int,
                           @Query("current") pageIndex: Int,
                           @Query("size") pageSize: Int) : Observable<ResponseResult<GroupBuyListResult>>

    /**
     * 字段解析
     * type:商品类型
     * joinId:拼购Id(参与拼购时传)
     * groupCondition:几人拼购(创建拼购时传)
     */
    @POST("coursePack/orderAndSettlement")
    fun initiateGroupBuy(@Query("id") id: Int,
                         @Query("groupCondition") groupScale: Int,
                         @Query("type") type: Int,
                         @Query("joinId") groupId: Int = 0,
                         @Query("buyType") buyType: Int = 1): Observable<ResponseResult<GroupBuyOrder>>


    /**
     * Uses the same endpoint as initiateGroupBuy, but here joinId is required; both send buyType 1
     * unless the caller passes another value.
     */
    @POST("coursePack/orderAndSettlement")
    fun joinGroupBuy(@Query("id") id: Int,
                     @Query("type") type: Int,
                     @Query("joinId") groupId: Int,
                     @Query("groupCondition") groupScale: Int,
                     @Query("buyType") buyType: Int = 1): Observable<ResponseResult<GroupBuyOrder>>

    /**
     * 提交拼购课程订单
     *
     * @param campaignIds 促销活动Id，多个Id逗号隔开
     */
    @POST("myOrder/creatOrder")
    fun submitGroupBuyOrder(@Query("itemId") itemId: Int,
                     @Query("inte") inte: Int,
                     @Query("price") price: String?,
                     @Query("commodityPrices") commodityPrices: String?,
                     @Query("isAnonymous") isAnonymous: Int,
                     @Query("campaignIds") campaignIds: String?,
                     @Query("reductionPrice") reductionPrice: Double,
                     @Query("groupCondition") groupScale: Int,
                     @Query("joinId") joinId: Int,
                     @Query("orderUserInfo") orderUserInfo: String?,
                     @Query("receiveAddressId") receiveAddressId: Int?,
                     @Query("buyType") buyType: Int = 11): Observable<ResponseResult<CourseOrder>>

    @POST("marketingCampaign/getGroupShareUrl")
    fun getGroupBuyShareLink(@Query("groupId") groupId: Int?): Observable<ResponseResult<ShareLink>>

    /**
     * The response body is typed Any?, so callers can rely only on the ResponseResult wrapper
     * itself.
     */
    @POST("shopping/newGroupFrom")
    fun checkGroupBuy(@Query("groupId") groupId: Int?): Observable<ResponseResult<Any?>>

}
