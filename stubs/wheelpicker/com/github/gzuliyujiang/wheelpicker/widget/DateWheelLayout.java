// Stand-in for AndroidPicker WheelPicker: three NumberPickers (year, month, day) kept within the
// range; each change the user makes is reported to the listener.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start = DateEntity.today();
    private DateEntity end = start;
    private int year = start.getYear();
    private int month = start.getMonth();
    private int day = start.getDay();
    private boolean resetWhenLinkage = true;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        yearWheel = addWheel();
        monthWheel = addWheel();
        dayWheel = addWheel();
        yearWheel.setOnValueChangedListener((picker, oldValue, value) -> {
            year = value;
            if (resetWhenLinkage) {
                month = 0;
                day = 0;
            }
            onUserChange();
        });
        monthWheel.setOnValueChangedListener((picker, oldValue, value) -> {
            month = value;
            if (resetWhenLinkage) day = 0;
            onUserChange();
        });
        dayWheel.setOnValueChangedListener((picker, oldValue, value) -> {
            day = value;
            onUserChange();
        });
        applyRange();
    }

    private NumberPicker addWheel() {
        // Each wheel here is a platform NumberPicker, not the library's own wheel view.
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public void setDateFormatter(DateFormatter formatter) {
        yearWheel.setFormatter(formatter::formatYear);
        monthWheel.setFormatter(formatter::formatMonth);
        dayWheel.setFormatter(formatter::formatDay);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setRange(DateEntity start, DateEntity end, DateEntity defaultValue) {
        this.start = start;
        this.end = end;
        year = defaultValue.getYear();
        month = defaultValue.getMonth();
        day = defaultValue.getDay();
        applyRange();
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    private void onUserChange() {
        applyRange();
        if (listener != null) listener.onDateSelected(year, month, day);
    }

    /** Clamps the chosen date into the range and sets each wheel's bounds and value. */
    private void applyRange() {
        year = setWheel(yearWheel, start.getYear(), end.getYear(), year);
        int minMonth = year == start.getYear() ? start.getMonth() : 1;
        int maxMonth = year == end.getYear() ? end.getMonth() : 12;
        month = setWheel(monthWheel, minMonth, maxMonth, month);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean startMonth = year == start.getYear() && month == start.getMonth();
        boolean endMonth = year == end.getYear() && month == end.getMonth();
        int minDay = startMonth ? start.getDay() : 1;
        int maxDay = endMonth ? end.getDay() : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = setWheel(dayWheel, minDay, maxDay, day);
    }

    private static int setWheel(NumberPicker wheel, int min, int max, int value) {
        max = Math.max(min, max);
        value = Math.max(min, Math.min(max, value));
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        return value;
    }
}
