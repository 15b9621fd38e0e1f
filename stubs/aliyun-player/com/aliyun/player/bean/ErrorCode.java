// Stand-in for Aliyun Player SDK: player error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN_ERROR,
    ERROR_SERVER_VOD_UNKNOWN,
    ERROR_SERVER_POP_TOKEN_EXPIRED,
    ERROR_NETWORK_COULD_NOT_CONNECT,
    ERROR_NETWORK_CONNECT_TIMEOUT,
    ERROR_LOADING_TIMEOUT
}
