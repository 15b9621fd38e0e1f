/*
 * Builds Retrofit clients for the test host in the same way as BaseNetwork and exposes Api and a
 * TestApi proxy through a lazily created singleton. init sets up Gson and RxJava2 conversion, a
 * logging interceptor, 60-second timeouts and a cookie interceptor that runs on each request.
 * Because the shared OkHttp builder is changed in place, both proxies send the stored cookie.
 */
package com.quavonex.common.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.quavonex.common.app.App;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.platform.Platform;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TestNetwork {

    /** 基础URL */
    private static final String BASE_URL = "https://test.edu-app.example/mobileApp/";

    /** 接收结果 */
    boolean result;

    protected Retrofit.Builder builder;
    protected Retrofit retrofit;
    protected OkHttpClient.Builder clientBuilder;
    private Api api;
    /**
     * Holds the TestApi proxy that getBaseApi returns.
     */
    private TestApi baseApi;

    private static TestNetwork instance;

    public static TestNetwork getInstance() {
        if (instance == null) {
            instance = new TestNetwork();
        }
        return instance;
    }

    protected TestNetwork() {
        init();
    }

    protected void init() {
        builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        Interceptor logger = new LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(Platform.WARN)
                .request("Request")
                .response("Response")
                .logger((level, tag, msg) -> {
                    if (!TextUtils.equals("online","online")) {
                        Log.w(tag, msg);
                    }
                })
                .build();
        clientBuilder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(logger);
        // The cookie interceptor is added to clientBuilder itself, after the logger, so it is also
        // in the client built for TestApi.
        retrofit = builder.client(clientBuilder.addInterceptor(setCookieInterceptor()).build()).build();
        api = retrofit.create(Api.class);
        // A second Retrofit with the same base URL and factories; only its client instance differs
        // from retrofit.
        baseApi = builder.client(clientBuilder.build()).build().create(TestApi.class);
    }

    public Api getApi() {
        return api;
    }

    public TestApi getBaseApi() {
        return baseApi;
    }

    /**
     * 设置请求cookie Interceptor
     */
    private Interceptor setCookieInterceptor() {
        return chain -> {
            // The cookie is fetched from App on each request so changes apply at once; the log
            // states only whether a cookie exists.
            String cookie = App.getInstance().getCookie();
            Log.e("ccc", "Network.setCookieInterceptor: hasCookie = " + !TextUtils.isEmpty(cookie));
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("Cookie", cookie);
            builder.addHeader("Content-Type", "application/json");
            return chain.proceed(builder.build());
        };
    }

    /**
     * cookie过期（返回码1000）时的拦截器，目前未使用
     */
    private Interceptor cookieExpiredInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            // peekBody reads a copy, leaving the response body for Retrofit if the response is
            // returned unchanged.
            String body = response.peekBody(Long.MAX_VALUE).string();
            // Code 1000 leads to a retry only when getCookie returns true; the retry resends the
            // original request with the cookie header if one is stored.
            if (new Gson().fromJson(body, ResponseResult.class).code == 1000) {
                result = getCookie();
                Log.d("ccc", "Network.setInterceptor: result = " + result);
                if (result) {
                    String cookie = App.getInstance().getCookie();
                    Request.Builder builder = chain.request().newBuilder();
                    if (!StringUtils.isEmpty(cookie)) {
                        builder.addHeader("Cookie", cookie);
                    }

                    return chain.proceed(builder.build());
                }
            }
            return response;
        };
    }

    /**
     * 暂未实现，始终返回false
     */
    private boolean getCookie() {
        result = false;
        return result;
    }
}
