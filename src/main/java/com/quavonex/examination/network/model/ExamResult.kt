/*
 * Non-null summary of one exam result, built by ExamResultResult.getResult.
 */
package com.quavonex.examination.network.model

data class ExamResult(
    val name: String,
    val rank: Int,
    val submitTime: String,
    val examScore: Double,
    val myScore: Double
)
