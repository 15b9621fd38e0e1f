/*
 * Declares the Retrofit endpoints for coin, points, order and daily-task data. Each call yields an
 * Observable of a ResponseResult wrapping the typed payload, and every parameter travels as a URL
 * query value, including on POST requests.
 */
package com.quavonex.account.network;

import com.quavonex.account.ui.coin.CoinBalance;
import com.quavonex.common.ui.pay.PayOrder;
import com.quavonex.account.ui.task.DailyTaskResult;
import com.quavonex.account.ui.task.records.TaskRecordResult;
import com.quavonex.common.network.model.ResponseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApi {
    /**
     * Query key shared by getDailyTask and getTaskRecord, so both send their category id as
     * majorId.
     */
    String PROJECT_CATEGORY_NAME = "majorId";

    @POST("mine/getPayRecord")
    Observable<ResponseResult<CoinRecordsData>> getCoinRecords();

    @POST("mine/getPayConfig")
    Observable<ResponseResult<CoinBalance>> getCoinBalance();


    @POST("shopping/getOrder")
    Observable<ResponseResult<PayOrder>> getPayOrder(@Query("tradeNo") String tradeNo, @Query("platform") int platform, @Query("deviceType") int deviceType);

    /**
     * Boxed Integer parameters may be null, in which case Retrofit leaves that query key out of
     * the URL.
     */
    @GET("dailyTask/dailyTaskIndex")
    Observable<ResponseResult<DailyTaskResult>> getDailyTask(@Query(PROJECT_CATEGORY_NAME) Integer projectCategoryId, @Query("time") String time);

    @GET("dailyTask/getTaskRecord")
    Observable<ResponseResult<TaskRecordResult>> getTaskRecord(@Query(PROJECT_CATEGORY_NAME) Integer majorId, @Query("current") Integer current, @Query("size") Integer size);

    @GET("dailyTask/submitCourse")
    Observable<ResponseResult<Object>> taskComplete(@Query("taskId") Integer taskId, @Query("sectionId") Integer sectionId);

    @POST("myOrder/myInte")
    Observable<ResponseResult<BalanceRecordsResult>> getPointsRecord(@Query("current") int current, @Query("size") int size);
}
