/*
 * Uploads images to an OSS bucket with temporary STS credentials that it fetches from the app's
 * backend. getToken fills the mutable credential fields, which all upload and delete calls share.
 * Each upload entry first checks getTokenInvalid. If the token is missing it starts a fetch and
 * reports null. Otherwise it compresses the image with Luban on the io scheduler, builds a fresh
 * OSSClient from the current fields, stores the file under "appUpload/" and reports the names on
 * the main thread. The Retrofit api built in init carries the cookie header and serves getToken
 * and upload1.
 */
package com.quavonex.common.util.upload

import android.text.TextUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.HmacSHA1Signature
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.Logger
import com.ihsanbal.logging.LoggingInterceptor
import com.quavonex.common.app.App
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import top.zibin.luban.Luban

object UploadManager {
    /**
     * Each OSSClient built below gets this bucket and endpoint, so changing them moves every
     * upload and delete.
     */
    internal val bucket = "fenghuangzhijiao"
    internal val endpoint = "oss-cn-beijing.aliyuncs.com"

    /**
     * These credential fields start empty, are overwritten by getToken and are read at call time
     * by getTokenInvalid and by each OSS pipeline, so a refresh affects only pipelines that build
     * their client afterwards.
     */
    var accessKeyId: String = ""
    var accessKeySecret: String = ""
    var securityToken: String = ""
    var expiration: String = ""
    var imgCompress: String = ""
    val api: UploadApi
    init {
        OSSLog.enableLog()
        // OkHttp runs interceptors in the order they are added, so the logging interceptor sees
        // each request before the Cookie and Content-Type headers are attached.
        val build = Retrofit.Builder()
            .baseUrl("https://www.edu-app.example/mobileApp/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

        val loggingInterceptor = LoggingInterceptor.Builder()
            .setLevel(Level.BASIC)
            .log(5)
            .logger(object : Logger {
                override fun log(level: Int, tag: String?, msg: String?) {
                    if (!TextUtils.equals("online", "online")) {
                        Log.w(tag, msg)
                    }
                }
            }).request("Request")
            .response("Response")
            .build()

        val client = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(setCookieInterceptor())
            .build()
        this.api = build.client(client).build().create(UploadApi::class.java)
    }

    /**
     * Every request through api, including the token fetch, takes its Cookie from App at send
     * time, so the fetch depends on the current app session.
     */
    private fun setCookieInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val cookie = App.getInstance().cookie
                Log.e("ccc", "UploadManager.setCookieInterceptor: cookie present = ${!cookie.isNullOrEmpty()}")
                val request = chain.request().newBuilder()
                request.addHeader("Cookie", cookie)
                request.addHeader("Content-Type", "application/json")
                return chain.proceed(request.build())
            }
        }
    }

    /**
     * The fields are cleared before the request, so getTokenInvalid reports true until a response
     * arrives; an upload in that window starts another fetch.
     */
    fun getToken() {
        clearToken()
        // There is no observeOn, so the fields are written off the main thread; other threads read
        // them later.
        api.getToken()
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<TokenResult>() {
                override fun onSuccess(data: TokenResult?) {
                    // imgCompress is updated even when credentials is null, in which case the four
                    // fields keep the empty values set by clearToken.
                    imgCompress = data?.imgCompress ?: ""
                    data?.credentials?.let {
                        accessKeyId = it.accessKeyId ?: ""
                        accessKeySecret = it.accessKeySecret ?: ""
                        securityToken = it.securityToken ?: ""
                        expiration = it.expiration ?: ""
                    }
                }

                // On failure the fields stay cleared, so the next upload call triggers another
                // fetch.
                override fun onFail(msg: String) {
                }
            })
    }

    private fun clearToken() {
        accessKeyId = ""
        accessKeySecret = ""
        securityToken = ""
        expiration = ""
    }

    // The property form, for callers that read tokenInvalid.
    @get:JvmName("isTokenInvalid")
    val tokenInvalid: Boolean
        get() = getTokenInvalid()

    /**
     * The tokenInvalid property above sets its JVM getter name to isTokenInvalid, because the
     * default getter name would clash with this function's signature.
     */
    fun getTokenInvalid(): Boolean {
        if (accessKeyId.isEmpty() && accessKeySecret.isEmpty() && securityToken.isEmpty() && expiration.isEmpty()) {
            return true
        }
        // With some credentials present but no expiration, the token counts as valid and is never
        // treated as expired.
        if (expiration.isEmpty()) {
            return false
        }
        // OSSFederationToken parses the expiration string, and the result is compared with the
        // current time in seconds. For example, expiresAt 1000 against a current time of 1000
        // counts as invalid, because the test uses <=.
        val expiresAt = OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration).expiration
        return expiresAt <= System.currentTimeMillis() / 1000
    }

    fun upload(path: String?, onResult: (String?) -> Unit) {
        // The token counts as missing when all four fields are empty or its expiration has passed,
        // so otherwise a single non-empty field is enough to go on. When it is missing, a fetch is started in the background and
        // the caller gets null right away. The caller has to retry once the token has arrived.
        if (getTokenInvalid()) {
            getToken()
            onResult.invoke(null)
            return
        }
        // The token check comes first, so an empty path with an invalid token still starts a
        // fetch.
        if (path == null || path.isEmpty()) {
            onResult.invoke(null)
            return
        }
        // Luban's get() returns a list of compressed files, and only its first element is
        // uploaded.
        Observable.just(path)
            .subscribeOn(Schedulers.io())
            .map { list ->
                Luban.with(App.getInstance())
                    .load(list)
                    .get().first()
            }
            .map {
                val conf = ClientConfiguration()
                val federationToken = OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
                val credentialProvider = OSSStsTokenCredentialProvider(federationToken)
                val ossClient = OSSClient(App.getInstance(), endpoint, credentialProvider, conf)
                val ossService = OssService(ossClient, bucket)
                // The remote name uses the compressed file's own name, so a compressed file named
                // abc.jpg becomes "appUpload/abc.jpg".
                val fileName = "appUpload/${it.name}"
                // A null result from putImage yields "", not null, so callers must treat both ""
                // and null as failure; null comes only from the token and path checks or a thrown
                // error.
                if (ossService.putImage(fileName, it.path) == null) {
                    ""
                } else {
                    fileName
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fileName ->
                onResult.invoke(fileName)
            }) { onResult.invoke(null); it.printStackTrace() }
    }

    /**
     * delete skips the token check and signs with whatever credentials are currently held. Errors
     * are only printed, and the caller gets no result.
     */
    fun delete(remotePath: String) {
        if (remotePath.isEmpty()) {
            return
        }
        Observable.just(remotePath)
            .subscribeOn(Schedulers.io())
            .map {
                val conf = ClientConfiguration()
                val federationToken = OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
                val credentialProvider = OSSStsTokenCredentialProvider(federationToken)
                val ossClient = OSSClient(App.getInstance(), endpoint, credentialProvider, conf)
                val ossService = OssService(ossClient, bucket)
                ossService.deleteImage(remotePath)
                ""
            }
            .subscribe({ }) { it.printStackTrace() }
    }

    /**
     * ignoreSize is passed to Luban's ignoreBy, which sets the size threshold for compression.
     */
    fun upload(paths: List<String>, ignoreSize: Int, onResult: (List<String>?) -> Unit) {
        if (getTokenInvalid()) {
            getToken()
            onResult.invoke(null)
            return
        }
        if (paths.isEmpty()) {
            onResult.invoke(null)
            return
        }
        // result lives outside the pipeline so the error handler can still report the names
        // uploaded before a failure.
        val result = mutableListOf<String>()
        Observable.just(paths)
            .subscribeOn(Schedulers.io())
            .map { pp ->
                val files = mutableListOf<File>()
                // Paths that do not exist on disk are dropped silently. If all are missing, Luban
                // gets an empty list and the caller receives an empty list, not null.
                pp.forEach {
                    val file = File(it)
                    if (!file.exists()) {
                        return@forEach
                    }
                    files.add(file)
                }
                Luban.with(App.getInstance())
                    .load(files)
                    .ignoreBy(ignoreSize)
                    .get()
            }
            .map {
                //Client配置相关
                val conf = ClientConfiguration()
                val federationToken = OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration)
                val credentialProvider = OSSStsTokenCredentialProvider(federationToken)
                val ossClient = OSSClient(App.getInstance(), endpoint, credentialProvider, conf)
                val ossService = OssService(ossClient, bucket)
                for (file in it) {
                    val fileName = "appUpload/${file.name}"
                    // Files whose putImage returns null are left out, so the list can be shorter
                    // than paths and cannot be matched to them by index.
                    if (ossService.putImage(fileName, file.path) != null) {
                        result.add(fileName)
                    }
                }
                result
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fileNames ->
                onResult.invoke(fileNames)
            }) {
                // On error the caller gets the partial list instead of null, and it can be empty.
                onResult.invoke(result)
                it.printStackTrace()
            }
    }

    /**
     * This variant has no token or empty-path check. It posts through the Retrofit api instead of
     * OSSClient, and it has no observeOn, so onResult is not switched to the main thread.
     */
    fun upload1(path: String, onResult: (String?) -> Unit) {
        Observable.just(path)
            .subscribeOn(Schedulers.io())
            .map {
                Luban.with(App.getInstance())
                    .load(path)
                    .get().first()
            }
            .flatMap {
                val header = mutableMapOf<String, String>()
                header["x-oss-security-token"] = securityToken
                header["Authorization"] = sign(accessKeyId, accessKeySecret, "")
                val requestBody = it.asRequestBody("image/*".toMediaTypeOrNull())
                return@flatMap api.upload(header, "/upload/test/test.jeg", requestBody)
            }
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    onResult.invoke("/upload/test/test.jeg")
                }

                override fun onFail(msg: String) {
                    onResult.invoke(null)
                }
            })
    }

    /**
     * The signature is an HMAC-SHA1 of content keyed with the secret. Any exception from the SDK
     * is rethrown as IllegalStateException, so callers see a single exception type.
     */
    fun sign(accessKey: String, screctKey: String?, content: String?): String {
        var signature: String
        try {
            val hmacSha1Signature = HmacSHA1Signature()
            val sign = hmacSha1Signature.computeSignature(screctKey, content)
            // trim removes leading and trailing characters at or below a space, such as a trailing
            // newline, so the Authorization header holds no stray whitespace.
            signature = sign.trim { it <= ' ' }
        } catch (ex: Exception) {
            throw IllegalStateException("Compute signature failed!", ex)
        }
        // For example, access key "id" and signature "xyz" give "OSS id:xyz".
        return "OSS $accessKey:$signature"
    }
}
