// Stand-in for AndroidPicker WheelPicker: told the date the user picked (month 1 to 12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
