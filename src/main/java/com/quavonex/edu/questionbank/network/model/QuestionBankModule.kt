/*
 * Serializable module whose title, iconMobile and questionPracticeSetting fields map onto name,
 * icon and a nested ModuleConfig.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuestionBankModule(
    val id: Int,
    @SerializedName("title")
    val name: String,
    @SerializedName("iconMobile")
    val icon: String,
    @SerializedName("questionPracticeSetting")
    val moduleConfig: ModuleConfig
):Serializable
