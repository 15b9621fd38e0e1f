package com.quavonex.edu.questionbank

/**
 * 更新数据
 */
const val EVENT_UPDATE_QUESTION_DATA = "EVENT_UPDATE_QUESTION_DATA"
