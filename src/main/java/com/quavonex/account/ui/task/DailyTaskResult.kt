package com.quavonex.account.ui.task

/**
 * Answer of AccountApi.getDailyTask (no screen reads it in this tree).
 */
class DailyTaskResult
