package com.quavonex.community.ui

import androidx.lifecycle.MutableLiveData
import com.quavonex.community.BaseViewModel

// 滚动相关的 ViewModel

class CommunityScrollViewModel : BaseViewModel() {

    // 标记是否可以滚动到顶部
    val canScrollUp = MutableLiveData(false)

    // 标记是否需要滚动到顶部
    val scrollToTop = MutableLiveData<Unit>()

}
