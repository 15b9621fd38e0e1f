package com.quavonex.common.network.model;

/**
 * The server's envelope: {"code":0,"msg":..,"data":..}; code 0 is success.
 */
public class ResponseResult<T> {

    public int code;

    public String msg;

    public T data;

    /**
     * Any non-zero code, negative ones included, counts as failure.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
