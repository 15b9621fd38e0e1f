package com.quavonex.common.view.wheelview;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date helpers for the wheel pickers; labels read "2024年" and "01月".
 */
public class Common {

    private static final int FIRST_WORK_YEAR = 1950;

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getCurMonth() {
        // Calendar.MONTH is zero-based, so January's 0 becomes 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * The index of value in list, 0 when it is not there.
     */
    public static int getSpecifyIndex(List<String> list, String value) {
        // indexOf uses equals, so value must match the label exactly, e.g. "01月", not "1月".
        int index = list.indexOf(value);
        return index < 0 ? 0 : index;
    }

    /**
     * "1950年" up to the current year, the current year last.
     */
    public static ArrayList<String> getWorkYearList() {
        ArrayList<String> list = new ArrayList<>();
        // The list holds the current year minus 1949 entries.
        for (int year = FIRST_WORK_YEAR; year <= getCurYear(); year++) {
            list.add(year + "年");
        }
        return list;
    }

    /**
     * "01月" to "12月".
     */
    public static ArrayList<String> getWorkMonthList() {
        ArrayList<String> list = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            list.add((month < 10 ? "0" + month : String.valueOf(month)) + "月");
        }
        return list;
    }
}
