// Stand-in for LoggingInterceptor: an OkHttp interceptor that logs each request line and its
// response line (code, message, time) through the logger it is built with.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        builder.logger.log(builder.type, builder.requestTag,
                "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            builder.logger.log(builder.type, builder.responseTag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        builder.logger.log(builder.type, builder.responseTag, "<-- " + response.code() + " "
                + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        return response;
    }

    public static class Builder {

        /**
         * The level is stored but never read in this stub, so every request is logged the same
         * way; the public LoggingInterceptor uses it to choose how much of each request and
         * response to log.
         */
        private Level level = Level.BASIC;
        private int type = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private Logger logger = (level, tag, msg) -> Log.println(level, tag, msg);

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** The log priority handed to the logger, e.g. Log.WARN. */
        public Builder log(int type) {
            this.type = type;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
