/*
 * Course reference whose flags choose where to jump: type 2 goes to a pack, and type 1 goes to
 * live or on-demand by playType.
 */
package com.quavonex.store.network.model

data class CourseInfo(
    val id: Int,
    /**课程类型*/
    val type:Int?,
    /**播放类型：1点播2直播*/
    val playType:Int?
){
    val jumpCoursePack get() = type != null && type==2
    val jumpLiveCourse get() = type != null && type==1&&playType!=null&&playType==2
    val jumpVodCourse get() = type != null && type==1&&playType!=null&&playType==1
}
