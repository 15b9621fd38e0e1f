/*
 * One circle list entry; its getters turn a missing cover, introduction or score into an empty
 * string or 0.0.
 */
package com.quavonex.community.network.model

data class CircleItem(
    val id:Int
    ,private val coverPath:String?
    ,val name:String?
    ,private val briefIntroduction:String?
    ,private val hotScore:Double?
) {
    val icon:String
        get() = coverPath?:""
    val desc:String
        get() = briefIntroduction?:""
    val heat:Double
        get() = hotScore?:0.0
}
