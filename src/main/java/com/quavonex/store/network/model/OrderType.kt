package com.quavonex.store.network.model

/**
 * orderType always maps an order to exactly one of these values, and TYPE_FINISHED means it has
 * been evaluated.
 */
enum class OrderType {
    TYPE_CANCELED, //已取消
    TYPE_OBLIGATION, //待付款
    TYPE_GROUPING, //拼团中
    TYPE_WAIT_FOR_DELIVER, //待发货
    TYPE_WAIT_FOR_RECEIVING, //待收货
    TYPE_TO_BE_EVALUATED, //待评价
    TYPE_FINISHED //已完成
}
