// Stand-in for com.ztyb.framework GeneralUtil: the app's version name.
package com.ztyb.framework.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class GeneralUtil {

    /** PackageInfo.versionName, or "" when it cannot be read. */
    public static String getAPPVersionNameFromAPP(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
