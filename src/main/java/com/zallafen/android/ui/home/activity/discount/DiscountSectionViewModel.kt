/*
 * Loads one discount section and splits it into separate LiveData streams for the rule texts,
 * major name, four course lists, the offline tip and a computed price. loadData fills every stream
 * except the price from a single getDiscountSectionInfo call. calculatePrice is called separately
 * with a parameter map and only updates discountPrice. Both subscribe on the io thread without
 * observeOn and publish through postValue.
 */
package com.zallafen.android.ui.home.activity.discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavonex.common.network.ResultObserver
import com.zallafen.android.BaseViewModel
import com.zallafen.android.network.model.DiscountCourseItem
import com.zallafen.android.network.model.DiscountPrice
import com.zallafen.android.network.model.DiscountSectionResult

import io.reactivex.schedulers.Schedulers

class DiscountSectionViewModel : BaseViewModel() {

    private val _discountRule = MutableLiveData<List<String>>()
    val discountRule: LiveData<List<String>> get() = _discountRule

    private val _majorName = MutableLiveData<String?>()
    val majorName: LiveData<String?> get() = _majorName

    private val _universalCourseList = MutableLiveData<List<DiscountCourseItem>>()
    val universalCourseList: LiveData<List<DiscountCourseItem>> get() = _universalCourseList

    private val _commonCourseList = MutableLiveData<List<DiscountCourseItem>>()
    val commonCourseList: LiveData<List<DiscountCourseItem>> get() = _commonCourseList

    private val _majorCourseList = MutableLiveData<List<DiscountCourseItem>>()
    val majorCourseList: LiveData<List<DiscountCourseItem>> get() = _majorCourseList

    private val _offlineCourseList = MutableLiveData<List<DiscountCourseItem>>()
    val offlineCourseList: LiveData<List<DiscountCourseItem>> get() = _offlineCourseList

    private val _offlineTip = MutableLiveData<String?>()
    val offlineTip: LiveData<String?> get() = _offlineTip

    private val _discountPrice = MutableLiveData<DiscountPrice?>()
    val discountPrice: LiveData<DiscountPrice?> get() = _discountPrice

    /**
     * A null result or null field becomes an empty list or "", so list observers always get a
     * non-null list.
     */
    fun loadData(discountId: Int) {
        api.getDiscountSectionInfo(discountId)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<DiscountSectionResult?>() {
                override fun onSuccess(data: DiscountSectionResult?) {
                    _discountRule.postValue(data?.discountRule ?: mutableListOf())
                    _majorName.postValue(data?.majorName ?: "")
                    _universalCourseList.postValue(data?.universalCourseList ?: mutableListOf())
                    _commonCourseList.postValue(data?.commonCourseList ?: mutableListOf())
                    _majorCourseList.postValue(data?.majorCourseList ?: mutableListOf())
                    val offlineList = data?.offlineCourseList ?: mutableListOf()
                    _offlineCourseList.postValue(offlineList)
                    // The tip is only posted when offline courses exist, so with an empty offline
                    // list any earlier tip stays as it was.
                    if (offlineList.isNotEmpty()) {
                        _offlineTip.postValue(data?.contactDescription)
                    }
                }

                // A failure changes none of these LiveData values and posts nothing to message.
                override fun onFail(msg: String) {
                }

            })
    }

    /**
     * The result is posted as given, so a null price reaches observers; failures clear the last
     * price and post the message.
     */
    fun calculatePrice(params: Map<String, Any?>) {
        api.getDiscountPrice(params)
            .subscribeOn(Schedulers.io())
            .subscribe(object : ResultObserver<DiscountPrice>() {
                override fun onSuccess(data: DiscountPrice?) {
                    _discountPrice.postValue(data)
                }

                override fun onFail(msg: String) {
                    _discountPrice.postValue(null)
                    message.postValue(msg)
                }

            })
    }
}
