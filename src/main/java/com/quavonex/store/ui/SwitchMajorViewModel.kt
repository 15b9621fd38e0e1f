/*
 * Loads the major list in a coroutine and publishes it through LiveData, posting an empty list
 * when the response is null.
 */
package com.quavonex.store.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.store.BaseViewModel

class SwitchMajorViewModel : BaseViewModel() {

    private val _data = MutableLiveData<List<MajorListItem>>()
    val data: LiveData<List<MajorListItem>> = _data


    fun loadData() {
        launch {
            val response = getResponseData { api.getMajorList() }
            _data.postValue(response ?: emptyList())
        }
    }

}
