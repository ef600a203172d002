/*
 * Tests binding and unbinding a bank card from the wallet. cardOne() signs in, opens the wallet
 * and goes through the no-card screen to step one of the three-step bind flow. The tests then type
 * into each step and follow the activity each confirm starts, checking the bank name the app
 * resolves for the number and the toasts that refuse bad input. Unbinding starts from a card bound
 * through the API with card(), and a restored screen shows that without its card it does nothing.
 */
package com.belridor.huhumerchant.wallet;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.AddBankCardOne;
import com.belridor.huhumerchant.ui.activity.AddBankCardThree;
import com.belridor.huhumerchant.ui.activity.AddBankCardTwo;
import com.belridor.huhumerchant.ui.activity.AddBankSuccess;
import com.belridor.huhumerchant.ui.activity.MyBankCardBindActivity;
import com.belridor.huhumerchant.ui.activity.MyBankCardNoBindActivity;
import com.belridor.huhumerchant.ui.activity.WattetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belridor.huhumerchant.wallet.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

    private static WattetActivity wallet() throws Exception {
        return Arrange.wallet(signIn());
    }

    private static AddBankCardOne cardOne() throws Exception {
        // The wallet has no card yet, so tv_add_card leads to the no-card screen, whose confirm
        // opens step one.
        MyBankCardNoBindActivity noCard = click(wallet(), R.id.tv_add_card);
        return click(noCard, R.id.tv_ok);
    }

    @Test
    public void j53BindCardInThreeSteps() throws Exception {
        AddBankCardOne one = cardOne();
        type(one, R.id.et_name, "张三");
        type(one, R.id.et_card_number, CARD);
        click(one.findViewById(R.id.tv_ok));
        AddBankCardTwo two = AppHost.follow();
        assertEquals("中国工商银行 储蓄卡", text(two, R.id.tv_card_type));
        type(two, R.id.et_phone, "13800000001");
        click(two.findViewById(R.id.tv_ok));
        AddBankCardThree three = AppHost.follow();
        AddBankSuccess success = click(three, R.id.tv_ok);
        assertTrue(AppHost.texts(success).contains("银行卡绑定成功"));
        WattetActivity wallet = click(success, R.id.tv_ok);
        // CARD ends in 0006, so once it reloads, the returning wallet shows the bank with those
        // last four digits.
        AppHost.waitFor(() -> text(wallet, R.id.tv_card_text).equals("中国工商银行(0006)"));
    }

    @Test
    public void j53CardChecks() throws Exception {
        AddBankCardOne one = cardOne();
        click(one.findViewById(R.id.tv_ok));
        assertEquals("持卡人姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(one, R.id.et_name, "张三");
        type(one, R.id.et_card_number, "62220202");
        click(one.findViewById(R.id.tv_ok));
        // An eight-digit number is refused before any request, so this toast is checked without
        // waiting.
        assertEquals("卡号格式不正确", ShadowToast.getTextOfLatestToast());
        type(one, R.id.et_card_number, "6222020200000000007");
        click(one.findViewById(R.id.tv_ok));
        // A full-length number goes to the card check, whose refusal arrives later, hence the
        // wait; no next step may start.
        AppHost.waitFor(() -> "卡号格式有误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AppHost.nextStarted());

        // the card check service is down: its error answer holds no card check
        String server = System.getProperty("huhu.server");
        // Appending /down to the server address makes the card check fail; the finally block
        // restores the address even if the wait times out.
        System.setProperty("huhu.server", server + "/down");
        try {
            type(one, R.id.et_card_number, CARD);
            click(one.findViewById(R.id.tv_ok));
            AppHost.waitFor(() -> "请求出错了".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("huhu.server", server);
        }
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void j53ReservedPhoneIsChecked() throws Exception {
        AddBankCardOne one = cardOne();
        type(one, R.id.et_name, "张三");
        type(one, R.id.et_card_number, "6225750000000006");
        click(one.findViewById(R.id.tv_ok));
        AddBankCardTwo two = AppHost.follow();
        // A different prefix resolves to another bank and card type, so step two is not tied to
        // CARD.
        assertEquals("招商银行 信用卡", text(two, R.id.tv_card_type));
        click(two.findViewById(R.id.tv_ok));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(two, R.id.et_phone, "1380000");
        click(two.findViewById(R.id.tv_ok));
        // Both phone checks are local: an empty number and a seven-digit one give different
        // toasts.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j54ViewAndUnbindCard() throws Exception {
        MainActivity main = signIn();
        // The card is bound through the API before the wallet opens, so the wallet's first load
        // already holds it.
        card();
        WattetActivity wallet = Arrange.wallet(main);
        AppHost.waitFor(() -> text(wallet, R.id.tv_card_text).equals("中国工商银行(0006)"));
        MyBankCardBindActivity bound = click(wallet, R.id.tv_detail);
        // The 19-digit number shows as 15 asterisks plus its last four digits; the two-character
        // name keeps only its last character.
        assertEquals("***************0006", text(bound, R.id.tv_card_number));
        assertEquals("*三", text(bound, R.id.tv_card_name));
        click(bound.findViewById(R.id.ly_bind));
        // Confirming the unbind dialog closes the bound screen and starts the no-card screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        MyBankCardNoBindActivity noCard = AppHost.follow();
        assertTrue(bound.isFinishing());
        // Resuming the wallet makes it reload, and the card is gone.
        back(wallet);
        AppHost.waitFor(() -> text(wallet, R.id.tv_card_text).equals("暂无银行卡"));

        // brought back after the app's process ended, the screen knows no card: nothing to unbind
        MyBankCardBindActivity restored = AppHost.restored(bound);
        click(restored.findViewById(R.id.ly_bind));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // The restored screen stays open after confirming, since it has no card to unbind.
        assertFalse(restored.isFinishing());
    }
}
