/*
 * Loads pages of chat history and deletes conversations on the IO dispatcher, posting results to
 * LiveData the activity observes. The activity sets pageIndex before each loadData call, and the
 * request reads it then.
 */
package com.quavonex.ai.ui.chatHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.ai.BaseViewModel
import com.quavonex.ai.Config
import com.quavonex.ai.network.model.AiHistory

class ChatHistoryViewModel : BaseViewModel() {

    var pageIndex = 1

    private val _list = MutableLiveData<List<AiHistory>>()
    val list: LiveData<List<AiHistory>> = _list

    private val _deleteResult = MutableLiveData<Pair<Boolean, String>>()
    val deleteResult: LiveData<Pair<Boolean, String>> = _deleteResult

    fun loadData() {
        ioDispatcher {
            val requestData = mapOf(
                "client_id" to Config.clientId,
                "page" to pageIndex,
                "limit" to 20
            )
            val result: List<AiHistory>? = getResponseData {
                api.getChatHistory(requestData)
            }
            // A null response is posted as an empty list, so the observer treats it as an empty
            // page.
            _list.postValue(result ?: arrayListOf())
        }
    }

    fun deleteHistory(conversationId: String) {
        ioDispatcher {
            // Only the onSuccess callback sets this, so any other outcome reports false.
            var isSuccess = false
            getResponseData(onSuccess = {
                isSuccess = true
            }) {
                val requestData = mapOf(
                    "parent_message_id" to conversationId,
                )
                api.deleteChatHistory(requestData)
            }
            // The id travels with the flag so the observer can find which row to remove.
            _deleteResult.postValue(Pair(isSuccess, conversationId))
        }
    }

}
