/*
 * Compresses a picked image with Luban off the main thread and uploads it as a multipart request
 * with a folder field. The resulting URL is published through fileUrl, or an empty string on
 * failure, while error text goes to message. EssayQuestionFragment observes both.
 */
package com.quavonex.ai.ui.question.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.ai.BaseViewModel
import com.quavonex.common.app.App
import com.lzy.imagepicker.bean.ImageItem

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import top.zibin.luban.Luban

class UploadViewModel : BaseViewModel() {
    private val _fileUrl = MutableLiveData<String>()
    val fileUrl: LiveData<String> = _fileUrl

    fun upload(image: ImageItem) {
        ioDispatcher {
            // get() compresses synchronously, which is why the work runs inside ioDispatcher; only
            // the first output file is uploaded.
            val files = Luban.with(App.getInstance()).load(image.path).get()
            val file = files.first()
            val fileBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val multipartBody = mutableMapOf<String, RequestBody>()
            multipartBody["folder"] =
                "education/answer".toRequestBody(null)
            // The part key carries the file name of the multipart entry
            multipartBody["file\";filename=\"${file.name.replace("jpeg", "jpg")}"] = fileBody
            if (multipartBody.isEmpty()) {
                _fileUrl.postValue("")
                message.postValue("选择的图片无法上传")
                return@ioDispatcher
            }
            val data = getResponseData(
                onFail = { _, msg -> message.postValue(msg) },
                requestBlock = { api.uploadFile(multipartBody) })
            // An empty string is posted on failure so the observer still hides loading and adds no
            // image.
            _fileUrl.postValue(data?.url ?: "")
        }
    }
}
