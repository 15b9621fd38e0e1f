package com.quavonex.account.ui.task.records

/**
 * Answer of AccountApi.getTaskRecord (no screen reads it in this tree).
 */
class TaskRecordResult
