/*
 * Declares the purchase module's server calls as a Retrofit interface: addresses, orders, cart,
 * coupons, settlement and group buying. Callers get the implementation from Network.getPurchaseApi
 * and subscribe to the returned RxJava Observable. Each method POSTs to its path with its
 * arguments sent as URL query parameters. Gson decodes the body into ResponseResult, with the
 * payload typed by the method's generic argument. Retrofit leaves out a query parameter whose
 * value is null, so a nullable Integer such as couponRecordId or areaId can be skipped. Primitive
 * arguments are always sent, 0 included. Five methods share myOrder/creatOrder and differ only in
 * the parameters they send.
 */
package com.quavonex.purchase.network;

import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.network.model.CourseShareLink;
import com.quavonex.purchase.ui.cart.CouponItem;
import com.quavonex.purchase.ui.groupbuy.GroupBuyOrder;
import com.quavonex.purchase.ui.groupbuy.detail.GroupBuyDetail;
import com.quavonex.purchase.ui.address.add.ProvinceItem;
import com.quavonex.purchase.ui.cart.settlement.CartSettlement;
import com.quavonex.purchase.ui.cart.settlement.CourseOrder;
import com.quavonex.purchase.ui.order.OrderItem;
import com.quavonex.purchase.ui.order.detail.OrderDetail;
import com.quavonex.purchase.ui.settlement.CourseSettlement;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PurchaseApi {
    /**
     * Takes no arguments, so the server decides from the session which account's addresses to
     * return.
     */
    @POST("mallPersonalCenter/getReceiveAddressList")
    Observable<ResponseResult<List<AddressInfo>>> getAddressList();

    /**
     * The payload is an Integer. A null areaId is dropped from the query, while isDefault is
     * always sent because it is a primitive int.
     */
    @POST("mallReceiveAddress/addReceiveAddress")
    Observable<ResponseResult<Integer>> addAddress(@Query("receiveName") String name, @Query("receivePhone") String mobile, @Query("address") String address, @Query("addressInfo") String addressInfo, @Query("areaId") Integer areaId, @Query("isDefault") int isDefault);

    /**
     * Sends the address's id as the only parameter. The payload is typed Object because the caller
     * only needs success or failure.
     */
    @POST("mallReceiveAddress/deleteReceiveAddress")
    Observable<ResponseResult<Object>> deleteAddress(@Query("id") int id);

    /**
     * Takes the same fields as addAddress plus the id of the address being changed, so every field
     * is sent again rather than only the changed ones.
     */
    @POST("mallReceiveAddress/updateReceiveAddress")
    Observable<ResponseResult<Object>> editAddress(@Query("id") int id, @Query("receiveName") String name, @Query("receivePhone") String mobile, @Query("address") String address, @Query("addressInfo") String addressInfo, @Query("areaId") Integer areaId, @Query("isDefault") int isDefault);

    /**
     * Paged: current picks the page and size the number of rows. type is passed through unchanged
     * as the order filter, and its values are defined by the server.
     */
    @POST("myOrder/getOrderList")
    Observable<ResponseResult<List<OrderItem>>> getMyOrder(@Query("type") int type,
                                                           @Query("current") int current,
                                                           @Query("size") int size);

    /**
     * Looks up one order by the numeric id, not by an order-number string such as the one
     * getAfterSaleCode takes.
     */
    @POST("myOrder/getOrderDetail")
    Observable<ResponseResult<OrderDetail>> getOrderDetail(@Query("id") int id);

    //获取订单售后码
    @POST("coursePageInfo/getAfterSaleCode")
    Observable<ResponseResult<String>> getAfterSaleCode(@Query("orderNo") String orderNo);

    /*删除订单*/
    @POST("myOrder/deleteOrderById")
    Observable<ResponseResult<Object>> deleteAnOrder(@Query("id") int id);

    /*取消订单*/
    @POST("myOrder/cancelAnOrder")
    Observable<ResponseResult<Object>> cancelAnOrder(@Query("id") int id,@Query("tid") String tid);

    /*取消团*/
    @POST("myOrder/canceGroupPurchaselOrder")
    Observable<ResponseResult<Object>> cancelGroup(@Query("id") int id);

    /*购物车 生成订单*/
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitCartOrder(@Query("buyType") int buyType,
                                                        @Query("itemId") int itemId,
                                                        @Query("inte") double inte,
                                                        @Query("price") String  price,
                                                        @Query("commodityPrices") String commodityPrices,
                                                        @Query("couponRecordId") Integer couponId,
                                                        @Query("commodityIds") String commodityIds,
                                                        @Query("campaignIds") String campaignIds,
                                                        @Query("couponDeductionPrice") double couponDeductionPrice,
                                                        @Query("reductionPrice") double cutPrice,
                                                        @Query("orderUserInfo") String receiver,
                                                        @Query("receiveAddressId") Integer addressId);

    /*生成课程订单*/
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitCourseOrder(@Query("buyType") int buyType,
                                                              @Query("itemId") int itemId,
                                                              @Query("inte") double inte,
                                                              @Query("price") String  price,
                                                              @Query("commodityPrices") String commodityPrices,
                                                              @Query("couponRecordId") Integer couponId,
                                                              @Query("campaignIds") String campaignIds,
                                                              @Query("couponDeductionPrice") double couponDeductionPrice,
                                                              @Query("reductionPrice") double cutPrice,
                                                              @Query("code") String code,
                                                              @Query("practicalDiscounts") double practicalDiscounts);
    //邀请码服务器验证
    @POST("shopping/verificationCode")
    Observable<ResponseResult<Object>> verifyInviteCode(@Query("code") String code);

    /*生成课程订单，带收货信息*/
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>>  submitCourseOrder(@Query("buyType") int buyType,
                                                              @Query("itemId") int itemId,
                                                              @Query("inte") double inte,
                                                              @Query("price") String  price,
                                                              @Query("commodityPrices") String commodityPrices,
                                                              @Query("couponRecordId") Integer couponId,
                                                              @Query("campaignIds") String campaignIds,
                                                              @Query("couponDeductionPrice") double couponDeductionPrice,
                                                              @Query("reductionPrice") double cutPrice,
                                                              @Query("code") String code,
                                                              @Query("practicalDiscounts") double practicalDiscounts,
                                                              @Query("orderUserInfo") String receiver,
                                                              @Query("receiveAddressId") Integer addressId);
    /*生成积分订单*/
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitPointOrder(@Query("buyType") int buyType,
                                                              @Query("itemId") int itemId,
                                                              @Query("inte") double inte,
                                                              @Query("price") String  price);

    /**
     * The Java parameter tid is sent under the name tradeNo. platform is a primitive int and is
     * always included.
     */
    @POST("shopping/getOrder")
    Observable<ResponseResult<Object>> purchase(@Query("tradeNo") String tid,
                                                @Query("platform") int platform);


    /*购物车结算*/
    @POST("shoppingCart/shoppingCartSettlement")
    Observable<ResponseResult<CourseSettlement>> cartSettlement(@Query("ids") String ids,
                                                                @Query("couponRecordId") Integer couponId);

    /**
     * Hits the same endpoint with the same parameters as cartSettlement above, but Gson decodes
     * the payload into CartSettlement instead of CourseSettlement. Choose the method whose model
     * the caller reads.
     */
    @POST("shoppingCart/shoppingCartSettlement")
    Observable<ResponseResult<CartSettlement>> getCartSettlement(@Query("ids") String ids,
                                                                 @Query("couponRecordId") Integer couponId);

    /*课程结算*/
    @POST("coursePack/orderAndSettlement")
    Observable<ResponseResult<CourseSettlement>> courseSettlement(@Query("buyType") int buyType,
                                                                  @Query("id") int id,
                                                                  @Query("type") int type,
                                                                  @Query("code") String code,
                                                                  @Query("couponRecordId") Integer couponId);

    /*积分兑换结算*/
    @POST("coursePack/onlyInte")
    Observable<ResponseResult<CourseSettlement>> coursePointSettlement(@Query("type") int type, @Query("id") int id);



    /**
     * Takes no parameters and returns the whole area list as ProvinceItem entries.
     */
    @POST("mallReceiveAddress/getAreaList")
    Observable<ResponseResult<List<ProvinceItem>>> getProvince();

    /*课程购物车*/
    @POST("shoppingCart/getShoppingCartList")
    Observable<ResponseResult<CartListResult>> getCartList();

    /**
     * ids is a single string, so several cart entries can be removed in one request. Its format
     * must match what the server parses, just as cartSettlement's ids must.
     */
    @POST("shoppingCart/removeShoppingCart")
    Observable<ResponseResult<Object>> deleteFromCart(@Query("ids") String ids);

    /*商品可领的优惠券*/
    @POST("marketingCoupon/getGoodsCoupon")
    Observable<ResponseResult<List<CouponItem>>> getCourseCoupon(@Query("goodsType") int goodsType, @Query("goodsId") int goodsId);

    /**
     * The Java parameter couponId goes out under the query name id. The call claims that coupon
     * for the current user, and the response carries no typed payload.
     */
    @POST("marketingCoupon/receiveCoupon")
    Observable<ResponseResult<Object>> getCoupon(@Query("id") int couponId);

    /**
     * Paged the same way as getMyOrder, with current and size. The list comes wrapped in a
     * CouponListResult and not as a bare List.
     */
    @POST("personalCenter/getMyMarketingCoupon")
    Observable<ResponseResult<CouponListResult>> getMyCouponList(@Query("type") int type, @Query("current") int current, @Query("size") int size);

    /**
     * Returns a CourseShareLink, the same model that getGroupBuyShareLink returns, so both share
     * flows can use the same link handling.
     */
    @POST("marketingCoupon/shareCoupon")
    Observable<ResponseResult<CourseShareLink>> getCouponShareLink(@Query("id") int couponId);

    /**
     * Sends the coupon id together with the recipient's phone string. Nothing is checked on the
     * client side, so the format of phone must be checked before the call.
     */
    @POST("marketingCoupon/swapCoupon")
    Observable<ResponseResult<Object>> presentCoupon(@Query("id") int couponId, @Query("phone") String phone);

    /*拼团*/
    @POST("marketingCampaign/getGroupPurchaseDetails")
    Observable<ResponseResult<GroupBuyDetail>> getCourseGroupBuyDetail(@Query("orderId") Integer orderId, @Query("groupId") Integer groupId);

    /**
     * Pages through the groups of one campaign using current and size, and wraps the result in a
     * GroupBuyListResult.
     */
    @POST("marketingCampaign/getGroupPurchasePage")
    Observable<ResponseResult<GroupBuyListResult>> getCourseGroupList(@Query("campaignId") int campaignId, @Query("current") int current, @Query("size") int size);

    /**
     * Fetches a share link for one group, keyed by groupId rather than by an order id.
     */
    @POST("marketingCampaign/getGroupShareUrl")
    Observable<ResponseResult<CourseShareLink>> getGroupBuyShareLink(@Query("groupId") int groupId);

    /**
     * Hits the same endpoint as courseSettlement but sends joinId and groupCondition instead of
     * code, and decodes into GroupBuyOrder. The Java names groupId and groupScale go out as joinId
     * and groupCondition, and both are always sent.
     */
    @POST("coursePack/orderAndSettlement")
    Observable<ResponseResult<GroupBuyOrder>> joinGroupBuy(@Query("buyType") int buyType,
                                                           @Query("id") int id,
                                                           @Query("type") int type,
                                                           @Query("joinId") int groupId,
                                                           @Query("groupCondition") int groupScale,
                                                           @Query("couponRecordId") Integer couponId);

    /**
     * Unlike the other creatOrder methods, inte is an int here, and the method adds isAnonymous,
     * groupCondition and joinId. All three are primitive, so each is sent even when it is 0. Only
     * couponRecordId can be left out, by passing null.
     */
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CourseOrder>> submitGroupBuyOrder(@Query("buyType") int buyType,
                                                                @Query("itemId") int itemId,
                                                                @Query("inte") int inte,
                                                                @Query("price") String price,
                                                                @Query("commodityPrices") String commodityPrices,
                                                                @Query("isAnonymous") int isAnonymous,
                                                                @Query("couponRecordId") Integer couponId,
                                                                @Query("campaignIds") String campaignIds,
                                                                @Query("couponDeductionPrice") double couponDeductionPrice,
                                                                @Query("reductionPrice") double cutPrice,
                                                                @Query("groupCondition") int groupScale,
                                                                @Query("joinId") int joinId);
}
