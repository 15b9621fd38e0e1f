// Stand-in for HtmlText: a span that LongClickableMovementMethod tells about long presses.
package me.wcy.htmltext;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class LongClickableSpan extends ClickableSpan {
    public abstract void onLongClick(View widget);
}
