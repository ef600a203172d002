/*
 * Drives the app's session flows end to end under Robolectric: launch routing by stored token,
 * SMS-code login and its input checks, the agreement page, logging in again after the server drops
 * the session, logout, and the update prompt. Each test starts the app through AppHost or
 * Ui.signedIn, moves on by taking the next started activity with AppHost.follow, and uses
 * AppHost.waitFor wherever a server reply must arrive before it can assert. Tests share state
 * through MyApp's token and user info and through the server, whose reset makes it refuse the
 * token the app holds. openLogin and signIn are the shared steps for reaching and completing the
 * login screen.
 */
package com.belridor.huhumerchant.session;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.LoginActivity;
import com.belridor.huhumerchant.ui.activity.WebViewActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 launch routing, J2/J3 SMS login, J4 agreement, J6 re-login, J7 logout, J8 automatic update check. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    @Test
    public void storedTokenOpensMainWithThreeTabs() throws Exception {
        // Ui.signedIn drains the intents already started (the permission request), so later
        // nextStarted calls see only new ones.
        MainActivity main = Ui.signedIn();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_content);
        // The main pager holds three pages, so the third tab maps to index 2.
        assertEquals(3, pager.getAdapter().getCount());
        Ui.click(main, R.id.ly_tab3);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.ly_tab3).isSelected());
        // The Mine tab shows the signed-in owner's shop name and role.
        assertTrue(AppHost.texts(main).contains("示例便利店"));
        assertTrue(AppHost.texts(main).contains("快店店主"));
    }

    @Test
    public void tokenTheServerRefusesRoutesToLogin() throws Exception {
        // After reset the server refuses any token the app sends, so the launch check sends the
        // app to login.
        AppHost.server().reset();
        MyApp.getApp().setToken("no-such-token");
        AppHost.launch();
        assertTrue(AppHost.follow() instanceof LoginActivity);
    }

    @Test
    public void smsCodeLoginReachesMain() throws Exception {
        LoginActivity login = openLogin();
        signIn(login);
        MainActivity main = AppHost.follow();
        // A successful login finishes the login screen itself and opens the main screen.
        assertTrue(login.isFinishing());
        assertFalse(MyApp.getApp().getToken().isEmpty());
        Ui.click(main, R.id.ly_tab3);
        assertTrue(AppHost.texts(main).contains("示例便利店"));
    }

    @Test
    public void loginChecksItsInput() throws Exception {
        LoginActivity login = openLogin();
        Ui.click(login, R.id.btn_code);
        // The checks run in a fixed order (phone missing, phone malformed, code missing, agreement
        // unticked), and each click stops at the first one that fails; "1380000" has only seven
        // digits.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_phone, "1380000");
        Ui.click(login, R.id.btn_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_phone, AppHost.OWNER_PHONE);
        Ui.click(login, R.id.tv_ok);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_code, "000000");
        Ui.click(login, R.id.tv_ok);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        Ui.click(login, R.id.cb_protocol);
        Ui.click(login, R.id.tv_ok);
        // Only after every local check passes does the request reach the server, whose refusal
        // arrives later, so the test waits for its toast.
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void agreementOpensTheServersPage() throws Exception {
        LoginActivity login = openLogin();
        Ui.click(login, R.id.tv_protocol);
        WebViewActivity web = AppHost.follow();
        assertTrue(AppHost.texts(web).contains("呼呼服务协议"));
        WebView view = (WebView) web.findViewById(R.id.webView);
        // The agreement URL is the server's base URL plus a fixed page path.
        assertEquals(AppHost.server().baseUrl() + "/pages/regist-agreement.html", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void expiredSessionOffersLoginAgain() throws Exception {
        MainActivity main = Ui.signedIn();
        // Resetting after sign-in leaves the app holding a token the server now refuses, so the
        // Mine tab's next request raises the expired-login dialog.
        AppHost.server().reset();
        Ui.click(main, R.id.ly_tab3);
        Ui.confirm(Ui.dialog("登录已失效"));
        LoginActivity login = AppHost.follow();
        signIn(login);
        AppHost.waitFor(login::isFinishing);
        // After logging in again the login screen only finishes, with no new main screen, so the
        // existing one stays in use.
        assertNull(AppHost.nextStarted());
        Ui.click(main, R.id.ly_tab1);
        Ui.click(main, R.id.ly_tab3);
        // Switching tabs reloads Mine with the new session; the order count arrives
        // asynchronously.
        AppHost.waitFor(() -> "6".equals(Ui.mineText(main, R.id.tv_order_number)));
    }

    @Test
    public void headerWithoutUserOpensLogin() throws Exception {
        MainActivity main = Ui.mineTab();
        MyApp.getApp().setUserInfo(null);
        Ui.click(main, R.id.ly_head);
        Intent next = AppHost.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so reading 1 shows the app set the "type" extra.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = Ui.mineTab();
        Ui.click(main, R.id.tv_out_login);
        Ui.confirm(Ui.dialog("退出登录"));
        assertTrue(main.isFinishing());
        assertTrue(MyApp.getApp().getToken().isEmpty());
        assertNull(MyApp.getApp().getUserInfo());
        assertTrue(AppHost.follow() instanceof LoginActivity);
    }

    @Test
    public void updateCheckOffersThePublishedVersion() throws Exception {
        Ui.signedIn();
        // Before a newer version is published, launching shows no update dialog.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CommomDialog));
        String apk = AppHost.server().baseUrl() + "/files/app-2.0.apk";
        AppHost.server().publishVersion("2.0", apk);
        AppHost.launch();
        AppHost.follow();
        Ui.confirm(Ui.dialog("有新版本"));
        // Ui.started skips other started intents until one has ACTION_VIEW.
        Intent view = Ui.started(Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(apk, view.getDataString());
    }

    private static LoginActivity openLogin() throws Exception {
        AppHost.server().reset();
        AppHost.launch();
        // Advances the clock so the launch screen's delayed step runs and starts login.
        AppHost.idleFor(3000);
        return AppHost.follow();
    }

    private static void signIn(final LoginActivity login) throws Exception {
        Ui.type(login, R.id.et_phone, AppHost.OWNER_PHONE);
        Ui.click(login, R.id.btn_code);
        final View button = login.findViewById(R.id.btn_code);
        // The code button turning disabled shows the request was accepted, so the server has
        // recorded a code for the phone.
        AppHost.waitFor(() -> !button.isEnabled());
        Ui.type(login, R.id.et_code, AppHost.server().lastSmsCode(AppHost.OWNER_PHONE));
        Ui.click(login, R.id.cb_protocol);
        Ui.click(login, R.id.tv_ok);
    }
}
