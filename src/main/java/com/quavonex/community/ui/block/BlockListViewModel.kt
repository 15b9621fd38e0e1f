/*
 * Fetches pages of blocked users and unblocks users, subscribing on the io scheduler. Results are
 * published through LiveData with postValue, which accepts values from a background thread. The
 * page number is not returned with the list, so the fragment relies on its own pageIndex.
 * removeResult pairs the success flag with the user id.
 */
package com.quavonex.community.ui.block

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.common.network.ResultObserver
import com.quavonex.community.BaseViewModel
import com.quavonex.community.network.model.CommunityUser
import com.quavonex.community.network.model.FansListResult
import io.reactivex.schedulers.Schedulers

class BlockListViewModel: BaseViewModel() {

    private val _list = MutableLiveData<List<CommunityUser>>()
    val list : LiveData<List<CommunityUser>> = _list
    private val _removeResult = MutableLiveData<Pair<Boolean, Int>>()
    val removeResult: LiveData<Pair<Boolean, Int>> = _removeResult

    fun loadData(pageIndex : Int){
        api.getBlockList(pageIndex)
                .subscribeOn(Schedulers.io())
                .subscribe(object : ResultObserver<FansListResult>() {
                    override fun onSuccess(data: FansListResult?) {
                        // A null result or a missing userList posts an empty list.
                        _list.postValue(data?.userList?:ArrayList())
                    }

                    override fun onFail(msg: String) {
                        // A failure also posts an empty list, so the fragment's observer handles
                        // it exactly like an empty page.
                        _list.postValue(ArrayList())
                    }
                })
    }

    fun remove(userId: Int){
        api.changeBlockState(userId, 0)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    // userId is echoed in both outcomes so the observer can find the row to drop.
                    _removeResult.postValue(true to userId)
                }

                override fun onFail(msg: String) {
                    _removeResult.postValue(false to userId)
                }
            })
    }
}
