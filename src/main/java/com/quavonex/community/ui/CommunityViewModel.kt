/*
 * Loads one page of the community home feed on an IO thread and posts it as a flat list of
 * wrappers for a multi-type list. It also reports the outcome of deleting a post. loadData hands
 * each response to buildList, which puts an optional circle section ahead of the post rows. A
 * failure and a null response both post an empty list, so observers cannot tell them apart from an
 * empty page.
 */
package com.quavonex.community.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.buildPostUser
import com.quavonex.community.network.model.CommunityWrapper
import com.quavonex.community.network.model.HomeDataResult
import com.quavonex.community.network.model.PostItem
import io.reactivex.schedulers.Schedulers

class CommunityViewModel : BaseViewModel() {
    private val _list = MutableLiveData<List<CommunityWrapper>>()
    val list = _list as LiveData<List<CommunityWrapper>>

    private val _deletePostResult = MutableLiveData<Pair<Boolean, Int>>()
    val deletePostResult = _deletePostResult as LiveData<Pair<Boolean, Int>>

    fun loadData(type: Int, sortType: Int, pageIndex: Int) {
        // Only type 1 is sent as 1; any other type, for example 2, is sent as 0.
        val tp = if (type == 1) 1 else 0
        api.getCircleHome(tp, sortType, pageIndex).subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<HomeDataResult>() {
                override fun onSuccess(data: HomeDataResult?) {
                    buildList(type, data, pageIndex)
                }

                override fun onFail(msg: String) {
                    _list.postValue(ArrayList())
                }

                override fun checkLogin(): Boolean = false
            })
    }

    private fun buildList(type: Int, data: HomeDataResult?, pageIndex: Int) {
        if (data == null) {
            _list.postValue(ArrayList())
            return
        }
        val list = ArrayList<CommunityWrapper>()
        // The circle section is added only when pageIndex is 1 or lower, so later pages append
        // post rows only.
        if (pageIndex <= 1) {
            if (data.circleList.isNullOrEmpty().not()) {
                val wrapper = CommunityWrapper(CommunityWrapper.TYPE_CIRCLE, null, data.circleList)
                list.add(wrapper)
            }
        }
        if (data.postList.isNotEmpty()) {
            buildPostUser(data.postList, data.userList)
            // For type 1 every top flag is cleared, so no row in that list shows the top-post
            // icon.
            if (type == 1) {
                data.postList.filter { it.isTopPost }.forEach { it.isTopPost = false }
            }
            list.addAll(data.postList.map { CommunityWrapper(CommunityWrapper.TYPE_NORMAL, it) })
        }
        _list.postValue(list)
    }

    fun deletePost(postId: Int) {
        // The result pairs the outcome with postId so the observer can find the row; on failure
        // the server message is also posted.
        api.deletePost(postId).subscribeOn(Schedulers.io()).subscribe(object : ResultObserver<Any>() {
            override fun onSuccess(data: Any?) {
                _deletePostResult.postValue(true to postId)
            }

            override fun onFail(msg: String) {
                _deletePostResult.postValue(false to postId)
                message.postValue(msg)
            }
        })
    }
}
