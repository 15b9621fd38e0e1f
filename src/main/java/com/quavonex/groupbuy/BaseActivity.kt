package com.quavonex.groupbuy

/**
 * 拼购模块
 */
open class BaseActivity : com.quavonex.common.BaseActivity() {}
