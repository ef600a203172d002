package com.welnorel.youyangbo.umshareframerlib;

import android.content.Context;

import com.umeng.socialize.PlatformConfig;

/**
 * Registers the share platforms' keys once, from the application. ShareActivity offers WeChat,
 * Moments and QQ.
 */
public class ShareInit {

    public static void init(Context context) {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
