/*
 * Forms a recursive subject tree node; child may be null as well as empty.
 */
package com.quavonex.examination.network.model

data class ExamProjectChild(
    val id: Int,
    val name: String,
    val child: List<ExamProjectChild>?
)
