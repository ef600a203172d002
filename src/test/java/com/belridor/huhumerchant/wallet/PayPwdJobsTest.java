/*
 * Tests setting and changing the wallet's pay password. Each test reaches its screen from the
 * wallet's ly_pwd entry. With no password set, that entry opens the set screen; after payPwd() has
 * stored 123456 through the API, it opens the settings screen, whose modify entry leads on.
 * smsCode() requests a code on the screen and types in the one the server last sent to the owner's
 * phone. Checks the screen makes itself give an immediate toast, while server refusals are awaited
 * and leave the screen open.
 */
package com.belridor.huhumerchant.wallet;

import android.app.Activity;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.ModifyPayPwdActivity2;
import com.belridor.huhumerchant.ui.activity.PayPwdSettingActivity;
import com.belridor.huhumerchant.ui.activity.SetPayPwdActivity;
import com.belridor.huhumerchant.ui.activity.WattetActivity;
import com.belridor.huhumerchant.utils.Encrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belridor.huhumerchant.wallet.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayPwdJobsTest {

    /** Taps 获取验证码 and types the code the server sent to the shop's phone. */
    private static void smsCode(Activity screen) throws Exception {
        click(screen.findViewById(R.id.btn_code));
        // The server's last code is read only after the button is disabled, so the read does not
        // race the request.
        AppHost.waitFor(() -> !screen.findViewById(R.id.btn_code).isEnabled());
        type(screen, R.id.et_code, AppHost.server().lastSmsCode(AppHost.OWNER_PHONE));
    }

    private static SetPayPwdActivity setPwd() throws Exception {
        SetPayPwdActivity set = click(Arrange.wallet(signIn()), R.id.ly_pwd);
        // The prompt names the owner's phone, which is where the SMS codes go.
        assertEquals("请输入13800000001收到的短信校验码", text(set, R.id.tv_phone));
        return set;
    }

    private static ModifyPayPwdActivity2 modifyPwd() throws Exception {
        MainActivity main = signIn();
        payPwd("123456");
        PayPwdSettingActivity setting = click(Arrange.wallet(main), R.id.ly_pwd);
        return click(setting, R.id.tv_modify_pwd);
    }

    @Test
    public void j55SetPayPassword() throws Exception {
        SetPayPwdActivity set = setPwd();
        smsCode(set);
        type(set, R.id.et_pay_pwd, "123456");
        type(set, R.id.et_pay_pwd_ok, "123456");
        click(set.findViewById(R.id.tv_ok));
        AppHost.waitFor(set::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The wallet as the server holds it reports the password as set.
        assertEquals(1, api("/api/account/common/getMerchantWallet", "{}").getAsJsonObject("data").get("hasPayPasswd").getAsInt());
    }

    @Test
    public void j55PasswordsMustMatchAndCodeMustBeRight() throws Exception {
        SetPayPwdActivity set = setPwd();
        click(set.findViewById(R.id.tv_ok));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_code, "000000");
        type(set, R.id.et_pay_pwd, "123456");
        type(set, R.id.et_pay_pwd_ok, "123457");
        click(set.findViewById(R.id.tv_ok));
        // The mismatch is caught before the wrong code reaches the server, so this toast is
        // immediate.
        assertEquals("两次密码输入不一样", ShadowToast.getTextOfLatestToast());
        type(set, R.id.et_pay_pwd_ok, "123456");
        click(set.findViewById(R.id.tv_ok));
        // Only once the passwords match is the request sent; the server then refuses 000000.
        AppHost.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(set.isFinishing());
    }

    @Test
    public void j56ChangePayPassword() throws Exception {
        ModifyPayPwdActivity2 modify = modifyPwd();
        smsCode(modify);
        // On this screen et_pay_pwd is the old password (123456, stored by modifyPwd) and
        // et_pay_pwd_ok is the new one.
        type(modify, R.id.et_pay_pwd, "123456");
        type(modify, R.id.et_pay_pwd_ok, "654321");
        click(modify.findViewById(R.id.tv_ok));
        AppHost.waitFor(modify::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // ok() fails unless the server accepts 654321 as the old password, which proves the change
        // was stored; the call needs a fresh SMS code.
        ok("/api/merchant/common/modifyMerchantPayPasswd", "{" + sms() + ",\"oldPasswd\":\"" + Encrypt.String2SHA256StrJava("654321")
                + "\",\"payPasswd\":\"x\"}");
    }

    @Test
    public void j56OldPasswordIsChecked() throws Exception {
        ModifyPayPwdActivity2 modify = modifyPwd();
        smsCode(modify);
        type(modify, R.id.et_pay_pwd, "12345");
        click(modify.findViewById(R.id.tv_ok));
        // A five-character old password is refused locally.
        assertEquals("旧密码不能小于6位", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_pay_pwd, "111111");
        type(modify, R.id.et_pay_pwd_ok, "654321");
        click(modify.findViewById(R.id.tv_ok));
        // 111111 passes the length check but is not the stored password.
        AppHost.waitFor(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
    }
}
