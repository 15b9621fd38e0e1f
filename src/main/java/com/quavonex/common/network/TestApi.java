/*
 * Declares one Retrofit endpoint that posts an info string as a query parameter and returns a
 * ResponseResult.
 */
package com.quavonex.common.network;

import com.quavonex.common.network.model.ResponseResult;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TestApi {
    @POST("videoInfo/submitErrorInfo")
    Observable<ResponseResult<Object>> uploadInfo(@Query("info") String s);
}
