// Stand-in for TagTextView: how a tag looks and where in the text it goes.
package com.view.text.config

import android.graphics.Color

class TagConfig(val type: Type) {
    var text: String? = null
    var textColor: Int = Color.WHITE
    var textSize: Float = 0f
    var backgroundColor: Int = Color.GRAY
    var leftPadding: Int = 0
    var rightPadding: Int = 0
    var topPadding: Int = 0
    var bottomPadding: Int = 0
    var radius: Float = 0f
    var marginLeft: Int = 0

    /** Character index of the text at which the tag is put; past the end it goes last. */
    var position: Int = 0
}
