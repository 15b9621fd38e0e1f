/*
 * Declares the store's HTTP endpoints as a Retrofit interface whose suspend methods each send one
 * request and return the server reply wrapped in ResponseResult. Every argument is bound with
 * @Query, so it travels in the URL query string even on POST, and Retrofit leaves out any
 * parameter whose value is null. Several paths are reached by more than one method with different
 * parameter sets, so the server tells those calls apart only by which keys arrive. Settlement
 * calls return PreOrder or GroupBuyOrder, submission calls return Order, and the payment and
 * repurchase calls are keyed by a tradeNo string.
 */
package com.quavonex.store.network

import com.quavonex.common.network.model.ResponseResult
import com.quavonex.store.getMajorId
import com.quavonex.store.network.model.AfterSaleListResult
import com.quavonex.store.network.model.AfterSaleOrder
import com.quavonex.store.network.model.CartListResult
import com.quavonex.store.network.model.CouponItem
import com.quavonex.store.network.model.CouponListResult
import com.quavonex.store.network.model.CourseInfo
import com.quavonex.store.network.model.GoodsCommentResult
import com.quavonex.store.network.model.GoodsDetail
import com.quavonex.store.network.model.GoodsListResult
import com.quavonex.store.network.model.GoodsSection
import com.quavonex.store.network.model.GoodsSkuResult
import com.quavonex.store.network.model.GroupBuyDetail
import com.quavonex.store.network.model.GroupBuyListResult
import com.quavonex.store.network.model.GroupBuyOrder
import com.quavonex.store.network.model.Order
import com.quavonex.store.network.model.OrderDetail
import com.quavonex.store.network.model.OrderListResult
import com.quavonex.store.network.model.PersonalCenterData
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.PurchasedState
import com.quavonex.store.network.model.ShareLink
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.BannerItem
import com.quavonex.store.ui.MajorListItem
import com.quavonex.store.ui.collected.CollectedGoodsResult
import com.quavonex.store.ui.coupon.goods.CouponGoodsItem
import com.quavonex.store.ui.order.address.create.ProvinceItem
import com.quavonex.store.ui.order.pay.PayOrder
import com.quavonex.store.ui.order.pay.Settlement

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paging uses two naming schemes depending on the endpoint, pageNum/pageSize or current/size, so a
 * new list call must copy the keys of the endpoint it targets; every paged method here defaults
 * the page size to 20.
 */
interface StoreApi {

    @POST("mallOrderAndSettlement/cancelOrderById")
    suspend fun cancelOrder(
        @Query("orderId") orderId: Int
    ): ResponseResult<Any>

    /**
     * The Kotlin parameter pageIndex is sent under the key pageNum, and pageSize stays at 20
     * unless the caller passes another value.
     */
    @POST("mallIndex/getCommodityInfoList")
    suspend fun getGoodsList(
        @Query("pageNum") pageIndex: Int,
        @Query("name") name: String = "",
        @Query("pageSize") pageSize: Int = 20
    ): ResponseResult<GoodsListResult>

    /**
     * majorId is sent as classificationId, and clientType is sent as 1 unless the caller overrides
     * it.
     */
    @POST("mallIndex/getIndexCommodityInfo")
    suspend fun getGoodsSectionList(
        @Query("classificationId") majorId: Int,
        @Query("clientType") clientType: Int = 1
    ): ResponseResult<List<GoodsSection>>

    /**
     * The default for id is a Kotlin default expression, so getMajorId() runs again on every call
     * that omits it, not once for the interface.
     */
    @POST("mallMarketingCoupon/getCouponCommodityList")
    suspend fun getCouponGoods(
        @Query("couponId") couponId: Int,
        @Query("majorId") id: Int = getMajorId()
    ): ResponseResult<List<CouponGoodsItem>>

    /**
     * The coupon id goes out under the plain key id, unlike getCouponGoods, which names it
     * couponId.
     */
    @POST("mallMarketingCoupon/receiveCoupon")
    suspend fun getCoupon(@Query("id") couponId: Int): ResponseResult<Any>


    @POST("mallReceiveAddress/getAreaList")
    suspend fun getProvince(): ResponseResult<List<ProvinceItem>>

    //<editor-fold desc="Pay">

    @POST("mallOrderAndSettlement/getOrder")
    suspend fun getPayOrder(
        @Query("tradeNo") tradeNo: String,
        @Query("platform") payWay: Int,
        @Query("specifiedChannel") specifiedChannel: String?,
        @Query("hb_fq_num") num: String?,
        @Query("deviceType") deviceType: Int = 0
    ): ResponseResult<PayOrder>

