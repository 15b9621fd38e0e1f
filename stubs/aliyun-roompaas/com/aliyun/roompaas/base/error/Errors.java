// Stand-in for Aliyun RoomPaaS SDK: error kinds.
package com.aliyun.roompaas.base.error;

public enum Errors {
    INNER_STATE_ERROR("inner state error");

    private final String message;

    Errors(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
