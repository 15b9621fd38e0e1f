// Stand-in for Aliyun Queen beauty SDK (libqueen): the engine could not be set up.
package com.taobao.android.libqueen.exception;

public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(Throwable cause) {
        super(cause);
    }
}