    /**
     * Only the tradeNo is sent here; the other request to mallOrderAndSettlement/getOrder,
     * getPayOrder, also carries the platform and two nullable keys that are dropped from the URL
     * when null.
     */
    @POST("mallOrderAndSettlement/getPayParameters")
    suspend fun getPayData(@Query("tradeNo") tradeNo: String): ResponseResult<Settlement>
    //</editor-fold desc="Pay">

    @POST("mallShoppingCart/addToShoppingCart")
    suspend fun addToCart(
        @Query("goodsId") goodsId: Int,
        @Query("goodsType") goodsType: Int,
        @Query("commodityId") commodityId: Int,
        @Query("num") num: Int,
        @Query("specsId") specsId: Int?,
    ): ResponseResult<Any>

    /**
     * The same path also serves getSelectedPrice, which adds an ids filter; this variant sends no
     * parameters.
     */
    @POST("mallShoppingCart/getShoppingCartList")
    suspend fun getCartList(): ResponseResult<CartListResult>

    /**
     * The reply is a full CartListResult, so the caller gets the updated cart from this call
     * without another getCartList request; a null specsId leaves that key out.
     */
    @POST("mallShoppingCart/updateShoppingCart")
    suspend fun changeCartGoodsInfo(
        @Query("id") cartId: Int,
        @Query("num") num: Int,
        @Query("specsId") specsId: Int?,
    ): ResponseResult<CartListResult>

    /**
     * All cart ids travel in one string value, so any joining of several ids is done by the caller
     * before this call.
     */
    @POST("mallShoppingCart/removeShoppingCart")
    suspend fun deleteCartGoods(@Query("ids") ids: String): ResponseResult<Any>

    /**
     * type and the page are both required here; only size has a default.
     */
    @POST("mallOrderAndSettlement/getOrderListByType")
    suspend fun getOrderList(
        @Query("type") type: Int,
        @Query("current") pageIndex: Int,
        @Query("size") pageSize: Int = 20
    ): ResponseResult<OrderListResult>

    /**
     * The order id is sent under the key id, as in confirmReceipt below.
     */
    @POST("mallOrderAndSettlement/remindConsignor")
    suspend fun remindDelivery(@Query("id") orderId: Int): ResponseResult<Any>

    @POST("mallOrderAndSettlement/confirmReceipt")
    suspend fun confirmReceipt(@Query("id") orderId: Int): ResponseResult<Any>

    /**
     * Keyed by tradeNo rather than numeric order id, and it returns a PreOrder, the same type the
     * settlement calls produce.
     */
    @POST("mallOrderAndSettlement/orderBuyAgain")
    suspend fun purchaseAgain(@Query("tradeNo") tradeNo: String): ResponseResult<PreOrder>

    @POST("mallOrderAndSettlement/getOrderById")
    suspend fun getOrderDetail(@Query("orderId") orderId: Int): ResponseResult<OrderDetail>

    /**
     * Hits the same path as getPayOrder but sends only tradeNo, platform and deviceType, with
     * platform and deviceType defaulting to 0; the body is left untyped as Any.
     */
    @POST("mallOrderAndSettlement/getOrder")
    suspend fun purchase(
        @Query("tradeNo") tradeNo: String,
        @Query("platform") platform: Int = 0,
        @Query("deviceType") deviceType: Int = 0
    ): ResponseResult<Any>

    /**
     * A null receiveAddressId or couponId is omitted from the request, so the server receives no
     * address or coupon key at all.
     */
    @POST("mallShoppingCart/shoppingCartSettlement")
    suspend fun generateCartOrder(
        @Query("ids") ids: String,
        @Query("receiveAddressId") receiveAddressId: Int?,
        @Query("couponRecordId") couponId: Int?
    ): ResponseResult<PreOrder>

    /**
     * Shares the creatOrder path with submitOrder and submitGroupBuyOrder; the defaults send
     * goodsType 10, itemId 0 and num 1, and specsId stays out of the URL because it defaults to
     * null. Prices are passed as strings while point and discount amounts are doubles.
     */
    @POST("mallOrderAndSettlement/creatOrder")
    suspend fun submitCartOrder(
        @Query("shoppingCartIdAndCommodityId") commodityIds: String,
        @Query("receiveAddressId") receiveAddressId: Int?,
        @Query("leaveWord") message: String,
        @Query("inte") pointsAmount: Double,
        @Query("price") price: String,
        @Query("commodityPrices") commodityPrices: String,
        @Query("couponRecordId") couponRecordId: Int?,
        @Query("campaignIds") campaignIds: String,
        @Query("couponDeductionPrice") couponDeductionPrice: Double,
        @Query("reductionPrice") reductionPrice: Double,
        @Query("freight") freight: Double?,
        @Query("goodsType") goodsType: Int = 10,
        @Query("itemId") itemId: Int = 0,
        @Query("num") num: Int = 1,
        @Query("specsId") specsId: Int? = null
    ): ResponseResult<Order>

