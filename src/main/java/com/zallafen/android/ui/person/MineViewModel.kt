/*
 * Fetches profile data over the network and exposes it through LiveData, clearing the data and
 * posting an error message on failure.
 */
package com.zallafen.android.ui.person

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavonex.common.network.ResultObserver
import com.zallafen.android.network.Network
import io.reactivex.schedulers.Schedulers

class MineViewModel:ViewModel() {
    private val _message = MutableLiveData<String>()
    val message:LiveData<String> = _message
    private val _data = MutableLiveData<MineData?>()
    val data:LiveData<MineData?> = _data
    fun loadData(){
        // No observeOn follows, so the callbacks run on an IO thread; that is why both use
        // postValue instead of setValue.
        Network.getInstance().appApi.mineData.subscribeOn(Schedulers.io())
                .subscribe(object :ResultObserver<MineData?>(){
                    override fun onSuccess(data: MineData?) {
                        _data.postValue(data)
                    }

                    override fun onFail(msg: String) {
                        // Posting null replaces any earlier profile, so observers see the failure
                        // as no data.
                        _data.postValue(null)
                        _message.postValue(msg)
                    }
                })
    }
}
