/*
 * Signs the user in through api in the background and publishes the outcome and the subject list
 * as LiveData. login reuses a stored token if one exists. Otherwise it logs in with the stored ID
 * as both username and password, and falls back to addUser when the server returns one specific
 * message. Every successful path ends in getSubjectList, which syncs the user's courses as
 * department ids before it fetches the subjects. The shared Network.token decides whether the
 * login counts as a success.
 */
package com.quavonex.ai.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavonex.ai.BaseViewModel
import com.quavonex.ai.network.Api
import com.quavonex.ai.network.Network
import com.quavonex.ai.network.model.AiSubject
import com.quavonex.common.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AiQuestionViewModel : BaseViewModel() {
    private val appApi: Api = Network.createAppApi()
    private val _loginResult = MutableLiveData<Pair<Boolean, String>>()
    val loginResult: LiveData<Pair<Boolean, String>> = _loginResult
    fun login() {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty string here means no earlier login, so the network sign-in runs.
            Network.token = SPUtils.getString("SP_KEY_AI_TOKEN", "")
            var errorMsg = ""
            if (Network.token.isNotEmpty()) {
                getSubjectList()
                _loginResult.postValue(Pair(true, ""))
                // A stored token counts as signed in, and the server is not asked.
                return@launch
            }
            try {
                val id = SPUtils.getString("ID", "")
                val result = api.login(mapOf("username" to id, "password" to id))

                if (result?.isSuccess == true) {
                    Network.token = result.token ?: ""
                    SPUtils.putString("SP_KEY_AI_TOKEN", result.token ?: "")
                    getSubjectList()
                } else {
                    // Only this exact message starts registration, and errorMsg stays empty on
                    // that path.
                    if (result?.msg == "用户名不存在") {
                        addUser()
                    } else {
                        errorMsg = result?.msg ?: ""
                    }
                }
            } catch (e: Exception) {
                errorMsg = "获取AI伴学数据失败"
                e.printStackTrace()
            }
            // Success comes from Network.token, so any path that stored a token counts, including
            // addUser's retry; a failed registration posts (false, "").
            _loginResult.postValue(Pair(Network.token.isNotEmpty(), errorMsg))
        }
    }

    private suspend fun getSubjectList() {
        try {
            var ids = mutableListOf<Int>()
            // Page 1 with size 9999 loads the whole course list in one call.
            val myDepartments = appApi.getMyCourseList(1, 9999).data
            if (!myDepartments.isNullOrEmpty()) {
                val items =
                    getResponseData { api.getDepartmentList(mapOf("size" to 9999)) }?.items
                for (md in myDepartments) {
                    // Courses match departments by name, and names with no match are dropped; with
                    // no courses, an empty ids list is still sent.
                    val item = items?.firstOrNull { it.name == md?.name }
                    if (item != null) {
                        ids.add(item.id)
                    }
                }
            }
            try {
                val data = mapOf("department_ids" to ids)
                getResponseData { api.updateDepartment(data) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This still runs if the department sync threw, because both try blocks catch it; a null
        // result posts an empty list.
        val data = getResponseData { api.getSubjectList(emptyMap()) }
        _subjectList.postValue(data ?: mutableListOf())
    }

    // Registers the current user through the admin account, then retries the login.
    private suspend fun addUser() {
        val result = api.login(mapOf("username" to "YOUR_ADMIN_USERNAME", "password" to "YOUR_ADMIN_PASSWORD"))
        if (result?.isSuccess == true) {
            val accessToken = "Bearer ${result.token}"
            val id = SPUtils.getString("ID", "")

            api.addUser(
                accessToken,
                mapOf("username" to id, "password" to id)
            )
            // On a failed retry nothing is stored, so Network.token stays empty.
            val retry = api.login(mapOf("username" to id, "password" to id))
            if (retry?.isSuccess == true) {
                Network.token = retry.token ?: ""
                SPUtils.putString("SP_KEY_AI_TOKEN", retry.token ?: "")
                getSubjectList()
            }
        }
    }

    private val _subjectList = MutableLiveData<List<AiSubject>>()
    val subjectList: LiveData<List<AiSubject>> = _subjectList
}
