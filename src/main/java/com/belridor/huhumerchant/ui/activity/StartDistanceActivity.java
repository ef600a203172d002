package com.belridor.huhumerchant.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.MoneyUtil;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.request.AmountRequest;
import com.belridor.huhumerchant.presenter.ModifyMerchantPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.NumberFormat;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

/**
 * Edits the merchant's delivery distance, prefilled from the cached MerchantInfo.
 */
public class StartDistanceActivity extends BaseActivity<ModifyMerchantPresenter> implements IView<BaseEntity> {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    String amount;

    @Override
    public void initView() {
        ntb.setTitleText("配送距离");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and fills only an empty field, so unsaved text stays when the
        // screen returns.
        MerchantInfo mMerchantInfo = MyApp.getApp().getMerchantInfo();
        if (mMerchantInfo != null && etMoney.length() == 0)
            etMoney.setText(mMerchantInfo.getDeliveryDistance());
    }

    @Override
    protected ModifyMerchantPresenter createPresenter() {
        return new ModifyMerchantPresenter(this);
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        amount = etMoney.getText().toString();
        // Catches empty text and a literal "0". Text like "0.0", or "." that is no number, passes
        // here and is rejected by the float check below.
        if (TextUtils.isEmpty(amount) || "0".equals(amount)) {
            UIUtils.showToast("配送距离不能为空");
            return;
        }
        if (NumberFormat.StringToFloat(amount) <= 0) {
            UIUtils.showToast("配送距离不能为空");
            return;
        }
        // Accepted range is above 0 and up to 3. For example, "3" is sent while "3.01" is refused
        // locally.
        if (Float.valueOf(amount) > 3) {
            UIUtils.showToast("修改配送距离请联系店铺拓展员");
            return;
        }
        AmountRequest request = new AmountRequest();
        // The text goes out exactly as typed, for example "2.5".
        request.deliveryDistance = amount;
        mPresenter.setDeliveryDistance(request);
    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }

    @Override
    public void onSuccess(BaseEntity response) {
        // amount still holds the text from the last submit. The cache, when there is one, stores
        // it reformatted by MoneyFomatWithTwoPoint so later reads match that format.
        if (MyApp.getApp().getMerchantInfo() != null)
            MyApp.getApp().getMerchantInfo().setDeliveryDistance(MoneyUtil.MoneyFomatWithTwoPoint(amount));
        UIUtils.showToast("修改成功");
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_start_distance;
    }
}
