// Stand-in for com.belridor.fsdlibrary FormatUtil: checks the form of a resident ID card number.
package com.belridor.fsdlibrary.utils;

public class FormatUtil {

    /** 18 characters (17 digits and a digit or X) or the older 15 digits. */
    public static boolean isIdCardNo(String idCard) {
        return idCard != null && idCard.matches("\\d{17}[\\dXx]|\\d{15}");
    }
}
