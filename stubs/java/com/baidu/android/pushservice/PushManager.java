// Stand-in for Baidu push's PushManager: the push service is a remote server, so binding is a no-op.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void stopWork(Context context) {
    }
}
