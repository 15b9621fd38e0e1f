/*
 * Helpers that run a block and print, rather than propagate, any Exception, plus a String
 * extension that strips all whitespace.
 */
@file:JvmName("ExtentionsKt")

package com.quavonex.common

inline fun tryCatch(block: () -> Unit) {
try {
    block.invoke()
} catch (e: Exception) {
    e.printStackTrace()
}}

suspend inline fun suspendCatch(crossinline block: suspend () -> Unit) {
    try {
        block.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun String.deleteWhitespace()=this.replace("\\s+".toRegex(), "")
