/*
 * Adds coroutine launch helpers and a request wrapper to the common view model. getResponseData
 * runs a request and returns its data on success, passing the message or failure code to the
 * callbacks. If the response reports an expired token, loginAndRetry logs in again, stores the new
 * token in Network and SPUtils, and repeats the request once. A thrown exception becomes a failure
 * with code -1 and a message based on connectivity and exception type.
 */
package com.quavonex.ai

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.quavonex.ai.network.AiResponse
import com.quavonex.ai.network.AiResult
import com.quavonex.ai.network.Api
import com.quavonex.ai.network.Network
import com.quavonex.common.util.SPUtils
import com.quavonex.common.util.ToastUtil
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

open class BaseViewModel : com.quavonex.common.BaseViewModel() {

    val api: Api = Network.getApi()


    /**
     * Runs on the view model scope's default dispatcher; any Exception from block is printed and
     * dropped, so callers never see it.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same as launch but on Dispatchers.IO.
     */
    fun ioDispatcher(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



    private suspend fun getLoginResult(): AiResult? {
        // The stored ID is sent as both username and password; a missing ID yields "" for both.
        val id = SPUtils.getString("ID", "")
        val map = mapOf("username" to id, "password" to id)
        return api.login(map)
    }

    // Logs in again after the token expired, then repeats the request once
    private suspend fun <T> loginAndRetry(
        requestBlock: suspend () -> AiResponse<T>
    ): T? {
        val result = getLoginResult()
        return if (result?.isSuccess == true) {
            // The in-memory token is updated before requestBlock runs again, and the token is also
            // persisted.
            Network.token = result.token ?: ""
            SPUtils.putString("SP_KEY_AI_TOKEN",result.token?: "")
            // Only a successful retry returns data; otherwise null.
            requestBlock().takeIf { it.isSuccess == true }?.data
        } else {
            // When login fails, only this toast appears; onFail is not called.
            ToastUtil.showToast("登录过期，重新登录失败")
            null
        }
    }

    suspend fun <T> getResponseData(
        onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
        onSuccess: (msg: String) -> Unit = {},
        requestBlock: suspend () -> AiResponse<T>
    ): T? {
        try {
            val response = requestBlock()

            if (response?.isExpired == true) {
                // The callbacks sit inside the retry block, so they fire only for the retried
                // response, never for the expired one.
                return loginAndRetry {
                    val retried = requestBlock()
                    if (retried.isSuccess == true) {
                        onSuccess(retried.msg ?: "")
                    } else {
                        onFail(retried.code ?: 0, retried.msg ?: "")
                    }
                    retried
                }
            } else {
                if (response?.isSuccess == true) {
                    onSuccess(response?.msg ?: "")
                    return response.data
                } else {
                    onFail(response?.code ?: 0, response?.msg ?: "")
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // When connected, a ConnectException gives "请求超时" and other exceptions give "数据异常". An
            // HttpException overrides this: code 404 gives "404" and code 500 gives "服务器异常". When
            // disconnected, the message is always "网络未连接".
            val error = if (NetworkUtils.isConnected()) {
                var err = if (e is ConnectException) {
                    "请求超时"
                } else {
                    "数据异常"
                }
                if (e is HttpException) {
                    err = if (e.code() == 404) {
                        "404"
                    } else {
                        "服务器异常"
                    }
                }
                err
            } else {
                "网络未连接"
            }
            // -1 marks thrown exceptions, while a response without a code reaches onFail as 0.
            onFail(-1, error)
            return null
        }
    }
}