    /**
     * usePointTag is sent as type and variationId as specsId; a null variationId, address or
     * coupon is dropped from the query.
     */
    @POST("mallOrderAndSettlement/orderAndSettlement")
    suspend fun generateOrder(
        @Query("goodsId") goodsId: Int,
        @Query("goodsType") goodsType: Int,
        @Query("num") goodsCount: Int,
        @Query("specsId") variationId: Int?,
        @Query("type") usePointTag: Int,
        @Query("receiveAddressId") receiveAddressId: Int?,
        @Query("couponRecordId") couponId: Int?
    ): ResponseResult<PreOrder>

    /**
     * Same path as generateOrder with two more keys, joinId and groupCondition; when groupId is
     * null only groupCondition is added, and the reply is parsed as GroupBuyOrder instead of
     * PreOrder.
     */
    @POST("mallOrderAndSettlement/orderAndSettlement")
    suspend fun generateGroupBuyOrder(
        @Query("goodsId") goodsId: Int,
        @Query("goodsType") goodsType: Int,
        @Query("num") goodsCount: Int,
        @Query("specsId") variationId: Int?,
        @Query("type") usePointTag: Int,
        @Query("joinId") groupId: Int?,
        @Query("groupCondition") groupScale: Int,
        @Query("receiveAddressId") receiveAddressId: Int?,
        @Query("couponRecordId") couponId: Int?
    ): ResponseResult<GroupBuyOrder>

    /**
     * goodsType defaults to 11 and joinId to null, so unless a joinId is passed the request
     * carries no joinId key.
     */
    @POST("mallOrderAndSettlement/creatOrder")
    suspend fun submitGroupBuyOrder(
        @Query("receiveAddressId") receiveAddressId: Int?,
        @Query("leaveWord") message: String,
        @Query("itemId") commodityId: Int,
        @Query("specsId") specsId: Int?,
        @Query("num") goodsCount: Int,
        @Query("inte") inte: Double,
        @Query("price") price: String,
        @Query("commodityPrices") commodityPrices: String,
        @Query("isAnonymous") isAnonymous: Int,
        @Query("couponRecordId") couponRecordId: Int?,
        @Query("campaignIds") campaignIds: String,
        @Query("couponDeductionPrice") couponDeductionPrice: Double,
        @Query("reductionPrice") reductionPrice: Double,
        @Query("groupCondition") groupScale: Int,
        @Query("freight") freight: Double?,
        @Query("joinId") joinId: Int? = null,
        @Query("goodsType") goodsType: Int = 11
    ): ResponseResult<Order>

    /**
     * Unlike the cart and group variants, goodsType has no default here and must be supplied by
     * the caller.
     */
    @POST("mallOrderAndSettlement/creatOrder")
    suspend fun submitOrder(
        @Query("receiveAddressId") receiveAddressId: Int?,
        @Query("leaveWord") message: String,
        @Query("goodsType") goodsType: Int,
        @Query("itemId") commodityId: Int,
        @Query("specsId") specsId: Int?,
        @Query("num") goodsCount: Int,
        @Query("inte") pointsAmount: Double,
        @Query("price") price: String,
        @Query("commodityPrices") commodityPrices: String,
        @Query("couponRecordId") couponRecordId: Int?,
        @Query("campaignIds") campaignIds: String,
        @Query("couponDeductionPrice") couponDeductionPrice: Double,
        @Query("reductionPrice") reductionPrice: Double,
        @Query("freight") freight: Double?,
    ): ResponseResult<Order>

    /**
     * goodsId is sent under the key id together with a caller-supplied type.
     */
    @POST("mallOrderAndSettlement/onlyInte")
    suspend fun generatePointsOrder(
        @Query("id") goodsId: Int,
        @Query("type") type: Int
    ): ResponseResult<PreOrder>

    @POST("mallPersonalCenter/index")
    suspend fun personalCenter(): ResponseResult<PersonalCenterData>

