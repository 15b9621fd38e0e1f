package com.quavonex.chat.network;

import com.quavonex.common.network.model.ResponseResult;

import io.reactivex.Observable;

import retrofit2.http.POST;

/**
 * The chat module's calls: creating the logged-in user's IM account before the first IM login.
 */
public interface ChatApi {

    /**
     * Only success matters; the payload is left untyped.
     */
    @POST("easemob/createImAccount")
    Observable<ResponseResult<Object>> createImAccount();
}
