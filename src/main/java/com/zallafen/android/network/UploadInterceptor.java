/*
 * Logs the content type of each request body under the tag "ccc", then passes the request
 * unchanged down the OkHttp chain.
 */
package com.zallafen.android.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UploadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Log.d("ccc", "intercept: body ============== \n" + chain.request().body().contentType().toString());
        return chain.proceed(chain.request());
    }
}
