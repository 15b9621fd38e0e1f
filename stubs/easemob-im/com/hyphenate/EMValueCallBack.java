// Stand-in for Easemob (Hyphenate) IM SDK: result of a call with a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
