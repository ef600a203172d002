/*
 * Stores string settings in a private preferences file named "config", opened through the
 * application context on every call.
 */
package com.belridor.huhumerchant.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belridor.huhumerchant.app.MyApp;

/**
 * SharedPreferences 读写（应用级 Context，文件 "config"）。
 */
public class PreUtils {

    private static SharedPreferences getSp() {
        return MyApp.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background; reads in this process see the new value at
        // once.
        getSp().edit().putString(key, value).apply();
    }
}
