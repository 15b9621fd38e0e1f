package com.quavonex.edu.questionbank.question.fragment

/**
 * Request codes for results from picking and previewing images; they must be different from each
 * other to tell the two results apart.
 */
const val REQUEST_CODE_SELECT = 100
const val REQUEST_CODE_PREVIEW = 101
