// Stand-in for com.belridor.fsdlibrary DisplayUtil: status bar height in pixels.
package com.belridor.fsdlibrary.utils;

import android.content.Context;

public class DisplayUtil {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
