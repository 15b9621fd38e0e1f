/*
 * Fetches one page of fans (type 1) or followed users (other types) and sends follow-state
 * changes, publishing results through LiveData for FansAndFollowsFragment. Requests subscribe on
 * the io scheduler and deliver results with postValue. Neither call posts a message on failure:
 * the list falls back to empty, and a follow failure is marked by a user id of -1.
 */
package com.quavonex.community.ui.homepage.fans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.model.CommunityUser
import com.quavonex.community.network.model.FansListResult

import io.reactivex.schedulers.Schedulers

class FansAndFollowsViewModel : BaseViewModel() {

    private val _list = MutableLiveData<List<CommunityUser>>()
    val list: LiveData<List<CommunityUser>> = _list

    /**
     * The pair holds the user id (-1 on failure) and the requested state.
     */
    private val _followResult = MutableLiveData<Pair<Int, Int>>()
    val followResult: LiveData<Pair<Int, Int>> = _followResult

    fun loadData(type: Int, userId: Int, pageIndex: Int) {
        val api = if (type == 1) {
            api.getFansList(userId, pageIndex)
        } else {
            api.getFollowedList(userId, pageIndex)
        }
        api.subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<FansListResult>() {
                override fun onSuccess(data: FansListResult?) {
                    // Every user in the followed list is already followed
                    data?.userList?.forEach {
                        // Only type 2 marks users as followed; another type other than 1 still
                        // fetches the followed list but leaves followState as returned.
                        if (type == 2) it.followState = 1
                    }
                    _list.postValue(data?.userList ?: arrayListOf())
                }

                override fun onFail(msg: String) {
                    _list.postValue(arrayListOf())
                }
            })
    }

    fun changeFollowState(userId: Int, state: Int) {
        api.changeFollowState(userId, state)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    _followResult.postValue(userId to state)
                }

                override fun onFail(msg: String) {
                    // The state is echoed even on failure; the fragment checks only the id.
                    _followResult.postValue(-1 to state)
                }
            })
    }

}
