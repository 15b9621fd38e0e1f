/*
 * A FrameLayout that inflates an icon-and-label layout into itself and fills it from the icon,
 * text and themedColor XML attributes. A theme color tints both the label text and the icon
 * through a color filter. clearTheme returns the text to the gray default and removes the filter.
 * updateDrawable and updateText replace the content afterwards.
 */
package com.aliyun.roompaas.classroom.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.aliyun.roompaas.classroom.R;
import com.aliyun.roompaas.uibase.util.AppUtil;
import com.aliyun.roompaas.uibase.util.ViewUtil;

public class FeatureButton extends FrameLayout {

    private TextView text;
    private ImageView icon;

    public FeatureButton(Context context) {
        this(context, null);
    }

    public FeatureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeatureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true must come before the findViewById calls below, which
        // look up the children inside this view.
        LayoutInflater.from(context).inflate(R.layout.icr_layout_feature_button, this, true);

        // 从属性中读出图片和文字
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.aliyun.roompaas.classroom.R.styleable.FeatureButton, defStyleAttr, 0);
        Drawable drawable = typedArray.getDrawable(R.styleable.FeatureButton_icon);
        String text = typedArray.getString(R.styleable.FeatureButton_text);
        // The gray default doubles as the "no theme" marker. When themedColor is absent, getColor
        // returns this gray and the tint below is skipped, so text and icon stay as the layout
        // defines them. Setting themedColor to this same gray is treated the same way.
        int colorDefault = AppUtil.getColor(R.color.colorGray666);
        int themeColor = typedArray.getColor(R.styleable.FeatureButton_themedColor, colorDefault);
        // Recycled only after every value has been read; the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
        this.text = findViewById(R.id.text);
        this.icon = findViewById(R.id.icon);
        if (themeColor != colorDefault) {
            applyThemeColor(themeColor);
        }
        ViewUtil.applyText(this.text, text);
        ViewUtil.applyDrawable(this.icon, drawable);
        init(context);
    }

    public void updateDrawable(int resId) {
        ViewUtil.applyDrawable(icon, AppUtil.getDrawable(resId));
    }

    public void updateText(CharSequence text) {
        ViewUtil.applyText(this.text, text);
    }

    private void updateTextColor(@ColorInt int textColor) {
        // Returns early if the inflated layout held no view with the text id; the other color
        // helpers use the same guard.
        if (null == text) {
            return;
        }
        text.setTextColor(textColor);
    }

    private void updateTextColorWithId(int colorResId) {
        if (null == text) {
            return;
        }
        text.setTextColor(AppUtil.getColor(colorResId));
    }

    private void resetTextColor() {
        if (null == text) {
            return;
        }
        text.setTextColor(AppUtil.getColor(R.color.colorGray666));
    }

    private void updateIconColor(@ColorInt int iconColor) {
        if (null == icon) {
            return;
        }
        // setColorFilter with a plain color tints the icon in SRC_ATOP mode until clearTheme
        // removes the filter.
        icon.setColorFilter(iconColor);
    }

    private void resetIconColor() {
        if (null == icon) {
            return;
        }
        icon.clearColorFilter();
    }

    public void applyThemeColor(@ColorInt int themeColor) {
        updateTextColor(themeColor);
        updateIconColor(themeColor);
    }

    /**
     * Restores the same gray the constructor uses as its default, not a color read from the
     * layout.
     */
    public void clearTheme() {
        resetTextColor();
        resetIconColor();
    }

    private void init(Context context) {

    }
}
