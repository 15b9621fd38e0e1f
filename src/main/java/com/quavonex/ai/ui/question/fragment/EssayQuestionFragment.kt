package com.quavonex.ai.ui.question.fragment

/**
 * Request code for the select result; keep it distinct from other codes in the same screen.
 */
const val REQUEST_CODE_SELECT = 100
