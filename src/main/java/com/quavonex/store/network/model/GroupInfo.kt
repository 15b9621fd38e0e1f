/*
 * Pairs a group's numeric id with its integer status code.
 */
package com.quavonex.store.network.model

data class GroupInfo(val id: Int, val status: Int)
