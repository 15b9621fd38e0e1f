/*
 * Fetches a login token. getToken sends the login code to the "/api/login/getToken" path through
 * BaseAPI.request, then parses the returned JSON text with fastjson into a Response wrapping
 * TokenInfo. It reports either the result or an error message to the caller's callback.
 */
package com.aliyun.roompaas.app.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.aliyun.roompaas.app.request.GetTokenRequest;
import com.aliyun.roompaas.app.response.Response;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.biz.exposable.model.TokenInfo;

public class GetTokenApi extends BaseAPI{
    private static final String TAG = "GetTokenApi";

    public static void getToken(String LoginCode, final Callback<TokenInfo> callback) {
        request("/api/login/getToken", new GetTokenRequest(LoginCode), new Callback<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    // The anonymous TypeReference subclass keeps the generic type
                    // Response<TokenInfo> at runtime, which lets fastjson build the nested
                    // TokenInfo instead of a plain map.
                    Response<TokenInfo> response = JSON.parseObject(data,new TypeReference<Response<TokenInfo>>() {

                    }.getType());
                    // A null parse result or a missing result field is reported as the error text
                    // "null", so onSuccess never receives null.
                    if (response == null || response.result == null) {
                        callback.onError("null");
                    } else {
                        callback.onSuccess(response.result);
                    }
                } catch (JSONException e) {
                    // Malformed JSON reaches onError with the parser's message; exceptions of any
                    // other type are not caught here.
                    callback.onError(e.getMessage());
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(String text) {
                // Errors from the request itself are passed to the caller's callback unchanged.
                callback.onError(text);
            }
        });
    }
}
