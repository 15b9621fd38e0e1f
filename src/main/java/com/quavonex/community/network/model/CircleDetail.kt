/*
 * Holds one circle's details parsed from JSON, with getters that turn missing fields into an empty
 * string or 0.
 */
package com.quavonex.community.network.model

data class CircleDetail(
    val id:Int
    ,private val coverPath:String?
    ,private val backgroundPicture:String?
    ,val name:String?
    ,private val briefIntroduction:String?
    ,private val isAttention:Int?
    ,private var attentionUserCount:Int?
) {
    val headerBg:String
        get() = backgroundPicture?:""
    val followState :Int
        get() = isAttention?:0
    /**
     * The setter writes the constructor field, so a new count also changes equals, hashCode and
     * copy.
     */
    var followCount : Int
        get() = attentionUserCount?:0
        set(value) {
            attentionUserCount = value
        }
    val icon:String
        get() = coverPath?:""
    val desc:String
        get() = briefIntroduction?:""
}
