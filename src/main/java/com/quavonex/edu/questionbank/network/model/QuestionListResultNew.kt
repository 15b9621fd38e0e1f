/*
 * Wraps a paged QuestionList read from the questions field.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

data class QuestionListResultNew(@SerializedName("questions") val data: QuestionList)
