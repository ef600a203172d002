// Stand-in for com.belridor.fsdlibrary MoneyUtil: formats a decimal string with two decimals.
package com.belridor.fsdlibrary.utils;

import java.math.BigDecimal;

public class MoneyUtil {

    /** "2.5" gives "2.50", "3" gives "3.00". */
    public static String MoneyFomatWithTwoPoint(String amount) {
        return new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
