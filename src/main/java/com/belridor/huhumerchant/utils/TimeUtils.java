/*
 * Compares and formats dates and millisecond timestamps.
 */
package com.belridor.huhumerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具（时间戳为毫秒）。
 */
public class TimeUtils {

    /** 开始日期不晚于结束日期（"yyyy-MM-dd"）时返回 true */
    public static boolean getMax(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // Equal dates count as in order, so the same start and end day returns true.
            return !format.parse(startDate).after(format.parse(endDate));
        } catch (ParseException e) {
            // Unparseable input falls back to comparing the strings character by character.
            return startDate.compareTo(endDate) <= 0;
        }
    }

    public static String stampToDate(long stamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(stamp));
    }

    /** 距今的分钟数 */
    public static long getShortTime(long stamp) {
        // Integer division truncates, so 119999 ms ago is 1 minute; stamps in the future give 0.
        return Math.max(0, (System.currentTimeMillis() - stamp) / 60000);
    }
}