    @POST("mallPersonalCenter/getReceiveAddressList")
    suspend fun getAddressList(): ResponseResult<List<ShippingAddress>>

    /**
     * isDefault is an Int flag rather than a Boolean, and area and detail map to address and
     * addressInfo respectively.
     */
    @POST("mallReceiveAddress/addReceiveAddress")
    suspend fun createAddress(
        @Query("receiveName") name: String,
        @Query("receivePhone") mobile: String,
        @Query("address") area: String,
        @Query("addressInfo") detail: String,
        @Query("areaId") areaId: Int,
        @Query("isDefault") isDefault: Int
    ): ResponseResult<Any>

    /**
     * Sends the same fields as createAddress plus the address id, so both must be kept in step
     * when a field is added.
     */
    @POST("mallReceiveAddress/updateReceiveAddress")
    suspend fun modifyAddress(
        @Query("id") id: Int,
        @Query("receiveName") name: String,
        @Query("receivePhone") mobile: String,
        @Query("address") area: String,
        @Query("addressInfo") detail: String,
        @Query("areaId") areaId: Int,
        @Query("isDefault") isDefault: Int
    ): ResponseResult<Any>

    @POST("mallReceiveAddress/deleteReceiveAddress")
    suspend fun deleteAddress(@Query("id") id: Int): ResponseResult<Any>

    /**
     * The reply carries a bare Double rather than a model object; a null specsId is omitted.
     */
    @POST("mallRefund/getRefundPrice")
    suspend fun getRefundPrice(
        @Query("orderId") orderId: Int,
        @Query("commodityId") commodityId: Int,
        @Query("specsId") specsId: Int?,
    ): ResponseResult<Double>

    /**
     * The voucher image goes as one string value, so several images must already be combined by
     * the caller.
     */
    @POST("mallRefund/applyAfterSales")
    suspend fun submitRefund(
        @Query("orderId") orderId: Int,
        @Query("commodityId") commodityId: Int,
        @Query("specsId") specsId: Int?,
        @Query("reason") reason: String,
        @Query("type") type: Int,
        @Query("voucherImg") imagePath: String,
    ): ResponseResult<Any>

    /**
     * The parameter named orderId is sent as refundId, so callers must pass the refund id here,
     * not an order id.
     */
    @POST("mallRefund/submitRefundNumber")
    suspend fun submitExpressageInfo(
        @Query("refundId") orderId: Int,
        @Query("expressCompany") companyName: String,
        @Query("expressNumber") expressageNo: String,
        @Query("voucherImg") imagePath: String,
    ): ResponseResult<Any>

    /**
     * As in submitExpressageInfo, orderId is sent under the key refundId.
     */
    @POST("mallRefund/revokeApply")
    suspend fun cancelReturn(@Query("refundId") orderId: Int): ResponseResult<Any>

    @POST("mallRefund/refundAfterSalesPageList")
    suspend fun getAfterSaleList(
        @Query("pageNum") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20
    ): ResponseResult<AfterSaleListResult>

    /**
     * orderId is again sent as refundId.
     */
    @POST("mallRefund/getRefundAfterSalesDetail")
    suspend fun getAfterSaleDetail(@Query("refundId") orderId: Int): ResponseResult<AfterSaleOrder>

    /**
     * orderId is sent as refundId, and only the reason and voucher image can be changed through
     * this call.
     */
    @POST("mallRefund/updateApply")
    suspend fun changeRefund(
        @Query("refundId") orderId: Int,
        @Query("reason") reason: String,
        @Query("voucherImg") imagePath: String,
    ): ResponseResult<Any>

    /**
     * Images travel as one imgPath string, for example a value built from the list that
     * UploadApi.uploadFile returns.
     */
    @POST("mallCommodity/issueComment")
    suspend fun evaluate(
        @Query("orderId") orderId: Int,
        @Query("commodityId") commodityId: Int,
        @Query("content") content: String,
        @Query("imgPath") imgPath: String,
    ): ResponseResult<Any>

    @POST("mallCommodity/getCommodityDetail")
    suspend fun getGoodsDetail(@Query("commodityId") goodsId: Int): ResponseResult<GoodsDetail>

    /**
     * One of only two GET requests in this interface; the other is getPurchasedState.
     */
    @GET("mallCommodity/getCommoditySpecs")
    suspend fun getGoodsSku(@Query("commodityId") goodsId: Int): ResponseResult<GoodsSkuResult>

    @GET("mallCommodity/buyAndCollect")
    suspend fun getPurchasedState(
        @Query("id") goodsId: Int,
        @Query("type") type: Int
    ): ResponseResult<PurchasedState>

