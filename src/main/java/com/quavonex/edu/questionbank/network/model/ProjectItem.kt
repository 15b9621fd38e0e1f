/*
 * Item with an id and a name; isSelected is mutable and starts false.
 */
package com.quavonex.edu.questionbank.network.model

data class ProjectItem(
    val id: Int,
    val name: String,
    var isSelected: Boolean = false
)
