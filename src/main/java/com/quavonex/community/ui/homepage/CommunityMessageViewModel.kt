/*
 * Loads a page of community messages through api, fills in each message's sender name and avatar
 * from the user list in the same result, and publishes outcomes through LiveData. Every request
 * subscribes on the io scheduler and reports with postValue, so observers receive results on the
 * main thread. Badge and follow results carry the id involved, so the UI can match each result to
 * its item.
 */
package com.quavonex.community.ui.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.CommunityApi
import com.quavonex.community.network.model.CommunityMessageItem
import com.quavonex.community.network.model.CommunityMessageListResult
import com.quavonex.community.network.model.CommunityUser
import io.reactivex.schedulers.Schedulers

class CommunityMessageViewModel : BaseViewModel() {

    private val _list = MutableLiveData<List<CommunityMessageItem>>()
    val list: LiveData<List<CommunityMessageItem>> = _list

    private val _clearBadgeResult = MutableLiveData<Pair<Boolean,Int>>()
    val clearBadgeResult: LiveData<Pair<Boolean,Int>> = _clearBadgeResult

    /**
     * First is the userId on success or -1 on failure; second is always the requested state.
     */
    private val _followResult = MutableLiveData<Pair<Int, Int>>()
    val followResult: LiveData<Pair<Int, Int>> = _followResult

    fun loadData(pageIndex: Int) {
        api.getCommunityMessage(pageIndex)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<CommunityMessageListResult>() {
                override fun onSuccess(data: CommunityMessageListResult?) {
                    buildList(data)
                }

                override fun onFail(msg: String) {
                    // A failed request posts an empty list, so observers handle it like an empty
                    // page.
                    _list.postValue(arrayListOf())
                }
            })

    }

    private fun buildList(data: CommunityMessageListResult?) {
        val list = data?.list
        if(list == null){
            _list.postValue(arrayListOf())
            return
        }

        list.forEach {
            // Linear search per message; a sender missing from userList gets a placeholder
            // CommunityUser with id 0.
            val user = data?.userList?.firstOrNull { user ->
                user.id == it.userId
            } ?: CommunityUser(0, "用户不存在")
            // Items are changed in place, so the posted list holds these same updated objects.
            it.name = user.name
            it.avatar = user.avatar
        }

        _list.postValue(data?.list ?: arrayListOf<CommunityMessageItem>())
    }

    /**
     * 清除消息角标
     */
    fun clearBadge(messageId: Int) {
        // The id is sent as a one-element JSON array, so messageId 7 becomes "[7]".
        val json = Gson().toJson(arrayListOf<Int>(messageId))
        api.clearBadge(json)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _clearBadgeResult.postValue(Pair(true,messageId))
                }

                override fun onFail(msg: String) {
                    _clearBadgeResult.postValue(Pair(false,messageId))
                }
            })
    }

    /**
     * 修改关注状态
     */
    fun changeFollowState(userId: Int, state: Int) {
        api.changeFollowState(userId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _followResult.postValue(Pair(userId,state))
                }

                override fun onFail(msg: String) {
                    _followResult.postValue(Pair(-1,state))
                }
            })
    }

}
