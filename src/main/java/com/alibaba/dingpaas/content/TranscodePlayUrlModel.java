/*
 * Holds the http and https address for one playback quality. The no-argument constructor makes
 * both fields non-null, but the two-argument constructor stores whatever it is given, nulls
 * included.
 */
package com.alibaba.dingpaas.content;

/**
 * <p>
 * 单一规格的http与https播放地址
 * </p>
 */
public final class TranscodePlayUrlModel {
    /**
     * http地址
     */
    public String http;
    /**
     * https地址
     */
    public String https;

    /**
     * Both addresses start out as empty strings instead of null, so a default instance can be read
     * without null checks.
     */
    public TranscodePlayUrlModel() {
        this.http="";
        this.https="";
    }

    public TranscodePlayUrlModel(String http,String https) {
        this.http=http;
        this.https=https;
    }

    /**
     * http地址
     */
    public String getHttp() {
        return http;
    }

    /**
     * https地址
     */
    public String getHttps() {
        return https;
    }

    @Override
    public String toString() {
        // For example, new TranscodePlayUrlModel("a", "b") prints as
        // "TranscodePlayUrlModel{http=a,https=b}".
        return "TranscodePlayUrlModel{" +
                "http=" + http +
                ",https=" + https +
        "}";
    }
}
