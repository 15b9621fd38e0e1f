/*
 * Builds Retrofit clients for the production host and hands out Api and BaseApi proxies through a
 * lazily created singleton. init runs once, from the constructor. It sets up Gson conversion,
 * RxJava2 call adaptation, a logging interceptor and 60-second timeouts, then adds an interceptor
 * that puts the stored cookie on each request. Because OkHttpClient.Builder is changed in place,
 * both proxies and create share that cookie handling.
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

public class BaseNetwork {

    /** 基础URL */
    private static final String BASE_URL = "https://www.edu-app.example/mobileApp/";

    /** 接收结果 */
    boolean result;

    protected Retrofit.Builder builder;
    protected Retrofit retrofit;
    protected OkHttpClient.Builder clientBuilder;
    private Api api;
    private BaseApi baseApi;

    private static BaseNetwork instance;

    public static BaseNetwork getInstance() {
        if (instance == null) {
            instance = new BaseNetwork();
        }
        return instance;
    }

    protected BaseNetwork() {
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
        // addInterceptor changes clientBuilder itself, so the cookie interceptor runs after the
        // logger on this client and stays on the builder for the next build.
        retrofit = builder.client(clientBuilder.addInterceptor(setCookieInterceptor()).build()).build();
        api = retrofit.create(Api.class);
        // Reuses the same Retrofit builder with a new client from clientBuilder, which already
        // holds the logger and cookie interceptors, so BaseApi requests also send the cookie.
        baseApi = builder.client(clientBuilder.build()).build().create(BaseApi.class);
    }

    public Api getApi() {
        return api;
    }

    public BaseApi getBaseApi() {
        return baseApi;
    }

    /**
     * 获取创建接口类
     */
    public <T> T create(final Class<T> service) {
        // Uses the retrofit instance that carries the cookie, so any other service interface gets
        // the same headers and base URL.
        return retrofit.create(service);
    }

    /**
     * 设置请求cookie Interceptor
     */
    private Interceptor setCookieInterceptor() {
        return chain -> {
            // The cookie is read from App on each request, so a newly stored cookie takes effect
            // without rebuilding the client; the log records only whether a cookie is present, not
            // its value.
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
            // peekBody copies the body without consuming it, so the response can still be returned
            // unchanged to Retrofit when no retry happens.
            String body = response.peekBody(Long.MAX_VALUE).string();
            // Only server code 1000 leads to a retry, and only if getCookie reports success; the
            // retry resends the original request and adds the cookie header only when it is
            // non-empty.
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
