// Stand-in for ProgressManager: an OkHttp interceptor that counts the bytes of each response body
// as it is read and tells the listeners registered for that URL, on the main thread.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressManager {

    private static final ProgressManager INSTANCE = new ProgressManager();

    private final Map<String, List<ProgressListener>> responseListeners = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            List<ProgressListener> listeners = responseListeners.get(chain.request().url().toString());
            if (listeners == null || response.body() == null) return response;
            return response.newBuilder()
                    .body(new ProgressBody(response.body(), listeners))
                    .build();
        });
    }

    public void addResponseListener(String url, ProgressListener listener) {
        responseListeners.computeIfAbsent(url, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    private class ProgressBody extends ResponseBody {

        private final ResponseBody body;
        private final List<ProgressListener> listeners;
        private final long id = System.currentTimeMillis();
        private BufferedSource source;

        ProgressBody(ResponseBody body, List<ProgressListener> listeners) {
            this.body = body;
            this.listeners = listeners;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    private long read;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n;
                        try {
                            n = super.read(sink, byteCount);
                        } catch (IOException e) {
                            for (ProgressListener l : listeners) mainHandler.post(() -> l.onError(id, e));
                            throw e;
                        }
                        if (n != -1) read += n;
                        ProgressInfo info = new ProgressInfo(read, contentLength());
                        // Every read is reported here, even the final one that returns -1. The
                        // library's ProgressManager reports only once per refresh interval (150 ms
                        // by default) or when the body ends.
                        for (ProgressListener l : listeners) mainHandler.post(() -> l.onProgress(info));
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
