// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the envelope of an app server answer.
package com.aliyun.roompaas.app.response;

public class Response<T> {
    public String responseId;
    public T result;
}
