package com.quavonex.store

import com.blankj.utilcode.util.NetworkUtils
import com.quavonex.common.app.App
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.ToastUtil
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Launches block on Dispatchers.IO and turns any Exception into a toast, so callers never see the
 * failure except through onCatch.
 */
fun CoroutineScope.request(
    onCatch: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
) {
    this.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            // onCatch runs before the toast, on the IO thread, so it must not touch views
            // directly.
            onCatch()
            if (NetworkUtils.isConnected()) {
                var s = if (e is ConnectException) {
                    "请求超时"
                } else {
                    "数据异常"
                }
                // An HttpException overrides the earlier text: 404 shows "404", any other code
                // shows the server-error text.
                if (e is HttpException) {
                    s = if (e.code() == 404) {
                        "404"
                    } else {
                        "服务器异常"
                    }
                }
                ToastUtil.showToast(s)
            } else {
                ToastUtil.showToast("网络未连接")
            }

        }
    }
}

/**
 * Returns data only when the response reports success; every failure path returns null after
 * calling onFail.
 */
suspend fun <T> getResponseData(
    checkLogin: Boolean=true,
    onFail: (Int, String) -> Unit = { _, _ -> },
    requestBlock: suspend () -> ResponseResult<T>
): T? {
    try {
        val response = requestBlock()
        if (response.isSuccess()) {
            return response.data
        } else {
            onFail(response.code, response.msg)
            // Code 1000 clears the cookie and opens login, unless checkLogin is false; onFail has
            // already run by then.
            if(response.code==1000&&checkLogin){
                App.getInstance().setCookie("")
                ActivityJumpUtil.jumpToLogin()
            }
            return null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        var s = "网络未连接"
        if (NetworkUtils.isConnected()) {
            s = if (e is ConnectException) {
                "请求超时"
            } else {
                "数据异常"
            }
            if (e is HttpException) {
                s = if (e.code() == 404) {
                    "404"
                } else {
                    "服务器异常"
                }
            }
        }
        // A thrown exception reaches onFail as code -1 with the same message rules as request, but
        // shows no toast itself.
        onFail(-1, s)
        return null
    }
}
