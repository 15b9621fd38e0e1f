/*
 * Pairs an exam job id and name with a mutable selection flag.
 */
package com.quavonex.common.network.model

data class ExamCategory(val jobId: Int?, val jobName: String?) {
    var isSelected = false
}
