/*
 * A lazily created singleton that downloads files to disk and tracks which names are in flight.
 * One Retrofit service is built in the constructor and reused. download records the name and
 * streams the body on an IO thread into the target path. It then removes the name and calls the
 * listener on the main thread, for either outcome. isDownloading reports whether a name is still
 * recorded.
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

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class ProfileDownloadManager {
    /**
     * Names are added when a download starts and removed in either result callback. Duplicates are
     * kept, so a name stays present until each of its downloads finishes.
     */
    private ConcurrentLinkedQueue<String> list = new ConcurrentLinkedQueue<>();

    interface DownloadApi {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String fileUrl);
    }

    public interface DownloadListener {
        void onSuccess();

        void onError();
    }

    private static ProfileDownloadManager instance;
    private DownloadApi downloadApi;

    /**
     * The instance is created on the first call and kept in a static field from then on.
     */
    public static ProfileDownloadManager getInstance() {
        if (instance == null) {
            instance = new ProfileDownloadManager();
        }
        return instance;
    }

    private ProfileDownloadManager() {
        init();
    }

    private void init() {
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

        // Same client setup as DownloadUtil: 60-second timeouts, logging, and ProgressManager
        // wrapping so progress listeners for a URL see the transfer.
        OkHttpClient.Builder builder = new OkHttpClient
                .Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(mLoggingInterceptor);
        OkHttpClient mClient = ProgressManager.getInstance().with(builder).build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.app-server.example/api/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mClient)
                .build();

        // Retrofit requires a base URL; an absolute url passed to download replaces it.
        downloadApi = retrofit.create(DownloadApi.class);
    }

    public boolean isDownloading(String filename) {
        return list.contains(filename);
    }

    public void download(String filename, String url, String filePath, final DownloadListener listener) {
        // Recorded before the request starts, so isDownloading is true right after this call
        // returns.
        list.add(filename);
        downloadApi.download(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody body) throws Exception {
                        Log.d("ccc", "DownloadUtil.apply: =============== map ");
                        FileUtils.createOrExistsFile(filePath);
                        // Unlike DownloadUtil, exceptions here are not caught: they go to the
                        // error consumer, while a false write result reaches onError through the
                        // success consumer.
                        boolean result = FileIOUtils.writeFileFromIS(filePath, body.byteStream());
                        Log.d("ccc", "DownloadUtil.apply: result = " + result);
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        Log.d("ccc", "DownloadUtil.accept: success = " + success);
                        // The name is removed before the listener runs, so isDownloading already
                        // reports false inside onSuccess or onError.
                        list.remove(filename);
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onError();
                        }
                    }
                }, throwable -> {
                    Log.e("ccc", "DownloadUtil.accept: error = " + throwable.getCause());
                    list.remove(filename);
                    listener.onError();
                });
    }
}
