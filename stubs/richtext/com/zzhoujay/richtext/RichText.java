// Stand-in for RichText: renders HTML (or plain text, keeping its line breaks) into a TextView
// with android.text.Html; links get the linkFix look and go to urlClick, or else to a browser.
// Images are not loaded.
package com.zzhoujay.richtext;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.LinkFixCallback;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.util.regex.Pattern;

public class RichText {

    private static final Pattern TAG = Pattern.compile("<[a-zA-Z/!][^>]*>");

    private final String html;
    private boolean clickable = true;
    private LinkFixCallback linkFix;
    private OnUrlClickListener urlClick;

    private RichText(String html) {
        this.html = html;
    }

    /** HTML as it is; text without any tag is shown as plain text. */
    public static RichText from(String source) {
        String text = source == null ? "" : source;
        if (TAG.matcher(text).find()) return new RichText(text);
        return new RichText(TextUtils.htmlEncode(text).replace("\n", "<br>"));
    }

    public static RichText fromHtml(String source) {
        return new RichText(source == null ? "" : source);
    }

    /** Nothing is cached, so there is nothing to free. */
    public static void recycle() {
    }

    public RichText clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public RichText linkFix(LinkFixCallback callback) {
        linkFix = callback;
        return this;
    }

    public RichText urlClick(OnUrlClickListener listener) {
        urlClick = listener;
        return this;
    }

    public void into(TextView textView) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            LinkHolder holder = new LinkHolder(span.getURL(), textView.getLinkTextColors().getDefaultColor());
            if (linkFix != null) linkFix.fix(holder);
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new Link(holder), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        if (clickable) textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private class Link extends ClickableSpan {

        private final LinkHolder holder;

        Link(LinkHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View widget) {
            String url = holder.getUrl();
            if (urlClick != null && urlClick.urlClicked(url)) return;
            try {
                widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException ignored) {
                // No app opens this link.
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(holder.getColor());
        }
    }
}
