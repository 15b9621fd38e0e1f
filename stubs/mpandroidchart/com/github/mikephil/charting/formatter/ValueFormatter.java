// Stand-in for MPAndroidChart: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        // Whole numbers lose the ".0" here, so 3f gives "3"; MPAndroidChart's
        // String.valueOf(value) gives "3.0".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
