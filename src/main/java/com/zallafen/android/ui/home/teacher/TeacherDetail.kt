package com.zallafen.android.ui.home.teacher

import com.google.gson.annotations.SerializedName

//老师详情
data class TeacherDetail(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("profilePath")
    val cover: String = "",//头像
    @SerializedName("teacherIntroduce")
    val introduction: String = "",//介绍
)
