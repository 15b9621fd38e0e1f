/*
 * Loads the store screen's banners and goods sections into LiveData. loadData starts two separate
 * background jobs, so banners and sections may arrive in either order. The goods job first picks a
 * default major when the shared majorId is not positive, then requests sections for whatever
 * majorId then holds.
 */
package com.quavonex.store.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavonex.store.BaseViewModel
import com.quavonex.store.majorId
import com.quavonex.store.network.model.GoodsSection

class StoreViewModel : BaseViewModel() {

    private val _bannerList = MutableLiveData<List<BannerItem>>()
    val bannerList: LiveData<List<BannerItem>> = _bannerList

    private val _sectionList = MutableLiveData<List<GoodsSection>>()
    val sectionList: LiveData<List<GoodsSection>> = _sectionList

    private val _majorItem = MutableLiveData<MajorItem>()
    val majorItem: LiveData<MajorItem> = _majorItem

    fun loadData() {
        loadBanner()
        loadGoods()
    }

    private fun loadBanner() {
        ioDispatcher {
            _bannerList.postValue(getResponseData { api.getBannerList() } ?: arrayListOf())
        }
    }

    private fun loadGoods() {
        ioDispatcher {
            // No major chosen yet: fall back to the first one offered
            if (majorId <= 0) {
                (getResponseData { api.getMajorList() })?.apply {
                    (this.firstOrNull()?.list?.firstOrNull())?.apply {
                        // Writing majorId here means the section request below, and every other
                        // reader of this shared value, uses the first item of the first group.
                        majorId = this.id
                        _majorItem.postValue(this)
                    }
                }
            }

            // When no data comes back, an empty list is posted instead.
            _sectionList.postValue(getResponseData { api.getGoodsSectionList(majorId) } ?: arrayListOf())
        }
    }
}
