/*
 * Selectable subject entry for a sectioned list, where an id of 0 marks a header row.
 */
package com.quavonex.examination.network.model

import com.chad.library.adapter.base.entity.SectionEntity

data class ExamSubject(
    val name: String = "",
    val id: Int = 0,
    var isSelected: Boolean = false
) : SectionEntity {
    override val isHeader: Boolean
        get() = id == 0
}
