// Stand-in for com.socks.library KLog: logging through android.util.Log, off after init(false).
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KLog {
    private static final String TAG = "KLog";
    private static boolean showLog = true;

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void d(Object msg) {
        if (showLog) Log.d(TAG, String.valueOf(msg));
    }

    public static void i(Object msg) {
        if (showLog) Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (showLog) Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msg) {
        if (!showLog) return;
        StringBuilder sb = new StringBuilder();
        for (Object o : msg) {
            sb.append(o);
        }
        Log.e(tag, sb.toString());
    }

    /** Pretty-prints JSON; text that is not JSON is logged as it is. */
    public static void json(String json) {
        if (!showLog) return;
        String text = String.valueOf(json);
        String t = text.trim();
        try {
            if (t.startsWith("{")) {
                text = new JSONObject(t).toString(4);
            } else if (t.startsWith("[")) {
                text = new JSONArray(t).toString(4);
            }
        } catch (JSONException e) {
            // not JSON: keep the raw text
        }
        Log.d(TAG, text);
    }
}
