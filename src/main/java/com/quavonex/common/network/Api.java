/*
 * Declares Retrofit endpoints for authority checks, orders and payment, the course catalog, user
 * major info and the storage prefix, each returning an RxJava Observable of the shared
 * ResponseResult wrapper. Paths are resolved against the base URL of the Retrofit instance that
 * creates the interface. Every argument is sent as a URL query parameter, for POST calls too.
 */
package com.quavonex.common.network;

import com.quavonex.common.network.model.AuthorityBean;
import com.quavonex.common.network.model.CatalogNode;
import com.quavonex.common.network.model.OrderContainsLiveResult;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.network.model.UserMajorInfo;
import com.quavonex.common.network.model.WechatSubscribeState;
import com.quavonex.common.ui.pay.PayData;
import com.quavonex.common.ui.pay.PayOrder;
import com.quavonex.common.ui.pay.consult.CreatOrder;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * The licenseId argument is sent under the query name bizId.
     */
    @POST("authority/hasAuthority")
    Observable<ResponseResult<AuthorityBean>> checkAuthority(@Query("bizId") int licenseId, @Query("type") int type);

    @POST("myOrder/getLiveCourseByOrder")
    Observable<ResponseResult<OrderContainsLiveResult>> checkOrderCourse(@Query("tradeNo") String tradeNo);

    @GET("coursePack/getConcernPublicNumberStatus")
    Observable<ResponseResult<WechatSubscribeState>> checkSubscribeState();

    /**
     * price is sent as a String query value, so its formatting is left to the caller.
     */
    @POST("myOrder/creatOrder")
    Observable<ResponseResult<CreatOrder>> createOrder(@Query("buyType") int buyType, @Query("itemId") int itemId, @Query("inte") int inte, @Query("price") String price);

    @GET("videoInfo/getNodeListByCourseId")
    Observable<ResponseResult<List<CatalogNode>>> getCourseCatalogList(@Query("courseId") int courseId);

    @POST("mine/getUserAdditionByUser")
    Observable<ResponseResult<UserMajorInfo>> getInfo();

    @GET("resources/getOssPrefix")
    Observable<ResponseResult<String>> getOssPrefix();

    @POST("shopping/getPayParameters")
    Observable<ResponseResult<PayData>> getPayData(@Query("tradeNo") String tradeNo);

    /**
     * Shares the shopping/getOrder path with purchase; this form adds channel and instalment
     * parameters and parses the data as PayOrder.
     */
    @POST("shopping/getOrder")
    Observable<ResponseResult<PayOrder>> getPayOrder(@Query("tradeNo") String tradeNo, @Query("platform") int platform, @Query("specifiedChannel") String specifiedChannel, @Query("hb_fq_num") String hb_fq_num);

    /**
     * Same endpoint as getPayOrder, but with only the trade number and platform, and the data is
     * left untyped as Object.
     */
    @POST("shopping/getOrder")
    Observable<ResponseResult<Object>> purchase(@Query("tradeNo") String tradeNo, @Query("platform") int platform);

    @POST("mine/saveOrUpdateMajorIdAndAddressByUser")
    Observable<ResponseResult<Object>> submitInfo(@Query("address") String address, @Query("majorId") String majorId);
}
