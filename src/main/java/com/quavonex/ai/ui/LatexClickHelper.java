/*
 * Attaches a touch listener to a TextView that, when the finger lifts, maps the touch point to a
 * character offset in the laid-out text. It then looks for a Markwon image span at that offset. If
 * the span's destination looks like LaTeX rather than a web address, it opens a dialog showing
 * that destination. One dialog is created per attach call and reused for every tap on that view.
 */
package com.quavonex.ai.ui;

import android.text.Layout;
import android.text.Spanned;
import android.view.MotionEvent;
import android.widget.TextView;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableSpan;

/**
 * 负责处理 LaTeX 图片的点击事件
 */
public class LatexClickHelper {

    public static void attach(TextView textView) {
        LatexBigViewDialog mLatexBigViewDialog = new LatexBigViewDialog(textView.getContext());
        // 给 TextView 设置触摸监听
        textView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                if (!(text instanceof Spanned)) return false;

                Spanned spanned = (Spanned) text;
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates: total padding removes the gap
                // before the text starts, and the scroll offset accounts for scrolled content, so
                // the tap maps to the right line and offset.
                x -= tv.getTotalPaddingLeft();
                y -= tv.getTotalPaddingTop();
                x += tv.getScrollX();
                y += tv.getScrollY();

                Layout layout = tv.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // === 核心拦截：直接查找图片 Span ===
                // Markwon 用 AsyncDrawableSpan 来承载图片
                AsyncDrawableSpan[] imageSpans = spanned.getSpans(
                        off,
                        off,
                        AsyncDrawableSpan.class
                );

                if (imageSpans.length > 0) {
                    // 命中图片！开始提取 LaTeX
                    AsyncDrawableSpan imageSpan = imageSpans[0];
                    AsyncDrawable drawable = imageSpan.getDrawable();
                    String imageUrl = drawable.getDestination();

                    // 提取 LaTeX 内容并显示 Dialog
                    if (isLatexCode(imageUrl)) {
                        mLatexBigViewDialog.showLatex(imageUrl);
                        return true;
                    }
                }
            }
            // Returning false lets the TextView's own touch handling run for every other event and
            // for taps that miss a LaTeX image.
            return false;
        });
    }
    private static boolean isLatexCode(String url) {
        if (url == null) return false;
        // A destination counts as LaTeX when it contains a backslash or a dollar sign and does not
        // begin with "http". For example, "\frac{1}{2}" passes, while any string starting with
        // "http" is rejected even if it contains a backslash.
        return (url.contains("\\")||url.contains("$")) && !url.startsWith("http");
    }
}
