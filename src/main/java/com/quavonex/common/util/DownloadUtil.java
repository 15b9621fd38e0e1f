/*
 * Downloads one URL to a file path, building a fresh Retrofit and OkHttp client on each call, then
 * reports the outcome to a listener on the main thread. The body is streamed on an IO thread and
 * written in the map step, whose boolean result picks onSuccess or onError. A request or stream
 * error reaches the error consumer and also ends in onError. Nothing is kept between calls, and
 * the subscription's Disposable is dropped, so callers get no handle to a running download.
 */
package com.quavonex.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class DownloadUtil {
    /**
     * Streaming keeps Retrofit from buffering the whole body in memory, and the Url parameter
     * supplies the address for each call.
     */
    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String fileUrl);
    }

    public interface DownloadListener {
        void onSuccess();

        void onError();
    }

    public static void download(String url, String filePath, final DownloadListener listener) {
        LoggingInterceptor mLoggingInterceptor = new LoggingInterceptor.Builder()
                .setLevel(Level.BASIC)
                .log(5)
                .request("Request")
                .response("Response")
                .logger((level, tag, msg) -> {
                    if (!TextUtils.equals("online", "online")) {
                        com.quavonex.common.util.Log.w(tag, msg);
                    }
                })
                .build();

        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(mLoggingInterceptor);
        // ProgressManager wraps the builder, so progress listeners registered with it for a URL
        // can observe this transfer. The 60-second limits apply separately to connect, read and
        // write.
        OkHttpClient mClient = ProgressManager.getInstance().with(builder).build();

        // Retrofit requires a base URL: an absolute url passed to download replaces it, and a
        // relative one resolves against it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app-server.example/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mClient)
                .build();

        DownloadApi downloadApi = retrofit.create(DownloadApi.class);
        downloadApi.download(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody body) throws Exception {
                        Log.d("ccc", "DownloadUtil.apply: =============== map ");
                        // The file and its parent folders are created if missing before the stream
                        // is written; a failed write or a thrown exception becomes false rather
                        // than an error.
                        FileUtils.createOrExistsFile(filePath);
                        try {
                            return FileIOUtils.writeFileFromIS(filePath, body.byteStream());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        Log.d("ccc", "DownloadUtil.accept: success = " + success);
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onError();
                        }
                    }
                }, throwable -> {
                    // Request failures, including HttpException for non-2xx responses, land here;
                    // the logged cause may be null.
                    Log.e("ccc", "DownloadUtil.accept: error = " + throwable.getCause());
                    listener.onError();
                });
    }

}
