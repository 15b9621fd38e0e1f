// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the body of a token request.
package com.aliyun.roompaas.app.request;

public class GetTokenRequest {
    public String loginCode;

    public GetTokenRequest(String loginCode) {
        this.loginCode = loginCode;
    }
}
