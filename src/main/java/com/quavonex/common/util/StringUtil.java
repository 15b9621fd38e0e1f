/*
 * Null-tolerant wrappers around String.format. Each overload replaces null arguments with "" or 0
 * and hands them to realFormat, which returns the template unchanged when formatting fails. The
 * numberFormat and formatPrice families first render numbers through DecimalFormat "###.##", which
 * keeps at most two decimals and drops trailing zeros.
 */
package com.quavonex.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.IllegalFormatException;

public class StringUtil {

    public static String format(String summary) {
        return format("%s", summary);
    }

    public static String format(String template, String summary) {
        if (summary == null) {
            summary = "";
        }
        return realFormat(template, summary);
    }

    public static String format(String template, String year, String month) {
        if (year == null) {
            year = "";
        }
        if (month == null) {
            month = "";
        }
        return realFormat(template, year, month);
    }

    public static String format(String template, Integer todayDay) {
        // A null Integer becomes 0, so "%d days" with null gives "0 days".
        return realFormat(template, todayDay == null ? 0 : todayDay);
    }


    public static String format(String template, Long todayDay) {
        return realFormat(template, todayDay == null ? 0 : todayDay);
    }


    public static String format(String template, Integer yearMonth, Integer day) {
        return realFormat(template, yearMonth == null ? 0 : yearMonth, day == null ? 0 : day);
    }

    public static String format(String template, Double res) {
        // Mixing the int 0 with a Double makes the conditional's type double, so null arrives as
        // 0.0 and "%s" prints "0.0".
        return realFormat(template, res == null ? 0 : res);
    }

    public static String format(String template, Double num1, Double num2) {
        return realFormat(template, num1 == null ? 0 : num1, num2 == null ? 0 : num2);
    }

    /**
     * A null template returns null. On IllegalFormatException, for example "%d" given a String,
     * the raw template is returned instead.
     */
    private static String realFormat(String template, Object... args) {
        if (template != null) {
            try {
                template = String.format(template, args);
            } catch (IllegalFormatException e) {
                e.printStackTrace();
            }
        }
        return template;
    }

    public static String numberFormat(Double price) {
        return numberFormat("%s", price);
    }

    public static String numberFormat(String template, Double res) {
        // new BigDecimal takes the exact binary value, and DecimalFormat rounds half-even to two
        // places with the default locale's separator: 3.456 gives "3.46" and 10.0 gives "10". NaN
        // or infinity makes BigDecimal throw, and that exception is not caught here.
        DecimalFormat df = new DecimalFormat("###.##");
        // Here the conditional mixes int and String, so it yields an Object and null arrives as
        // the Integer 0, printing "0", not "0.0".
        return realFormat(template, res == null ? 0 : df.format(new BigDecimal(res)));
    }

    public static String numberFormat(String template, Double num1, Double num2) {
        DecimalFormat df = new DecimalFormat("###.##");
        return realFormat(template, num1 == null ? 0 : df.format(new BigDecimal(num1)), num2 == null ? 0 : df.format(new BigDecimal(num2)));
    }

    public static String numberFormat(Float res) {
        return numberFormat("%s", res);
    }

    public static String numberFormat(String template, Float res) {
        DecimalFormat df = new DecimalFormat("###.##");
        // The Float is widened to double, so 0.1f enters as 0.100000001… and still rounds to
        // "0.1".
        return realFormat(template, res == null ? 0 : df.format(new BigDecimal(res)));
    }

    public static String formatPrice(Double price) {
        return formatPrice("%s", price);
    }

    public static String formatPrice(String template, Double res) {
        DecimalFormat df = new DecimalFormat("###.##");
        return realFormat(template, res == null ? 0 : df.format(new BigDecimal(res)));
    }

    public static String formatPrice(String template, Double num1, Double num2) {
        DecimalFormat df = new DecimalFormat("###.##");
        return realFormat(template, num1 == null ? 0 : df.format(new BigDecimal(num1)), num2 == null ? 0 : df.format(new BigDecimal(num2)));
    }
}
