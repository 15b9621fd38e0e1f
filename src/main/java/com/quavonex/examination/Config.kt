/*
 * Holds preference keys in three numbered pairs, each an ids key with a matching name key, plus an
 * event name constant.
 */
package com.quavonex.examination

const val SP_KEY_EXAM_SUBJECT_IDS_1 = "SP_KEY_EXAM_SUBJECT_IDS_1"
const val SP_KEY_EXAM_SUBJECT_IDS_1_NAME = "SP_KEY_EXAM_SUBJECT_IDS_1_NAME"

const val SP_KEY_EXAM_SUBJECT_IDS_2 = "SP_KEY_EXAM_SUBJECT_IDS_2"
const val SP_KEY_EXAM_SUBJECT_IDS_2_NAME = "SP_KEY_EXAM_SUBJECT_IDS_2_NAME"

const val SP_KEY_EXAM_SUBJECT_IDS_3 = "SP_KEY_EXAM_SUBJECT_IDS_3"
const val SP_KEY_EXAM_SUBJECT_IDS_3_NAME = "SP_KEY_EXAM_SUBJECT_IDS_3_NAME"

const val EVENT_UPDATE_EXAM_LIST = "EVENT_UPDATE_EXAM_LIST"
