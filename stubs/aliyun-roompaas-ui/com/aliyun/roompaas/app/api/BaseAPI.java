// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): posts JSON to the demo app server.
package com.aliyun.roompaas.app.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.aliyun.roompaas.app.Const;
import com.aliyun.roompaas.base.exposable.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseAPI {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Posts the body as JSON to the path; the callback gets the answer text on the main thread. */
    protected static void request(String path, Object body, Callback<String> callback) {
        Request request = new Request.Builder()
                .url(Const.getAppServer() + path)
                .post(RequestBody.create(JSON.toJSONString(body), JSON_TYPE))
                .build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? null : response.body().string();
                boolean ok = response.isSuccessful();
                int code = response.code();
                response.close();
                MAIN.post(() -> {
                    if (ok) {
                        callback.onSuccess(text);
                    } else {
                        callback.onError("HTTP " + code);
                    }
                });
            }
        });
    }
}
