/*
 * Reduces time-of-day strings to hours and minutes.
 */
package com.belridor.huhumerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式化。
 */
public class DateUtils {

    /** "HH:mm:ss"（或 "HH:mm"）→ "HH:mm"；空值返回 ""，无法解析时原样返回 */
    public static String getDateHHmm(String time) {
        if (time == null || time.trim().isEmpty()) {
            return "";
        }
        SimpleDateFormat out = new SimpleDateFormat("HH:mm", Locale.CHINA);
        // Tries the pattern with seconds first: "09:05:30" parses there, while "09:05" fails it
        // and parses with the second; both give "09:05".
        for (String pattern : new String[]{"HH:mm:ss", "HH:mm"}) {
            try {
                return out.format(new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()));
            } catch (ParseException ignored) {
            }
        }
        return time;
    }
}
