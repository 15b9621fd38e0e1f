/*
 * Draws a span of text as a padded rounded box in place of the span's normal rendering. getSize
 * reports the text width plus horizontal padding, enlarges the line's font metrics so the box fits
 * vertically, and stores that width in size. draw reads size to lay out the background, so getSize
 * must have run for the current text before draw. setHasAnswer and setSelected choose the look: no
 * answer gives a filled theme-colored box with white text, and an answer gives a theme-colored
 * outline with theme-colored text. Selection overrides both with a filled highlight box and white
 * text.
 */
package com.quavonex.edu.questionbank.question.provider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.quavonex.edu.questionbank.R;

public class CloseTestSpan extends ReplacementSpan {

    /**
     * Pixels added above the text only, on top of verticalPadding, giving extra space between
     * stacked lines.
     */
    private int extraLineSpace = 4;
    private int horizontalPadding = SizeUtils.dp2px(8);
    private int verticalPadding = SizeUtils.dp2px(8);
    /**
     * -1 marks "not measured yet"; size holds the box width that drawBackground uses.
     */
    private int size = -1;
    private int minSize = -1;

    private int normalColor;
    private int selectedColor;

    private boolean hasAnswer;
    private boolean selected;

    public CloseTestSpan(Context context) {
        normalColor = ContextCompat.getColor(context, R.color.colorTheme);
        selectedColor = Color.parseColor("#ffb54e");
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        float width = paint.measureText(text.toString(), start, end);

        Log.d("ccc", "CloseTestSpan.getSize: "+"size span = " + this);
        Log.d("ccc", "CloseTestSpan.getSize: "+"start = " + start);
        Log.d("ccc", "CloseTestSpan.getSize: "+"end = " + end);
        Log.d("ccc", "CloseTestSpan.getSize: "+"width = " + width);

        if (fm != null) {
            // Raises ascent by verticalPadding plus extraLineSpace and lowers descent by
            // verticalPadding. Top and bottom are then pushed out by another verticalPadding, so
            // the line is tall enough for the box drawBackground draws.
            fm.ascent = fm.ascent - verticalPadding - extraLineSpace;
            fm.descent = fm.descent + verticalPadding;

            fm.top = fm.ascent - verticalPadding;
            fm.bottom = fm.descent + verticalPadding;
        }

        // Box width: text measuring 40px with 24px horizontal padding gives 40 + 2 * 24 = 88px.
        int mSize = (int) width + 2 * horizontalPadding;
        if (minSize == -1) {
            minSize = size = mSize;
        }

        if (mSize > minSize) {
            size = mSize;
        }

        Log.d("ccc", "CloseTestSpan.getSize: "+"size = " + size);
        // Whatever the branches above set, size ends as the newest mSize, so draw always uses the
        // width from the latest measurement.
        return size = mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        canvas.save();

        // 绘制背景
        float dx = x;
        float dy = y;
        drawBackground(paint, dx, dy, canvas);

        // 根据 selected 和 hasAnswer 设置字体颜色
        if (hasAnswer) {
            paint.setColor(normalColor);
        } else {
            paint.setColor(Color.WHITE);
        }
        if (selected) {
            paint.setColor(Color.WHITE);
        }

        // 绘制字体
        paint.setStyle(Paint.Style.FILL);
        // Text starts horizontalPadding to the right of x, inside a box that adds that padding on
        // both sides.
        canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
        // restore resets only the canvas state. The paint's color and style stay as set here for
        // any later user of the same paint.
        canvas.restore();
    }

    private void drawBackground(Paint paint, float x, float y, Canvas canvas) {
        Log.d("ccc", "CloseTestSpan.drawBackground: "+"size span = " + this);
        Log.d("ccc", "CloseTestSpan.drawBackground: "+"x = " + x);
        Log.d("ccc", "CloseTestSpan.drawBackground: "+"size = " + size);

        paint.setColor(normalColor);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // The rect reaches verticalPadding beyond the font's ascent and descent around baseline y.
        // Horizontally it spans size pixels from x, shifted by the stroke width plus half a pixel.
        RectF rectF = new RectF(
                paint.getStrokeWidth() + x + 0.5f,
                fontMetricsInt.ascent + y - verticalPadding,
                x + size + paint.getStrokeWidth() + 0.5f,
                y + fontMetricsInt.descent + verticalPadding
        );

        if (hasAnswer) {
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }

        // Selection is checked last so its filled highlight overrides the outline chosen for an
        // answered span.
        if (selected) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selectedColor);
        }

        canvas.drawRoundRect(rectF, 10, 10, paint);
    }


}
