/*
 * Tests the wallet screen, its history and withdrawal. readyWallet() meets every withdrawal
 * condition through the API (real name, pay password 123456 and a bound card) before opening the
 * wallet, while wallet() opens it for a freshly signed-in owner. Withdrawals type an amount,
 * confirm it and key the password into the popup keypad with keyIn(). The tests then follow the
 * success screen and resume the wallet so that it reloads its balances. The history test fills the
 * server with more entries than one page holds and makes each list load its second page.
 */
package com.belridor.huhumerchant.wallet;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.CashSuccess;
import com.belridor.huhumerchant.ui.activity.MentionCashActivity;
import com.belridor.huhumerchant.ui.activity.WalletDetail;
import com.belridor.huhumerchant.ui.activity.WattetActivity;
import com.belridor.huhumerchant.ui.activity.WithdrawConditionActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belridor.huhumerchant.wallet.Arrange.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static WattetActivity wallet() throws Exception {
        return Arrange.wallet(signIn());
    }

    /** Owner with real name, pay password 123456 and a card: every withdrawal condition met. */
    private static WattetActivity readyWallet() throws Exception {
        MainActivity main = signIn();
        realname();
        payPwd("123456");
        card();
        return Arrange.wallet(main);
    }

    private static void keyIn(String digits) {
        // The keypad is the latest popup window the app has shown; confirming the amount must
        // already have opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView keys = (GridView) popup.getContentView().findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            // Digits 1 to 9 sit at grid positions 0 to 8 and 0 sits at position 10, so "123456"
            // taps positions 0 to 5.
            keys.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        }
        // Idling after the taps runs whatever the keypad started, before the caller looks for the
        // next screen.
        AppHost.idle();
    }

    @Test
    public void j50WalletShowsAccounts() throws Exception {
        WattetActivity wallet = wallet();
        // These are the owner's starting balances on the test server, and the card line shows no
        // card.
        assertEquals("66.04", text(wallet, R.id.tv_yl_money));
        assertEquals("88.0", text(wallet, R.id.tv_fl_money));
        assertEquals("0.0", text(wallet, R.id.tv_account_money));
        assertTrue(AppHost.texts(wallet).contains("暂无银行卡"));
    }

    @Test
    public void j51HistoryListsIncomeAndPagesWithdrawals() throws Exception {
        WattetActivity wallet = readyWallet();
        // The withdrawals need the id of the card that readyWallet bound.
        int bindId = api("/api/account/common/getMerchantWallet", "{}").getAsJsonObject("data")
                .getAsJsonArray("bankcardList").get(0).getAsJsonObject().get("bindId").getAsInt();
        // Eleven withdrawals of 1 fill one page of 10 and leave one for the second page.
        for (int i = 0; i < 11; i++) {
            ok("/api/account/common/merchantWithdraw", "{\"accountId\":162,\"accountType\":2,\"withdrawAmount\":\"1\",\"bindId\":"
                    + bindId + ",\"payPasswd\":\"" + com.belridor.huhumerchant.utils.Encrypt.String2SHA256StrJava("123456") + "\"}");
        }
        AppHost.server().repeatOrder(38, 10); // 13 completed orders, each an income entry
        click(((NormalTitleBar) wallet.findViewById(R.id.ntb)).getRightTitle());
        WalletDetail detail = AppHost.follow();
        Fragment income = detail.getSupportFragmentManager().getFragments().get(0);
        RecyclerView incomeList = (RecyclerView) income.getView().findViewById(R.id.recyclerview);
        // The first page holds 10 entries; autoLoadMore asks for the next page, which brings the
        // count to 13.
        AppHost.waitFor(() -> incomeList.getAdapter().getItemCount() == 10);
        assertTrue(((SmartRefreshLayout) income.getView().findViewById(R.id.refreshlayout)).autoLoadMore());
        AppHost.waitFor(() -> incomeList.getAdapter().getItemCount() == 13);

        // fl_tab2 switches to the second fragment, the withdrawal list.
        click(detail.findViewById(R.id.fl_tab2));
        Fragment cash = detail.getSupportFragmentManager().getFragments().get(1);
        RecyclerView cashList = (RecyclerView) cash.getView().findViewById(R.id.recyclerview);
        AppHost.waitFor(() -> cashList.getAdapter().getItemCount() == 10);
        // Fresh withdrawals are listed as under review.
        assertTrue(AppHost.texts(detail).contains("提现(审核中)"));
        assertTrue(((SmartRefreshLayout) cash.getView().findViewById(R.id.refreshlayout)).autoLoadMore());
        // That is 10 plus the one withdrawal on page two.
        AppHost.waitFor(() -> cashList.getAdapter().getItemCount() == 11);
    }

    @Test
    public void j52WithdrawRebateWithPayPassword() throws Exception {
        WattetActivity wallet = readyWallet();
        MentionCashActivity cash = click(wallet, R.id.tv_ok_fl);
        // tv_ok_fl opens the form for the rebate balance, which is 88.0 at the start.
        AppHost.waitFor(() -> text(cash, R.id.tv_cash_money).equals("可提现金额，88.0"));
        type(cash, R.id.et, "30");
        click(cash.findViewById(R.id.tv_ok));
        keyIn("123456");
        CashSuccess success = AppHost.follow();
        // A correct password finishes the form and starts the success screen.
        assertTrue(cash.isFinishing());
        assertTrue(AppHost.texts(success).contains("提现申请已提交"));
        click(success.findViewById(R.id.tv_ok));
        assertTrue(success.isFinishing());
        back(wallet);
        // After resuming, the rebate falls by 30, from 88.0 to 58.0, and the same 30 shows in the
        // account balance.
        AppHost.waitFor(() -> text(wallet, R.id.tv_fl_money).equals("58.0"));
        assertEquals("30.0", text(wallet, R.id.tv_account_money));
    }

    @Test
    public void j52AmountChecks() throws Exception {
        MentionCashActivity cash = click(readyWallet(), R.id.tv_ok_ly);
        AppHost.waitFor(() -> text(cash, R.id.tv_cash_money).equals("可提现金额，66.04"));
        click(cash.findViewById(R.id.tv_ok));
        // An empty amount is refused at once with a toast.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        click(cash.findViewById(R.id.tv_cash_all));
        click(cash.findViewById(R.id.tv_ok));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the amount filled by tv_cash_all, confirming brings up this dialog.
        assertEquals("超过最大可提现金额", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void j52WrongPayPasswordIsRefused() throws Exception {
        MentionCashActivity cash = click(readyWallet(), R.id.tv_ok_fl);
        // Waiting for the text to grow past the six-character label means the balance has arrived,
        // whatever its value.
        AppHost.waitFor(() -> text(cash, R.id.tv_cash_money).length() > 6);
        type(cash, R.id.et, "10");
        click(cash.findViewById(R.id.tv_ok));
        keyIn("654321");
        AppHost.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The server refuses 654321, and the form stays open for another try.
        assertFalse(cash.isFinishing());
    }

    @Test
    public void j52ConditionsNotMetShowChecklist() throws Exception {
        // With no condition met, the withdraw entry opens the checklist instead of the form.
        WithdrawConditionActivity condition = click(wallet(), R.id.tv_ok_ly);
        assertEquals("完成要求，即可提现", text(condition, R.id.tv_ok));
        assertTrue(AppHost.texts(condition).contains("去认证"));

        // the form opens anyway; with no card to withdraw to, confirming asks for no password
        MentionCashActivity cash = click(condition, R.id.tv_ok);
        AppHost.waitFor(() -> text(cash, R.id.tv_cash_money).equals("可提现金额，66.04"));
        type(cash, R.id.et, "10");
        click(cash.findViewById(R.id.tv_ok));
        // No popup window has been shown, so no keypad appeared.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void j52CashAllWhenTheWalletFailedToLoad() throws Exception {
        MentionCashActivity cash = click(readyWallet(), R.id.tv_ok_fl);
        AppHost.waitFor(() -> text(cash, R.id.tv_cash_money).length() > 6);
        // brought back after the app's process ended, its wallet request fails (the session expired)
        AppHost.server().reset();
        MentionCashActivity restored = AppHost.restored(cash);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommomDialog);
        click(restored.findViewById(R.id.tv_cash_all));
        // With no wallet loaded, the all-amount button leaves the field empty.
        assertEquals("", text(restored, R.id.et));
    }
}