    /**
     * commodityId is sent as is, while pageIndex goes out as pageNum.
     */
    @POST("mallCommodity/getCommentList")
    suspend fun getGoodsCommentList(
        @Query("commodityId") commodityId: Int,
        @Query("pageNum") pageIndex: Int,
        @Query("pageSize") pageSize: Int = 20
    ): ResponseResult<GoodsCommentResult>

    @POST("mallCommodity/getCourseById")
    suspend fun getCourseInfo(@Query("goodsId") goodsId: Int): ResponseResult<CourseInfo>

    /**
     * Paged with current/size rather than pageNum/pageSize.
     */
    @POST("mallPersonalCenter/getMyCollect")
    suspend fun getCollectedGoodsList(
        @Query("current") pageIndex: Int,
        @Query("size") pageSize: Int = 20
    ): ResponseResult<CollectedGoodsResult>

    /**
     * Paged with current/size; the campaign id selects which group purchases are listed.
     */
    @POST("mallMarketingCampaign/getGroupPurchasePage")
    suspend fun getCourseGroupList(
        @Query("campaignId") campaignId: Int,
        @Query("current") pageIndex: Int,
        @Query("size") size: Int = 20
    ): ResponseResult<GroupBuyListResult>

    /**
     * Both ids are nullable, so a caller can supply either one and the missing key is left out of
     * the URL.
     */
    @POST("mallMarketingCampaign/getGroupPurchaseDetails")
    suspend fun getCourseGroupBuyDetail(
        @Query("orderId") orderId: Int?,
        @Query("groupId") groupId: Int?
    ): ResponseResult<GroupBuyDetail>

    /**
     * A null groupId drops the only parameter, sending the request with no query string.
     */
    @POST("mallMarketingCampaign/getGroupShareUrl")
    suspend fun getGroupBuyShareLink(@Query("groupId") groupId: Int?): ResponseResult<ShareLink>

    /**
     * The order id is sent under the key id.
     */
    @POST("mallMarketingCampaign/canceGroupPurchaselOrder")
    suspend fun cancelGroup(@Query("id") orderId: Int): ResponseResult<Any>

    /**
     * Same path as getCartList, with the ids string added to the query.
     */
    @POST("mallShoppingCart/getShoppingCartList")
    suspend fun getSelectedPrice(@Query("ids") ids: String): ResponseResult<CartListResult>

    @POST("mallMarketingCoupon/getCouponByCommodityId")
    suspend fun getGoodsCoupon(@Query("commodityId") commodityId: Int): ResponseResult<List<CouponItem>>

    /**
     * Same path as getMyCouponList; here type defaults to 2, while getMyCouponList requires it as
     * its first argument.
     */
    @POST("mallPersonalCenter/getMyMarketingCoupon")
    suspend fun getCouponList(
        @Query("current") pageIndex: Int,
        @Query("size") pageSize: Int = 20,
        @Query("type") type: Int = 2
    ): ResponseResult<CouponListResult>

    @POST("mallPersonalCenter/getMyMarketingCoupon")
    suspend fun getMyCouponList(
        @Query("type") type: Int,
        @Query("current") pageIndex: Int,
        @Query("size") pageSize: Int = 20
    ): ResponseResult<CouponListResult>

    @POST("mallMarketingCoupon/shareCoupon")
    suspend fun getCouponShareLink(@Query("id") couponId: Int): ResponseResult<ShareLink>

    /**
     * Sends the coupon id as id and the recipient phone number as phone.
     */
    @POST("mallMarketingCoupon/swapCoupon")
    suspend fun presentCoupon(
        @Query("id") couponId: Int,
        @Query("phone") phone: String
    ): ResponseResult<Any>

    @POST("mallIndex/getIndexClassification")
    suspend fun getMajorList(): ResponseResult<List<MajorListItem>>

    @POST("mallIndex/getIndexBanner")
    suspend fun getBannerList(): ResponseResult<List<BannerItem>>

    /**
     * changeCollected and cancelCollect send identical requests to mallCollect with id and type
     * defaulting to 1.
     */
    @POST("mallPersonalCenter/mallCollect")
    suspend fun changeCollected(
        @Query("id") goodsId: Int,
        @Query("type") type: Int = 1
    ): ResponseResult<Any>

    @POST("mallPersonalCenter/mallCollect")
    suspend fun cancelCollect(
        @Query("id") commodityId: Int,
        @Query("type") type: Int = 1
    ): ResponseResult<Any>
}
