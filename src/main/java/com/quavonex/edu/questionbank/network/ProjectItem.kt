/*
 * An item in a category, with a mutable isSelected flag that starts false.
 */
package com.quavonex.edu.questionbank.network

data class ProjectItem(val id: Int,
                       val name: String,
                       var isSelected: Boolean = false)
