/*
 * Reduction rule whose condition and reduction values arrive as strings. For type 2 each string
 * holds a JSON array of strings, and otherwise it holds a single value. conditions and deductions
 * turn both forms into lists, and size says how many pairs can be read from them.
 */
package com.quavonex.store.network.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import kotlin.math.min

data class Deduction(
    @SerializedName("reductionType")
    val type: Int,
    val conditionType: Int, val conditionValue: String?, val reductionValue: String?
) : Serializable {
    val conditions: List<String>
        get() = if (type == 2) {
            // A null value becomes "", for which Gson returns null: that gives an empty list.
            val conditions = Gson().fromJson<List<String>>(
                conditionValue ?: "",
                object : TypeToken<List<String>>() {}.type) ?: emptyList()
            conditions
        } else {
            // Rules other than type 2 always yield exactly one entry, and a null value becomes an
            // empty string.
            val conditions = ArrayList<String>()
            conditions.add(conditionValue ?: "")
            conditions
        }

    val deductions: List<String>
        get() = if (type == 2) {
            // Each read creates a new Gson and parses the string again, so callers in loops pay
            // the parsing cost every time.
            val deductions = Gson().fromJson<List<String>>(
                reductionValue ?: "",
                object : TypeToken<List<String>>() {}.type) ?: emptyList()
            deductions
        } else {
            val deductions = ArrayList<String>()
            deductions.add(reductionValue ?: "")
            deductions
        }

    /**
     * The shorter list decides the count, so 3 conditions with 2 deductions give size 2 and
     * indexes stay valid in both lists.
     */
    val size: Int
        get() = min(conditions.size, deductions.size)
}
