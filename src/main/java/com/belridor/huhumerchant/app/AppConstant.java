/*
 * Holds a shared string key for the home screen's current tab position.
 */
package com.belridor.huhumerchant.app;

public class AppConstant {
    public static final String HOME_CURRENT_TAB_POSITION = "HOME_CURRENT_TAB_POSITION";
}
