/*
 * Gives store view models a shared API handle, two coroutine launchers that print and swallow
 * exceptions, and a request wrapper that unwraps a ResponseResult and posts its message. On code
 * 1000 that wrapper also clears the cookie and opens login. uploadFile compresses images with
 * Luban, sends them as a part map through that wrapper, and returns the result as JSON text. The
 * top-level request and getResponseData repeat the same error-text mapping outside any view model:
 * the first shows it as a toast, the second hands it to onFail.
 */
package com.quavonex.store

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.quavonex.common.suspendCatch
import com.quavonex.common.app.App
import com.quavonex.common.network.model.ResponseResult
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.store.network.Network
import com.quavonex.store.network.StoreApi
import java.io.File
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import top.zibin.luban.Luban

open class BaseViewModel : com.quavonex.common.BaseViewModel() {
  val api: StoreApi = Network.storeApi

  //上传多图
  suspend fun uploadFile(imageList: List<String>): String {
    // Stays empty unless the upload returns non-null data, so callers get an empty string instead
    // of null.
    var imagePath = ""
    suspendCatch {
      if (imageList.isEmpty()) return@suspendCatch
      val fileList: MutableList<File> =
        Luban.with(App.getInstance()).load(imageList).get()
      val map = mutableMapOf<String, RequestBody>()
      // Each key puts the file name after its index, and every part is typed image/png. For index
      // 0 and a.png the key is file0";filename="a.png.
      fileList.forEachIndexed { i: Int, file: File ->
        map["file$i\";filename=\"${file.name}"] = file.asRequestBody("image/png".toMediaTypeOrNull())
      }
      if (map.isEmpty()) return@suspendCatch
      val uploadResult = getResponseData {
        Network.uploadApi.uploadFile(map)
      }
      if (uploadResult != null) {
        // The returned data, whatever its type, is serialized to a JSON string with Gson.
        imagePath = Gson().toJson(uploadResult)
      }
    }
    return imagePath
  }

  /**
   * Runs block in viewModelScope. Any Exception is printed and dropped, so the caller gets no
   * failure signal, while Errors are not caught.
   */
  fun launch(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch {
      try {
        block()
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * Same as launch, but block runs on Dispatchers.IO, off the main thread.
   */
  fun ioDispatcher(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
      try {
        block()
      } catch (e: java.lang.Exception) {
        e.printStackTrace()
      }
    }
  }

  /**
   * 网络请求，并处理返回结果
   * @param requestBlock 挂起函数闭包，需要执行的网络请求
   * @param onSuccess  请求成功并返回数据的回调，T为请求到的数据类型
   * @param onFail 请求成功业务上的失败信息的回调
   * @return 挂起函数，泛型T为请求到的数据类型
   */
  protected suspend fun <T : Any> getResponseData(
    checkLogin: Boolean = true,
    onFail: (code: Int, msg: String) -> Unit = { _, _ -> },
    onSuccess: (msg: String) -> Unit = {},
    requestBlock: suspend () -> ResponseResult<T>
  ): T? {
    if (!isNetworkConnected()) {
      message.postValue("网络未连接连接")
      return null
    }

    try {
      val response = requestBlock()
      return if (response.isSuccess()) {
        onSuccess(response.msg)
        response.data
      } else {
        onFail(
          response.code,
          response.msg
        )
        // onFail has already run by this point. Code 1000 posts the message and, when checkLogin
        // is true, clears the cookie and opens login. Any other code only posts the message.
        if (response.code == 1000) {
          message.postValue(response.msg)
          if (checkLogin) {
            App.getInstance().setCookie("")
            ActivityJumpUtil.jumpToLogin()
          }
        } else {
          message.postValue(response.msg)
        }
        null
      }
    } catch (e: Exception) {

      e.printStackTrace()

      // The text depends on connectivity and exception type. An HttpException with 404 gives "404"
      // and any other HttpException gives the server text. A ConnectException gives the timeout
      // text, and anything else gives the data-error text.
      val error = if (NetworkUtils.isConnected()) {
        // This local shadows the message field only inside this block. The postValue after the
        // block reaches the LiveData field again.
        var message = if (e is ConnectException) "请求超时" else "数据异常"
        if (e is HttpException) {
          message = if (e.code() == 404) {//请求404
            "404"
          } else "服务器异常"
        }
        message
      } else "网络未连接"
      message.postValue(error)
      return null
    }
  }

  @RequiresApi(Build.VERSION_CODES.M)
  private fun isNetworkConnected(): Boolean {
    return true
  }
}

/**
 * The store's current major, sent where a call needs it (see [majorId]).
 */
fun getMajorId(): Int = majorId

fun CoroutineScope.request(
    onCatch: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
) {
    // Launches on IO and catches any Exception. onCatch runs before the toast text is chosen.
    this.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            onCatch()
            if (NetworkUtils.isConnected()) {
                var s = if (e is ConnectException) {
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
                ToastUtil.showToast(s)
            } else {
                ToastUtil.showToast("网络未连接")
            }

        }
    }
}

suspend fun <T> getResponseData(
    checkLogin: Boolean=true,
    onFail: (Int, String) -> Unit = { _, _ -> },
    requestBlock: suspend () -> ResponseResult<T>
): T? {
    // Unlike the member version, this one does not check connectivity first and posts nothing.
    // Failures reach the caller only through onFail and the null return.
    try {
        val response = requestBlock()
        if (response.isSuccess()) {
            return response.data
        } else {
            onFail(response.code, response.msg)
            // The login redirect needs both code 1000 and checkLogin, and onFail is called before
            // it.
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
        // Exceptions reach onFail with code -1 and the mapped text, after the same checks as the
        // member version.
        onFail(-1, s)
        return null
    }
}
