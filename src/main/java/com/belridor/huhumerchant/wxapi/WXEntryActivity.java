/*
 * Empty subclass of Umeng's WeChat callback activity, which inherits all of its behavior.
 */
package com.belridor.huhumerchant.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
