/*
 * Holds an exam project with its subjects, read from the JSON field child; isSelected is mutable
 * and starts false.
 */
package com.quavonex.examination.network.model

import com.google.gson.annotations.SerializedName

data class ExamProject(
    val id: Int,
    val name: String,
    @SerializedName("child")
    val list: List<ExamSubject>,
    var isSelected: Boolean = false
)
