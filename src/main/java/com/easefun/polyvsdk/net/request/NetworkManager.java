/*
 * Sends one blocking HTTP request with OkHttp, either a GET in fetch or a form POST in post2, and
 * reports the outcome as a PolyvNetRequestResult type code. Type 1 carries the body, type 4 marks
 * a refused plain-http request or a status other than 200, and type 3 marks any exception. Hosts
 * listed in DnsHostList use OkHttp's default resolution; all other hosts go through DnsResolver.
 * Each call builds a fresh client, and two optional caller lists collect trace lines and exception
 * text.
 */
package com.easefun.polyvsdk.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.dns.DnsHostList;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.net.PolyvNetRequestResult;
import com.easefun.polyvsdk.net.PolyvNetUrlVO;
import com.easefun.polyvsdk.util.PolyvDnsUtil;
import com.easefun.polyvsdk.util.PolyvUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetworkManager {
    private static final String TAG = "PLVNetWorkManager";

    /**
     * Either list may be null. recordDetails first receives the URL object's text and the original
     * URL. It then receives the strategy value, the status error message or the body length. A
     * non-empty customUA replaces the User-Agent header.
     */
    public PolyvNetRequestResult fetch(Context context, PolyvNetUrlVO parseUrl, String customUA, List<String> assistInfo, List<String> recordDetails) {
        PolyvNetRequestResult resultObj = new PolyvNetRequestResult();
        String originUrl = parseUrl.getOriginUrl();
        if (recordDetails != null) {
            recordDetails.add(parseUrl.toString());
            recordDetails.add(originUrl);
        }
        try {
            OkHttpClient.Builder clientBuilder;
            // The host is taken from the original URL. Only hosts found in DnsHostList skip the
            // custom DnsResolver.
            if (DnsHostList.hosts.contains(PolyvDnsUtil.getUrlHost(originUrl))) {
                clientBuilder = createClient(context);
            } else {
                clientBuilder = createDnsClient(context);
            }
            Request.Builder requestBuilder = new Request.Builder()
                    .url(originUrl);
            if (!TextUtils.isEmpty(customUA)) {
                requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", customUA);
            }
            // A plain http URL is refused before any network call when the SDK strategy is 2 or 3,
            // giving type 4 with the strategy recorded. Https URLs, or any other strategy, go
            // ahead. A malformed URL throws here and ends up as type 3.
            if ("http".equals(new URL(originUrl).getProtocol())
                    && (PolyvSDKClient.getInstance().getSDKStrategy() == 3 || PolyvSDKClient.getInstance().getSDKStrategy() == 2)) {
                if (recordDetails != null)
                    recordDetails.add(String.valueOf(PolyvSDKClient.getInstance().getSDKStrategy()));
                resultObj.setResultType(4);
                return resultObj;
            }
            OkHttpClient client = clientBuilder.build();
            // execute is synchronous and blocks the caller until a response arrives or a 10-second
            // timeout hits.
            Response response = client.newCall(requestBuilder.build()).execute();
            int statusCode = response.code();
            // The body is read before the status check, so error responses are consumed as well.
            String body = response.body().string();
            // Only exactly 200 counts as success; 204 or 302, for example, give type 4 with no
            // body set.
            if (statusCode != 200) {
                String msg = "response code error " + statusCode;
                PolyvCommonLog.e(TAG, msg);
                if (recordDetails != null)
                    recordDetails.add(msg);
                resultObj.setResultType(4);
                return resultObj;
            }
            if (recordDetails != null)
                recordDetails.add("length=" + body.length());
            resultObj.setResultType(1);
            resultObj.setBody(body);
        } catch (Exception e) {
            String details = PolyvSDKUtil.getExceptionFullMessage(e, -1);
            if (assistInfo != null)
                assistInfo.add(details);
            PolyvCommonLog.exception(e);
            resultObj.setResultType(3);
        }
        return resultObj;
    }

    /**
     * Follows the same path and result codes as fetch but POSTs params as form data. params is
     * sent as given and not encoded here. The User-Agent header always comes from PolyvUtils,
     * since there is no custom UA argument.
     */
    public PolyvNetRequestResult post2(Context context, PolyvNetUrlVO parseUrl, String params, ArrayList<String> assistInfo, ArrayList<String> recordDetails) {
        PolyvNetRequestResult resultObj = new PolyvNetRequestResult();
        String originUrl = parseUrl.getOriginUrl();
        if (recordDetails != null) {
            recordDetails.add(parseUrl.toString());
            recordDetails.add(originUrl);
        }
        try {
            OkHttpClient.Builder clientBuilder;
            if (DnsHostList.hosts.contains(PolyvDnsUtil.getUrlHost(originUrl))) {
                clientBuilder = createClient(context);
            } else {
                clientBuilder = createDnsClient(context);
            }
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
            RequestBody body = RequestBody.create(mediaType, params);
            Request.Builder requestBuilder = new Request.Builder()
                    .url(originUrl)
                    .addHeader("User-Agent", PolyvUtils.getUserAgent())
                    .post(body);
            // This is the same strategy gate as in fetch, checked after the request is built but
            // before any connection.
            if ("http".equals(new URL(originUrl).getProtocol())
                    && (PolyvSDKClient.getInstance().getSDKStrategy() == 3 || PolyvSDKClient.getInstance().getSDKStrategy() == 2)) {
                if (recordDetails != null)
                    recordDetails.add(String.valueOf(PolyvSDKClient.getInstance().getSDKStrategy()));
                resultObj.setResultType(4);
                return resultObj;
            }
            OkHttpClient client = clientBuilder.build();
            Response response = client.newCall(requestBuilder.build()).execute();
            int statusCode = response.code();
            String responseBody = response.body().string();
            if (statusCode != 200) {
                String msg = "response code error " + statusCode;
                PolyvCommonLog.e(TAG, msg);
                if (recordDetails != null)
                    recordDetails.add(msg);
                resultObj.setResultType(4);
                return resultObj;
            }
            if (recordDetails != null)
                recordDetails.add("length=" + responseBody.length());
            resultObj.setResultType(1);
            resultObj.setBody(responseBody);
        } catch (Exception e) {
            String details = PolyvSDKUtil.getExceptionFullMessage(e, -1);
            if (assistInfo != null)
                assistInfo.add(details);
            PolyvCommonLog.exception(e);
            resultObj.setResultType(3);
        }
        return resultObj;
    }

    /**
     * Uses 10-second connect, read and write timeouts, retries on connection failure and routes
     * name lookups through DnsResolver. It returns the builder so the caller builds the client
     * only after the strategy check.
     */
    private OkHttpClient.Builder createDnsClient(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .dns(DnsResolver.getInstance(context));
        return clientBuilder;
    }

    /**
     * Uses the same timeouts and retry setting as createDnsClient but no custom resolver, so
     * OkHttp's system DNS applies.
     */
    private OkHttpClient.Builder createClient(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        return clientBuilder;
    }
}
