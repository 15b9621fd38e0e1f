/*
 * Describes one catalog entry with exam type, score, rank and answer status from snake_case keys;
 * examType yields a type label, and answerStatus feeds unSubmitted, which examStatus checks first.
 */
package com.quavonex.ai.network.model

import com.google.gson.annotations.SerializedName

data class CatalogNode(
    val id: Int,
    @SerializedName("knowledge_base_name")
    val knowledgeName: String?,
    @SerializedName("exam_type")
    val examType: String?,
    @SerializedName("user_score")
    val score: String?,
    @SerializedName("user_rank")
    val rank: Int?,
    @SerializedName("created_at")
    val time: String?,
    @SerializedName("answer_status")
    val answerStatus: String?,
    val status: String?,
    val name: String
) {

    /**
     * Unknown or null examType gives an empty string instead of a label.
     */
    val type: String
        get() {
            return when (examType) {
                "exam_mode" -> "模拟考试"
                "chapter_practice" -> "章节练习"
                else -> ""
            }
        }

    /**
     * A null, empty or "unsubmitted" status counts as not submitted.
     */
    val unSubmitted: Boolean
        get() {
            return answerStatus.isNullOrEmpty() || answerStatus == "unsubmitted"
        }

    /**
     * For example, "ai_graded_success" gives 已完成, and any other submitted status gives 已提交.
     */
    val examStatus: String
        get() {
            return if (unSubmitted) {
                "未提交"
            } else if (answerStatus == "ai_graded_success") {
                "已完成"
            } else {
                "已提交"
            }
        }
}
