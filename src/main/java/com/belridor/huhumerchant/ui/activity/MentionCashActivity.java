/*
 * Runs the withdrawal screen. Each resume asks the presenter for the wallet, and its callback
 * caches it, fills the card from the cached bound card and shows the balance and per-withdrawal
 * fee. The type extra picks the account: 2 uses the rebate balance, rate and account id, any other
 * value the income ones. Confirming checks the amount against balance minus fee, then opens a
 * password popup whose OK callback sends the WithdrawRequest; success replaces this screen with
 * CashSuccess. The card row instead offers unbinding, which on success opens
 * MyBankCardNoBindActivity.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.BankCard;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.BindBankCardRequest;
import com.belridor.huhumerchant.model.request.WithdrawRequest;
import com.belridor.huhumerchant.presenter.WithdrawPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.inputpay.SelectPopupWindow;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.ui.view.CommomDialogMessage;
import com.belridor.huhumerchant.utils.BankCardFormat;
import com.belridor.huhumerchant.utils.CashierInputFilter;
import com.belridor.huhumerchant.utils.Encrypt;
import com.belridor.huhumerchant.utils.NumberFormat;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IWithdrawView;
import com.socks.library.KLog;

public class MentionCashActivity extends BaseActivity<WithdrawPresenter> implements IWithdrawView<BankCard>, SelectPopupWindow.OnPopWindowClickListener {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.ly_bind)
    LinearLayout lyBind;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card_open)
    TextView tvCardOpen;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.et)
    EditText editText;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.tv_cash_all)
    TextView tvCashAll;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Read once in initView from the intent extra "type", defaulting to 0; it is also sent as the
     * request's accountType.
     */
    private int type;
    private SelectPopupWindow menuWindow;
    /**
     * Raw text captured when confirm is tapped; the popup label and the request's withdrawAmount
     * both use this value, not the field's later contents.
     */
    private String money;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_mention_cash;
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the balance and card shown are refreshed after returning
        // from another screen.
        mPresenter.getWallet();
    }

    @Override
    public void initView() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("申请提现");
        type = getIntent().getIntExtra("type", 0);
        InputFilter[] filters = {new CashierInputFilter()};
        editText.setFilters(filters);
    }


    @Override
    public void onSuccessWallet(Wallet wallet) {
        MyApp.getApp().setWallet(wallet);

        // bankCard is only filled from the app cache, here or in the popup callback; without a
        // cached card it stays null and both the unbind and withdraw taps do nothing.
        if (MyApp.getApp().getBandCard() != null) {
            bankCard = MyApp.getApp().getBandCard();
            tvCardName.setText(BankCardFormat.formatCardLength(bankCard.getRealName(), 1));
            tvCardNumber.setText(BankCardFormat.formatCardLength(bankCard.getCardNo(), 4));
            tvCardType.setText(bankCard.getBankName());
        }

        if (type == 2) {
            tvCashMoney.setText("可提现金额，" + wallet.getRebate() );
            tvService.setText("提现金额" + "(收取" + (wallet.getRebateWithdrawRate()) + "元/笔手续费)" );
            // The fee label is hidden only for an empty rate or the exact strings "0" and "0.0"; a
            // rate of "2" shows 提现金额(收取2元/笔手续费).
            if(TextUtils.isEmpty(wallet.getRebateWithdrawRate()) || wallet.getRebateWithdrawRate().equals("0") || wallet.getRebateWithdrawRate().equals("0.0")){
                tvService.setVisibility(View.GONE);
            }
        } else {
            tvCashMoney.setText("可提现金额，" + wallet.getIncome() );
            tvService.setText("提现金额" + "(收取" + (wallet.getIncomeWithdrawRate()) + "元/笔手续费)" );
            if(TextUtils.isEmpty(wallet.getIncomeWithdrawRate()) || wallet.getIncomeWithdrawRate().equals("0") || wallet.getIncomeWithdrawRate().equals("0.0"))
                tvService.setVisibility(View.GONE);
        }

    }

    /**
     * Turns a fraction string into a percent label: "0.5" parses to 0.5, times 100 gives 50.0,
     * returned as "50.0%". Empty or unparseable input yields an empty string.
     */
    private String formatWithdraw(String withdrawRate) {
        if (TextUtils.isEmpty(withdrawRate))
            return "";
        try {
            float v = Float.parseFloat(withdrawRate) * 100;
            return v + "%";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    @Override
    public void onSuccessWithdraw(BankCard bankCard) {
        // Closing first and then starting CashSuccess leaves the success page without this form
        // beneath it.
        finish();
        startActivity(CashSuccess.class);

    }


    @Override
    public void onError() {

    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }


    BankCard bankCard;

    @OnClick({R.id.ly_bind, R.id.tv_cash_all, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_bind:
                CommomDialog dialog = new CommomDialog(this, R.style.dialog, "解除绑定将删除现有银行卡信息");
                dialog.setTitle("解绑银行卡");
                dialog.setNegativeButton("暂不解绑");
                dialog.setPositiveButton("确认解绑");
                dialog.show();
                dialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Either button closes the dialog; only a confirm with a known card sends
                        // the unbind request with that card's bind and merchant ids.
                        if (confirm) {
                            if (bankCard != null) {
                                BindBankCardRequest unBindCardRequest = new BindBankCardRequest();
                                unBindCardRequest.bindId = bankCard.getBindId();
                                unBindCardRequest.merchantId = bankCard.getMerchantId();
                                mPresenter.getUnBindCard(unBindCardRequest);
                            }
                        }
                        dialog.cancel();
                    }
                });
                break;
            case R.id.tv_cash_all:
                // Without a cached wallet (not loaded yet, or its request failed) the tap does
                // nothing.
                if (MyApp.getApp().getWallet() == null) {
                    return;
                }
                if (type == 2) {
                    // Fills the field with the whole balance of the selected account, turned into
                    // text with + "".
                    editText.setText(MyApp.getApp().getWallet().getRebate() + "");
                } else {
                    editText.setText(MyApp.getApp().getWallet().getIncome() + "");
                }
                break;
            case R.id.tv_ok:
                money = editText.getText().toString();
                // Empty input, or input that parses to zero or less, only shows a toast.
                if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
                    UIUtils.showToast("请输入提现金额");
                    return;
                }

                Wallet wallet = MyApp.getApp().getWallet();
                // Without a cached wallet, or with no card to withdraw to, the tap does nothing.
                if (wallet == null || bankCard == null)
                    return;

                // Validates against the same account that type selected; a failed check shows the
                // limit dialog and stops before any password is asked.
                if (type == 2) {
                    if (!checkMoney(wallet.getRebate(), wallet.getRebateWithdrawRate())) {
                        showDialog();
                        return;
                    }
                } else {
                    if (!checkMoney(wallet.getIncome(), wallet.getIncomeWithdrawRate())) {
                        showDialog();
                        return;
                    }
                }
                inoutPsw();
                break;
        }
    }

    /**
     * 计算手续费 检测提现
     */
    private boolean checkMoney(float balance, String rate) {
        // Allows only an amount strictly below balance minus the flat fee. With balance 100 and
        // rate "2" the limit is 98, so 97.5 passes while 98 or more fails. The amount is read
        // again from the field and trimmed, not taken from money.
        float allMoney = balance - NumberFormat.StringToFloat(rate);
        float editMoney = NumberFormat.StringToFloat(editText.getText().toString().trim());
        KLog.e("提现最大金额：" + allMoney);
        KLog.e("输入框中的金额：" + editMoney);
        if (editMoney >= allMoney) {
            return false;
        }
        return true;
    }

    /**
     * 提现最大金额弹窗提示
     */
    private void showDialog() {
        CommomDialogMessage commomDialogMessage = new CommomDialogMessage(this, R.style.dialog, "超过最大可提现金额");
        commomDialogMessage.setTitle("提示");
        commomDialogMessage.show();
        commomDialogMessage.setListener(new CommomDialogMessage.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                commomDialogMessage.dismiss();
            }
        });

    }

    /**
     * 提现密码输入
     */
    public void inoutPsw() {
        // A new popup is built on each confirm; this activity is its click listener, so the
        // entered password comes back through onPopWindowClickListener.
        menuWindow = new SelectPopupWindow(this, this);

        menuWindow.setMoneyBank("¥" + money, "提现到" + bankCard.getBankName());
        //显示窗口
        //设置layout在PopupWindow中显示的位置
        Rect outRect = new Rect();
        // 查看Activity的可见区域
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        // 查看现在Activity所占的区域
        int height = getWindow().getDecorView().getHeight();
        // With Gravity.BOTTOM the y offset lifts the popup above the strip of the decor view below
        // the visible frame: a decor height of 1920 and a visible bottom of 1794 give an offset of
        // 126.
        menuWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, height - outRect.bottom);
    }

    /**
     * 监听popwindow回调
     *
     * @param isOK
     */
    @Override
    public void onPopWindowClickListener(String pwd, boolean isOK) {

        // A cancel (isOK false) sends nothing, and an OK also sends nothing unless both a bound
        // card and clerk info are cached.
        if (isOK) {
            PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
            if (MyApp.getApp().getBandCard() == null || clerkInfo == null)
                return;
            // Refreshed from the cache so the bind id matches the card the app holds now.
            bankCard = MyApp.getApp().getBandCard();
            WithdrawRequest withdrawRequest = new WithdrawRequest();
            if (type == 2) {
                withdrawRequest.accountId = MyApp.getApp().getWallet().getRebateAccountId();
            } else {
                withdrawRequest.accountId = MyApp.getApp().getWallet().getIncomeAccountId();
            }
            withdrawRequest.withdrawAmount = money;
            // The password is sent only after passing through Encrypt.String2SHA256StrJava, never
            // as typed.
            withdrawRequest.payPasswd = Encrypt.String2SHA256StrJava(pwd);
            withdrawRequest.bindId = bankCard.getBindId();
            withdrawRequest.accountType = type;

            mPresenter.getWithdraw(withdrawRequest);
        }
    }

    @Override
    public void onSuccessUnBindCard(BankCard bankCard) {
        // After unbinding, this screen closes and the no-card screen opens in its place.
        finish();
        startActivity(MyBankCardNoBindActivity.class);
    }

}
