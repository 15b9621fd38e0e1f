/*
 * Holds a user's major and exam profile; getShowDialog is true when any field except qqNumber is
 * null or empty.
 */
package com.quavonex.common.network.model

data class UserMajorInfo(
    val majorId: String?,
    val schoolAddress: String?,
    val examDate: String?,
    val schoolName: String?,
    val qqNumber: String?,
) {
    fun getShowDialog(): Boolean = majorId.isNullOrEmpty() ||
            schoolAddress.isNullOrEmpty() ||
            schoolName.isNullOrEmpty() ||
            examDate.isNullOrEmpty()
}
