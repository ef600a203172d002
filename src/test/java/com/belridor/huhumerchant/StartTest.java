/*
 * Checks the app's start against the stub server. With no stored token, the launcher's splash
 * screen leads to the login screen. A login driven through LoginPresenter stores a token, and
 * SplashPresenter then reads the seeded merchant. Each test starts from the server's reset seed.
 * The presenters answer only through their view callbacks, so the tests capture results in small
 * arrays and poll them with AppHost.waitFor.
 */
package com.belridor.huhumerchant;

import android.app.Activity;

import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.SmsCode;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.presenter.LoginPresenter;
import com.belridor.huhumerchant.presenter.SplashPresenter;
import com.belridor.huhumerchant.ui.activity.LoginActivity;
import com.belridor.huhumerchant.view.ILoginView;
import com.belridor.huhumerchant.view.IView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void seed() {
        // Runs before each test so that data changed by an earlier test, such as sent codes or a
        // login, does not carry over.
        AppHost.server().reset();
    }

    @Test
    public void launcherWithoutTokenReachesLogin() throws Exception {
        Activity splash = AppHost.launch();
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        // Lets the splash screen run for 3000 ms before the screen it started is followed.
        AppHost.idleFor(3000);
        assertTrue(AppHost.follow() instanceof LoginActivity);
    }

    @Test
    public void loginThroughPresenterThenSplashReadsMerchant() throws Exception {
        // Slot 0 receives the SMS code answer and slot 1 the login answer; an array is used
        // because the callbacks and the polling lambdas can only share effectively final
        // variables.
        final Object[] got = new Object[2];
        LoginPresenter login = new LoginPresenter(new ILoginView() {
            public void onSmsCodeSuccess(SmsCode smsCode) { got[0] = smsCode; }
            public void onLoginSuccess(UserInfo userInfo) { got[1] = userInfo; }
            public void onSuccess(Object o) { }
            public void onError() { }
            public void onLoadDialog() { }
            public void onCancelDialog() { }
        });
        login.getSmsCode(AppHost.OWNER_PHONE);
        AppHost.waitFor(() -> got[0] != null);
        // The code is read back from the stub server rather than typed, and verifyId comes from
        // the SMS answer, so the first wait must finish before this call.
        login.loginTelCode(AppHost.OWNER_PHONE, "", AppHost.server().lastSmsCode(AppHost.OWNER_PHONE), ((SmsCode) got[0]).verifyId);
        AppHost.waitFor(() -> got[1] != null);
        // The token saved by the login is checked here, before the merchant request below uses the
        // app state.
        assertTrue(MyApp.getApp().getToken().length() > 0);

        final UserInfo[] merchant = new UserInfo[1];
        new SplashPresenter(new IView<UserInfo>() {
            public void onSuccess(UserInfo u) { merchant[0] = u; }
            public void onError() { }
            public void onLoadDialog() { }
            public void onCancelDialog() { }
        }).getMerchantInfo();
        AppHost.waitFor(() -> merchant[0] != null);
        // Status 1 and this name are the seed merchant's values, so both prove the request reached
        // the reset server.
        assertEquals(1, merchant[0].getMerchantInfo().getMerchantStatus());
        assertEquals("示例便利店", merchant[0].getMerchantInfo().getMerchantName());
    }
}
