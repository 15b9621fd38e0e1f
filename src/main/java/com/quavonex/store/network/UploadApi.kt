/*
 * Uploads files as a multipart POST, each map entry becoming one part, and returns the server's
 * list of string results.
 */
package com.quavonex.store.network

import com.quavonex.common.network.model.ResponseResult

import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface UploadApi {

    @Multipart
    @POST("resources/upload")
    suspend fun uploadFile(@PartMap map: Map<String, RequestBody>?): ResponseResult<List<String>>
}
