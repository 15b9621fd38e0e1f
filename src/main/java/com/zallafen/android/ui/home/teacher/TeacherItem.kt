package com.zallafen.android.ui.home.teacher

import com.google.gson.annotations.SerializedName

/**
 * 讲师
 */
data class TeacherItem(val id: Int, @SerializedName("name") val name: String, @SerializedName("profilePath") val cover: String,
                       @SerializedName("tag") val degree: String, @SerializedName("teacherIntroduce") val description: String)
