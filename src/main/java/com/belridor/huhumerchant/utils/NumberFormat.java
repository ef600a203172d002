/*
 * Parses numbers leniently, with 0 as the fallback.
 */
package com.belridor.huhumerchant.utils;

/**
 * 数字解析。
 */
public class NumberFormat {

    /** 空或无法解析时返回 0 */
    public static float StringToFloat(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // Trimming lets " 12.5 " parse as 12.5.
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 空或无法解析（含超出 int 范围）时返回 0 */
    public static int StringToInt(String s) {
        if (s == null) {
            return 0;
        }
        try {
            // "3000000000" exceeds int and "1.5" is not an integer; both throw and give 0.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
