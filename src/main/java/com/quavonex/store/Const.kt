/*
 * Holds the store's shared names: two storage key strings, two mutable top-level values for the
 * current major, and the event name strings. The event constants carry no logic. Each one's value
 * repeats its own name, so a sender and a listener that match on these strings stay in step only
 * while both use the same constant.
 */
package com.quavonex.store

/**
 * The stored text reads PROJECT while the constant name reads MAJOR. Only the string is what gets
 * saved, so renaming the constant is harmless, but editing the string would stop earlier saved
 * entries from being found.
 */
const val SP_KEY_STORE_MAJOR_ID= "SP_KEY_STORE_PROJECT_ID"
const val SP_KEY_STORE_MAJOR_NAME = "SP_KEY_STORE_PROJECT_NAME"
/**
 * This is a top-level var, so one copy lives for the whole process and any code can overwrite it.
 * It starts at 0 until something assigns it, and nothing here ties it to the stored key.
 */
var majorId: Int = 0                        //专业id
var majorName: String = ""                    //专业名

/**
 * Each event value must be a unique string, since two constants sharing a value would make
 * listeners of one also fire for the other.
 */
const val EVENT_SHOPPING_CART_GOODS_CLICKED = "EVENT_SHOPPING_CART_GOODS_CLICKED"                                              //1 商品 点击
const val EVENT_SHOPPING_CART_GOODS_SELECTED_CHANGED = "EVENT_SHOPPING_CART_GOODS_SELECTED_CHANGED"                            //2 商品 选中状态切换
const val EVENT_SHOPPING_CART_ADD_GOODS_COUNT = "EVENT_SHOPPING_CART_ADD_GOODS_COUNT"                                          //3 商品 添加数量
const val EVENT_SHOPPING_CART_SUBTRACT_GOODS_COUNT = "EVENT_SHOPPING_CART_SUBTRACT_GOODS_COUNT"                                    //4 商品 减少数量
const val EVENT_SHOPPING_CART_CHANGE_GOODS_VARIATION = "EVENT_SHOPPING_CART_CHANGE_GOODS_VARIATION"                            //5 商品 修改规格
const val EVENT_SHOPPING_CART_GET_COUPON = "EVENT_SHOPPING_CART_GET_COUPON"                                                   //6 领取优惠券
const val EVENT_NEW_COUPON_GOTTEN = "EVENT_NEW_COUPON_GOTTEN"                                                                 //7 获取优惠券成功
const val EVENT_PAY_ORDER = "EVENT_PAY_ORDER"                                                                                  //9 支付订单
const val EVENT_DELETE_ORDER = "EVENT_DELETE_ORDER"                                                                            //8 删除订单
const val EVENT_ORDER_EVALUATE_SUCCESS = "EVENT_ORDER_EVALUATE_SUCCESS"                                                        //10 评价成功
const val EVENT_ORDER_PAYMENT_SUCCESS = "EVENT_ORDER_PAYMENT_SUCCESS"                                                          //11 支付成功
const val EVENT_UPDATE_SHOPPING_CART = "EVENT_UPDATE_SHOPPING_CART"                                                            //12 更新购物车
const val EVENT_PURCHASE_AGAIN_ORDER = "EVENT_PURCHASE_AGAIN_ORDER"                                                            //13 再次购买
const val EVENT_CANCEL_ORDER = "EVENT_CANCEL_ORDER"                                                                            //14 取消订单
const val EVENT_EVALUATE_GOODS_IMAGE = "EVENT_EVALUATE_GOODS_IMAGE"                                                            //15 评价系统 预览图片
const val EVENT_CANCEL_REFUND = "EVENT_CANCEL_REFUND"                                                                          //16 取消退款/售后
const val EVENT_SUBMIT_REFUND = "EVENT_SUBMIT_REFUND"                                                                          //16 申请退款/售后
const val EVENT_ORDER_RECEIPT_SUCCESS = "EVENT_ORDER_RECEIPT_SUCCESS"                                                          //17 确认收货成功

/**
 * These group-buy and goods-detail names are plain strings like those above, so whatever runs on
 * each is decided by whoever listens for it.
 */
const val EVENT_CANCEL_GROUP = "EVENT_CANCEL_GROUP"                                                                            //18 取消拼团商品
const val EVENT_GOODS_VARIATION_ITEM_CLICKED = "EVENT_GOODS_VARIATION_ITEM_CLICKED"                                            //19 商品详情 商品规格
const val EVENT_INITIATE_GROUP_BUY = "EVENT_INITIATE_GROUP_BUY"                                                                //20 商品详情 发起拼团
const val EVENT_HIDE_GOODS_COMMENT = "EVENT_HIDE_GOODS_COMMENT"                                                                //21 商品详情 查看全部评论
