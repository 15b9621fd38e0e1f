/*
 * Builds Retrofit Api clients for one REST endpoint, using RxJava2 call adapters and Gson
 * conversion. One shared Retrofit instance is built when the object first initializes. Its OkHttp
 * client adds a bearer token from the mutable token field to each request, then runs logging and a
 * further interceptor. createSteamApi builds a fresh client on every call, with the same timeouts
 * but no interceptors. createAppApi delegates to BaseNetwork's instance.
 */
package com.quavonex.ai.network

import android.text.TextUtils

import com.ihsanbal.logging.Level
import com.ihsanbal.logging.Logger
import com.ihsanbal.logging.LoggingInterceptor
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.util.Log

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Network {
    /**
     * When empty, no Authorization header is sent; the interceptor reads it per request, so
     * changing it affects later calls without rebuilding anything.
     */
    var token: String = ""

    private val retrofit: Retrofit = run {
        val logging = LoggingInterceptor.Builder()
            .setLevel(Level.BASIC)
            .log(5)
            .request("Request")
            .response("Response")
            .logger(object : Logger {
                override fun log(level: Int, tag: String?, msg: String?) {
                    if (!TextUtils.equals("online", "online")) {
                        Log.w(tag, msg)
                    }
                }
            }).build()

        // Interceptors run in the order added, so the token header is already on the request when
        // logging and Ignore401Interceptor see it.
        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(setTokenInterceptor())
            .addInterceptor(logging)
            .addInterceptor(Ignore401Interceptor())

        Retrofit.Builder()
            .baseUrl("https://ai.example:85/api/v1/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build()
    }

    /**
     * Each call creates a new proxy over the shared retrofit, so all of them reuse one
     * OkHttpClient and its interceptors.
     */
    fun getApi(): Api {
        return retrofit.create(Api::class.java)
    }

    /**
     * Every call builds a new OkHttpClient and Retrofit, and requests through it never carry the
     * token header.
     */
    fun createSteamApi(): Api {

        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl("https://ai.example:85/api/v1/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client.build())
            .build().create(Api::class.java)
    }

    fun createAppApi(): Api = BaseNetwork.getInstance().create(Api::class.java)

    private fun setTokenInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original: Request = chain.request()
            val requestBuilder = original.newBuilder()
            // With token "abc" the header becomes "Authorization: Bearer abc"; addHeader appends
            // rather than replaces an existing Authorization header.
            if (token.isNotEmpty()) {
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }
            chain.proceed(requestBuilder.build())
        }
    }
}
