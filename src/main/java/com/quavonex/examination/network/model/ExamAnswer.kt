/*
 * Describes an answer-sheet list entry that acts as a section header whenever its name is
 * non-empty.
 */
package com.quavonex.examination.network.model

import com.chad.library.adapter.base.entity.SectionEntity

data class ExamAnswer(
    val result: Int = 0,
    val name: String = ""
) : SectionEntity {
    /**
     * Declared in the body, so equals and hashCode ignore it.
     */
    var index = 0

    override val isHeader: Boolean
        get() = name.isNotEmpty()
}
