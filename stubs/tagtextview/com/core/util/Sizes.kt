// Stand-in for TagTextView's util companion: Int.getDp and Int.getSp convert to pixels.
package com.core.util

import android.content.res.Resources
import android.util.TypedValue

fun Int.getDp(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(),
    Resources.getSystem().displayMetrics).toInt()

fun Int.getSp(): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(),
    Resources.getSystem().displayMetrics).toInt()
