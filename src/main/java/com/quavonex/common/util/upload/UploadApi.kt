/*
 * Declares the Retrofit calls for uploading: a GET for the token result and a PUT of a request
 * body. Both return Observables of ResponseResult.
 */
package com.quavonex.common.util.upload

import com.quavonex.common.network.model.ResponseResult

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadApi {
    @GET("common/getOssStsToken")
    fun getToken(): Observable<ResponseResult<TokenResult>>

    @PUT
    fun upload(
        @HeaderMap headers: Map<String, String>,
        @Url url: String, @Body file: RequestBody?
    ): Observable<ResponseResult<Any>>
}
