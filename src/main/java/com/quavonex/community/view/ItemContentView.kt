/*
 * Shows post text clipped to maxLines (3 unless the maxLines attribute says otherwise) next to a
 * separate "all" label. setContent stores the tag strings in tagList and defers applying the text
 * with post. setContentInternal colors the first occurrence of each tag. Then substring measures
 * the text with a StaticLayout at tvContent's width and reports either the whole text or a
 * shortened one plus an ellipsis. The callback writes that result into tvContent through setText.
 */
package com.quavonex.community.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.quavonex.community.R

class ItemContentView : FrameLayout {

    private val tvContent: TextView
    private val tvAll: TextView
    private var maxLines = 3

    var onContentClick: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.item_content_view, this)
        tvContent = findViewById(R.id.content)
        tvAll = findViewById(R.id.all)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.item_content_view, this)
        tvContent = findViewById(R.id.content)
        tvAll = findViewById(R.id.all)
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.item_content_view, this)
        tvContent = findViewById(R.id.content)
        tvAll = findViewById(R.id.all)
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ItemContentView)
        maxLines = array.getInt(R.styleable.ItemContentView_maxLines, 3)
        array.recycle()
    }

    private val tagList = ArrayList<String>()

    fun setContent(text: CharSequence, tags: List<String> = ArrayList<String>()) {
        tagList.clear()
        tagList.addAll(tags)
        post {
            tvContent.maxLines = maxLines
            tvContent.ellipsize = TextUtils.TruncateAt.END
            tvContent.text = text
        }
    }

    private fun setContentInternal(text: CharSequence) {
        val builder = SpannableStringBuilder(text)
        var start: Int
        for (item in tagList) {
            start = text.indexOf(item)
            if (start >= 0) {
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.colorTheme
                        )
                    ), start, start + item.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                        }

                        // This empty override turns off the default link color and underline, so
                        // the ForegroundColorSpan color shows on the tag.
                        override fun updateDrawState(ds: TextPaint) {
                        }
                    },
                    start, start + item.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        substring(builder) { substring: CharSequence, temp: CharSequence ->
            setText(substring)
            // Nothing was cut, so a zero-width space is appended and the label becomes INVISIBLE,
            // which still reserves its space, unlike GONE.
            if (temp.isEmpty()) {
                tvContent.append("\u200b")
                tvAll.visibility = INVISIBLE
            } else {
                tvContent.append(temp)
                tvAll.visibility = VISIBLE
            }
        }
    }

    private fun substring(
        text: CharSequence,
        result: ((substring: CharSequence, temp: CharSequence) -> Unit)
    ) {
        val layout = StaticLayout.Builder.obtain(
            text,
            0,
            text.length, tvContent.paint, tvContent.width
        )
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(maxLines)
            .build()

        val line = layout.lineCount - 1
        val ellipsisStart = layout.getEllipsisStart(line)
        // A last line with no ellipsis gives 0, meaning the text fits within maxLines, so it is
        // reported whole with an empty suffix.
        if (ellipsisStart <= 0) {
            result.invoke(text, "")
            return
        }

        val lineStart = layout.getLineStart(line)
        // Keeps everything up to the point where the layout would start its own ellipsis on the
        // last line.
        val substring = layout.text.subSequence(0, lineStart + ellipsisStart)

        val temp = "..."
        val ellipseWidth = tvContent.paint.measureText(temp)
        var indexEnd = lineStart + ellipsisStart
        var subLen = -1
        var tempWidth = -1F
        // Example: width 300, visible last-line run 280, "..." 20, label 40 gives 300-280-20-40 =
        // -40. One more character is dropped and the run is measured again until the result is
        // zero or more.
        try {
            // 逐个去掉末尾字符，直到最后一行能放下省略号和“全部”按钮
            do {
                subLen++
                tempWidth =
                    tvContent.width - tvContent.paint.measureText(
                        substring,
                        lineStart,
                        lineStart + ellipsisStart - subLen
                    ) - ellipseWidth - tvAll.width
            } while (tempWidth < 0)
            result.invoke(substring.subSequence(0, indexEnd - subLen), temp)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setText(text: CharSequence) {
        // LinkMovementMethod is needed for taps to reach the ClickableSpans placed on tags.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setOnClickListener {
            onContentClick?.invoke()
        }
        tvContent.text = text
    }
}
