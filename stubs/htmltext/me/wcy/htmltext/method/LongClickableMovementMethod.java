// Stand-in for HtmlText: link movement that also reports a press held on a LongClickableSpan for
// the long-press time, when it is released.
package me.wcy.htmltext.method;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import me.wcy.htmltext.LongClickableSpan;

public class LongClickableMovementMethod extends LinkMovementMethod {

    private static LongClickableMovementMethod instance;

    private LongClickableSpan pressed;
    private long downTime;

    public static LongClickableMovementMethod getInstance(Context context) {
        if (instance == null) instance = new LongClickableMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pressed = spanAt(widget, buffer, event);
            downTime = event.getEventTime();
        } else if (action == MotionEvent.ACTION_UP) {
            LongClickableSpan span = pressed;
            pressed = null;
            if (span != null && span == spanAt(widget, buffer, event)
                    && event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout()) {
                span.onLongClick(widget);
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pressed = null;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private static LongClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) return null;
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        LongClickableSpan[] spans = buffer.getSpans(offset, offset, LongClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
