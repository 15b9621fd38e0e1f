/*
 * Backs an AI chat screen. loadMessageList fetches the selected subject's chat config, which sets
 * botId and the bearer token, then posts either one greeting message for a new conversation or the
 * stored history. chat sends a message through streamToFlow, which uploads the text plus an
 * optional compressed image and pushes each streamed data payload to response, ending with
 * "[DONE]". chat uses whatever botId and chatToken hold when it runs, so calling it before
 * loadMessageList finishes sends a null botId and the default token.
 */
package com.quavonex.ai.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavonex.ai.BaseViewModel
import com.quavonex.ai.Config
import com.quavonex.ai.network.Network
import com.quavonex.ai.network.model.AiChatMessage
import com.quavonex.common.app.App
import com.quavonex.common.util.ToastUtil
import com.lzy.imagepicker.bean.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import top.zibin.luban.Luban

class AiChatViewModel : BaseViewModel() {
    private val streamApi = Network.createSteamApi()
    var conversationId: String = ""

    private val _messageList = MutableLiveData<List<AiChatMessage>>()
    val messageList: LiveData<List<AiChatMessage>> = _messageList

    private val _response = MutableLiveData<String>()
    val response: LiveData<String> = _response

    private var botId: Int? = null
    /**
     * Starts as the app token and is replaced by the config token once one is loaded.
     */
    private var chatToken = "Bearer ${Network.token}"
    var chatImage: ImageItem? = null

    fun loadMessageList() {
        ioDispatcher {
            val greeting = Config.selectedSubject?.let { subject ->
                val aiChatConfig = getResponseData {
                    api.getAiChatConfig(
                        mapOf(
                            "token" to (subject.token)
                        )
                    )
                }
                botId = aiChatConfig?.id
                // A missing or empty config token falls back to the app token.
                chatToken = if (aiChatConfig?.token.isNullOrEmpty()) "Bearer ${Network.token}"
                else "Bearer ${aiChatConfig?.token}"
                aiChatConfig?.greeting ?: ""
            } ?: ""

            // An empty conversationId means a new chat, so only the greeting is shown.
            if (conversationId.isEmpty()  ) {
                _messageList.postValue(
                        arrayListOf(
                            AiChatMessage(
                                role = "assistant",
                                content = greeting,
                                type = AiChatMessage.TYPE_DEFAULT
                            )
                        )
                )
            } else {
                // Loads a single page of at most 1000 messages, and any messages beyond that are
                // not fetched.
                val map = mapOf("parent_message_id" to conversationId, "page" to 1, "limit" to 1000)
                val result = getResponseData {api.getMessageList(map)}
                // Null entries are dropped, and a null result yields an empty list.
                _messageList.postValue(result?.filterNotNull() ?: ArrayList())
            }
        }
    }


    fun chat(userMessage: String) {
        viewModelScope.launch {
            streamToFlow(userMessage)
                .collect {
                    // postValue keeps only the latest value if several chunks arrive before the
                    // main thread runs, so the observer can skip chunks.
                    _response.postValue(it)
                }
        }
    }

    private fun streamToFlow(userMessage: String): Flow<String> = flow {
        try {
            var params = mapOf<String, RequestBody>(
                "text" to "text".toRequestBody()
            )
            chatImage?.let { image ->
                val files = Luban.with(App.getInstance()).load(image.path).get()
                val file = files.first()
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                // Replaces the default text part, so an image upload carries no "text" part. The
                // filename sits inside the part key, with "jpeg" rewritten, so "a.jpeg" becomes
                // "a.jpg".
                params = mapOf("image_file\";filename=\"${file.name.replace("jpeg","jpg")}" to requestFile)

            }
            val response =
                streamApi.streamChatCompletion(chatToken, userMessage,botId,conversationId,params)
            // A 401 only shows a toast, and the body is still read afterwards.
            if (response.code() == 401) {
                ToastUtil.showToast("登录过期，请退出页面后重试")
            }
            // 使用流式处理避免大内存占用
            response.body()?.byteStream()?.bufferedReader()?.use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // A line like "data: abc" emits "abc", while blank payloads and other lines
                    // are skipped.
                    line?.takeIf { it.startsWith("data: ") }
                        ?.substring(6)
                        ?.takeIf { it.isNotBlank() }
                        ?.let { emit(it) }
                }
            }
        } catch (e: Exception) {
            // Errors are swallowed, and the flow still ends with the marker below.
            e.printStackTrace()
        }
        // Emitted after a normal end or a caught exception, so the collector always sees a finish
        // signal.
        emit("[DONE]") // 添加结束标记
    }.flowOn(Dispatchers.IO)


}
