/*
 * Holds a list of exam entries; records may be null.
 */
package com.quavonex.examination.network.model

data class ExaminationResult(
    val records: List<ExaminationItem>?,
)
