/*
 * Holds shared constants for the question bank: question source types, the SharedPreferences keys
 * used by Config, and event names. JvmName fixes the Java class name as ConfigKt.
 */
@file:JvmName("ConfigKt")

package com.quavonex.edu.questionbank

const val QUESTION_SOURCE_TYPE_DEFAULT = 0
const val QUESTION_SOURCE_TYPE_WRONG = 1
const val QUESTION_SOURCE_TYPE_COLLECTED = 2
const val QUESTION_SOURCE_TYPE_RECORDS = 3
const val QUESTION_SOURCE_TYPE_TASK = 4

const val SP_KEY_QUESTION_BANK_PROJECT_ID = "SP_KEY_QUESTION_BANK_PROJECT_ID"
const val SP_KEY_QUESTION_BANK_PROJECT_NAME = "SP_KEY_QUESTION_BANK_PROJECT_NAME"

const val EVENT_UPDATE_QUESTION_DATA = "EVENT_UPDATE_QUESTION_DATA"
const val EVENT_STOP_STEM_AUDIO = "EVENT_STOP_STEM_AUDIO"
