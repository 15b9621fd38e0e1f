package com.quavonex.purchase.network

/**
 * All three fields are non-null, unlike the other network models.
 */
data class UserExtraInfo(
   val schoolName:String,//学校名
   val qqNumber:String,//qq号
   val teacherName:String//所在班级老师
)
