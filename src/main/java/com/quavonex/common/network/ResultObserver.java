/*
 * Turns ResponseResult replies into success and failure callbacks; subclasses implement onSuccess
 * and onFail and may override checkLogin and onResponse.
 */
package com.quavonex.common.network;

import com.blankj.utilcode.util.NetworkUtils;
import com.quavonex.common.app.App;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.Log;
import com.quavonex.common.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<ResponseResult<T>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseResult<T> result) {
        // Code 0 passes the data to onSuccess. Code 1000 may clear the cookie and open login, then
        // falls through so onFail still gets the message. Any other code goes straight to onFail.
        switch (result.code) {
            case 0:
                onSuccess(result.data);
                break;
            case 1000:
                if (checkLogin()) {
                    App.getInstance().setCookie("");
                    ActivityJumpUtil.jumpToLogin();
                }
                // 继续执行onFail
            default:
                onFail(result.msg);
                break;
        }
        // Runs after every reply, whether it succeeded or failed, but not after the transport
        // errors handled in onError.
        onResponse(result.code);
    }

    public boolean checkLogin() {
        return true;
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ccc", "ResultObserver.onError: " + e.getMessage());
        // A transport error becomes one of two fixed messages depending on connectivity, and only
        // the offline case also shows a toast.
        if (NetworkUtils.isConnected()) {
            onFail("数据异常");
        } else {
            onFail("网络未连接");
            ToastUtil.showShort("网络未连接");
        }
    }

    @Override
    public void onComplete() {
        //ignore
    }

    public abstract void onFail(String s);

    public abstract void onSuccess(T t);

    protected void onResponse(int code) {
    }
}
