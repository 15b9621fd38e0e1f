// Stand-in for PolyV VOD SDK: the outcome of a request (type 1 success, 3 exception, 4 refused or bad status).
package com.easefun.polyvsdk.net;

public class PolyvNetRequestResult {
    private int resultType;
    private String body;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
