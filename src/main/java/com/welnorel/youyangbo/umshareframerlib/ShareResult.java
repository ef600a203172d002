package com.welnorel.youyangbo.umshareframerlib;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * One outcome sent from ShareActivity through ShareListener: a message and, for real shares, the
 * platform.
 */
public class ShareResult {
    public String msg;
    public SHARE_MEDIA platform;
}
