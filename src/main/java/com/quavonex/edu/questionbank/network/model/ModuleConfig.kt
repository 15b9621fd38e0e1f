/*
 * Serializable practice settings for a question bank module, stored as integers and read through
 * derived properties.
 */
package com.quavonex.edu.questionbank.network.model

import java.io.Serializable

data class ModuleConfig(
    val id: Int,
    val answerViewSetting: Int,
    val exerciseTypeSetting: Int,
    val catalogLevelSetting: Int,
    val verifyAnswerSetting: Int,
    val answerIntervalSetting:Int?
):Serializable{
    /**
     * Each flag checks one exact value, so any other setting value reads false.
     */
    val isPaperCatalog
        get()= catalogLevelSetting == 0
    val isExamModel
        get() = answerViewSetting == 1
    val isMultiSectionQuestion
        get() = exerciseTypeSetting == 1
    /**
     * answerViewSetting 0 gives 1; every other value, including 1, gives 2.
     */
    val nodeStatus: Int
        get() = if (answerViewSetting == 0) 1 else 2
}
