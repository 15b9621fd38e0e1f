// Stand-in for PolyV VOD SDK: a request URL.
package com.easefun.polyvsdk.net;

public class PolyvNetUrlVO {
    private final String originUrl;

    public PolyvNetUrlVO(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    @Override
    public String toString() {
        return "PolyvNetUrlVO{originUrl=" + originUrl + "}";
    }
}
