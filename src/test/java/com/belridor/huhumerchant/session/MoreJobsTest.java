/*
 * Robolectric tests for the More screen opened from the mine tab's tv_more. They cover the dialer,
 * the agreement page, the SMS alert switch, the feedback form and the manual update check. more()
 * is the shared entry point, and switchIcon() reads the switch state from the resource its
 * background was created from. That lets the SMS test compare states after a relaunch.
 */
package com.belridor.huhumerchant.session;

import android.content.Intent;
import android.webkit.WebView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.FeedBackActivity;
import com.belridor.huhumerchant.ui.activity.MoreActivity;
import com.belridor.huhumerchant.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J44 customer service call, J45 service agreement, J46 SMS alerts, J47 feedback, J8 update check by hand. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {

    @Test
    public void customerServiceNumberOpensTheDialer() throws Exception {
        MoreActivity more = more(Ui.mineTab());
        String phone = Ui.text(more, R.id.tv_phone);
        Ui.click(more, R.id.ly_phone);
        // The confirm dialog is found by the phone text just read, and the dial intent is expected
        // only after confirming.
        Ui.confirm(Ui.dialog(phone));
        Intent dial = Ui.started(Intent.ACTION_DIAL);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is the same number with a tel: prefix.
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void serviceAgreementOpensTheServersPage() throws Exception {
        MoreActivity more = more(Ui.mineTab());
        Ui.click(more, R.id.tv_service_xy);
        WebViewActivity web = AppHost.follow();
        assertTrue(AppHost.texts(web).contains("呼呼快店区域授权协议"));
        assertEquals(AppHost.server().baseUrl() + "/pages/area-agreement.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void smsAlertSwitchIsKeptByTheServer() throws Exception {
        MoreActivity more = more(Ui.mineTab());
        // The switch starts on and is awaited until it turns off. After relaunching the app and
        // reopening More, it still shows off, so the state outlives the first activity.
        assertEquals(R.mipmap.ic_switch_on, switchIcon(more));
        Ui.click(more, R.id.tv_switch);
        AppHost.waitFor(() -> switchIcon(more) == R.mipmap.ic_switch_off);
        AppHost.launch();
        MainActivity restarted = AppHost.follow();
        Ui.click(restarted, R.id.ly_tab3);
        assertEquals(R.mipmap.ic_switch_off, switchIcon(more(restarted)));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        MoreActivity more = more(Ui.mineTab());
        Ui.click(more, R.id.tv_des_return);
        FeedBackActivity feedback = AppHost.follow();
        Ui.click(feedback, R.id.tv_ok);
        // Submitting empty feedback shows the prompt toast and keeps the screen open.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        Ui.type(feedback, R.id.et_content, "希望增加打印小票");
        Ui.type(feedback, R.id.et_phone, AppHost.OWNER_PHONE);
        Ui.click(feedback, R.id.tv_ok);
        // With content and phone filled in, the screen finishes once the server accepts, and then
        // shows the success toast.
        AppHost.waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckByHandFollowsTheServer() throws Exception {
        MoreActivity more = more(Ui.mineTab());
        Ui.click(more, R.id.ly_version);
        // The first check finds no newer version.
        AppHost.waitFor(() -> "暂无新版本".equals(ShadowToast.getTextOfLatestToast()));
        // After version 2.0 is published with an APK URL, the second check is expected to show a
        // dialog containing 有新版本.
        AppHost.server().publishVersion("2.0", AppHost.server().baseUrl() + "/files/app-2.0.apk");
        Ui.click(more, R.id.ly_version);
        Ui.dialog("有新版本");
    }

    private static MoreActivity more(MainActivity main) throws Exception {
        Ui.click(main, R.id.tv_more);
        return AppHost.follow();
    }

    /**
     * Returns the resource id that the switch's background drawable was created from, so the on
     * and off mipmaps can be compared.
     */
    private static int switchIcon(MoreActivity more) {
        return shadowOf(more.findViewById(R.id.tv_switch).getBackground()).getCreatedFromResId();
    }
}
