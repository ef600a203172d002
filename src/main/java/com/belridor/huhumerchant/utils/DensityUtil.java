/*
 * Reads sizes from the context's display metrics.
 */
package com.belridor.huhumerchant.utils;

import android.content.Context;

/**
 * 屏幕尺寸与 dp/px 换算。
 */
public class DensityUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to nearest: 3dp at density 1.5 is 4.5, so 5px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
