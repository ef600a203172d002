/*
 * Masks bank card details for display.
 */
package com.belridor.huhumerchant.utils;

/**
 * 银行卡信息脱敏显示。
 */
public class BankCardFormat {

    /** 只保留末尾 visible 位，其余替换为 *（姓名保留 1 位，卡号保留后 4 位） */
    public static String formatCardLength(String s, int visible) {
        if (s == null) {
            return "";
        }
        // E.g. "6222021234" with visible 4 gives hidden 6 and "******1234"; a string no longer
        // than visible is returned unmasked.
        int hidden = Math.max(0, s.length() - visible);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hidden; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(hidden)).toString();
    }

    /** 卡号尾号（后 4 位） */
    public static String formatCard(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        // Numbers of four characters or fewer are returned whole.
        return cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4) : cardNo;
    }
}
