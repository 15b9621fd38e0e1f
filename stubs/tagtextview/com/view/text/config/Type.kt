// Stand-in for TagTextView: the kind of tag (only text tags are used).
package com.view.text.config

enum class Type {
    TEXT
}
