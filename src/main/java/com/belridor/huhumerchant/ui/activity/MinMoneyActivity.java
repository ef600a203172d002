/*
 * Edits the merchant's minimum delivery amount. Each resume can prefill the field from cached
 * merchant info, the OK tap sends the text through the presenter, and a successful reply updates
 * the cache, shows a toast and closes the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.request.AmountRequest;
import com.belridor.huhumerchant.presenter.ModifyMerchantPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

public class MinMoneyActivity extends BaseActivity<ModifyMerchantPresenter> implements IView<BaseEntity> {


    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    /**
     * Captured at the OK tap; onSuccess writes this value into the cache, so it must hold what was
     * sent.
     */
    String amount;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_min_money;
    }

    @Override
    protected ModifyMerchantPresenter createPresenter() {
        return new ModifyMerchantPresenter(this);
    }

    @Override
    public void initView() {
        // Only the title is set here; the field's content comes from onResume.
        ntb.setTitleText("起送金额");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty field is filled from cached merchant info on resume, so typed text stays; it
        // stays blank when none is cached.
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        if (merchantInfo != null && etMoney.length() == 0) {
            etMoney.setText(merchantInfo.getMinAmount());
        }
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

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        amount = etMoney.getText().toString();
        // Only emptiness is checked; any non-empty text goes to the presenter exactly as typed.
        if (TextUtils.isEmpty(amount)) {
            UIUtils.showToast("起送金额不能为空");
            return;
        }
        AmountRequest amountRequest = new AmountRequest();
        amountRequest.deliveryAmount = amount;
        mPresenter.setDeliveryAmount(amountRequest);
    }

    @Override
    public void onSuccess(BaseEntity baseEntity) {
        // The cached merchant info, when there is one, gets the value captured at the tap, so
        // other screens see it without reloading.
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        if (merchantInfo != null) merchantInfo.setMinAmount(amount);
        // The toast and finish run only on success, so a failed request keeps the user on this
        // screen with the text intact.
        UIUtils.showToast("修改成功");
        finish();

    }
}
