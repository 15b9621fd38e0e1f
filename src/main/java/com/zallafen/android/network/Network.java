/*
 * Builds and holds the app's three Retrofit API proxies in a lazily created singleton. init runs
 * the base setup first. It then creates AppApi from the inherited retrofit, CommonApi on a
 * separate 60-second client, and LoginApi on a client whose interceptor saves the first Set-Cookie
 * pair through App.
 */
package com.zallafen.android.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.quavonex.common.app.App;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 定义网络工类， 供外部调用
 */
public class Network extends BaseNetwork {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Network instance;
    private AppApi appApi;
    private CommonApi commonApi;
    private LoginApi loginApi;

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    /**
     * Each getter returns the proxy made in init, or null if init has not run yet.
     */
    public AppApi getAppApi() {
        return appApi;
    }
    public CommonApi getCommonApi() {
        return commonApi;
    }
    public LoginApi getLoginApi() { return loginApi; }

    @Override
    protected void init() {
        // Runs before the inherited retrofit, builder and clientBuilder fields are used below.
        super.init();

        appApi = retrofit.create(AppApi.class);

        OkHttpClient mClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor.Builder()//构建者模式
                        .setLevel(Level.BASIC) //打印的等级
                        .log(5) // 打印类型
                        .request("Request") // request的Tag
                        .response("Response")// Response的Tag
                        .logger((level, tag, message) -> {
                            if (!TextUtils.equals("online", "online")) {
                                Log.w(tag, message);
                            }
                        }).build())
                .build();

        // Built before builder.client is called again below, so this proxy keeps the logging
        // client after the builder is switched to the cookie client.
        commonApi = builder.client(mClient).build().create(CommonApi.class);

        // addInterceptor changes the inherited clientBuilder itself, so any client built from it
        // later also carries the cookie interceptor.
        OkHttpClient cookieClient = clientBuilder.addInterceptor(getCookieInterceptor()).build();
        loginApi = builder.client(cookieClient).build().create(LoginApi.class);

    }

    /**
     * 拦截返回头中的set-Cookie，
     * @return
     */
    private Interceptor getCookieInterceptor() {
        return chain -> {
            Request request = chain.request().newBuilder().build();
            Response response = chain.proceed(request);
            parseCookie(response.headers());
            return response;
        };
    }


    /**
     * 截取cookie
     * @param headers
     */
    private void parseCookie(Headers headers) {
        // When several Set-Cookie headers are present, OkHttp's get returns only the last one.
        String cookies = headers.get("Set-Cookie");
        if (TextUtils.isEmpty(cookies)) {
            return;
        }

        // Keeps only the leading name=value pair, so "SESSION=abc; Path=/" becomes "SESSION=abc".
        // A header such as ";x" yields an empty string, which the next check drops.
        cookies = cookies.split(";")[0];
        if (!StringUtils.isEmpty(cookies)) {
            // 将Cookie存到本地
            App.getInstance().setCookie(cookies);
        }
    }

}
