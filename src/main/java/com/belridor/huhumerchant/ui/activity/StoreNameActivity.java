/*
 * Lets the user enter a store name and returns it to the caller. onResume fills the field with the
 * app's stored merchant name while the field is empty. Tapping the OK view sends the text back as
 * the "data" extra with result code 111 and closes the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.utils.UIUtils;

/**
 * 店铺名称
 */
public class StoreNameActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter, because the name is only handed back to the caller.
        return null;
    }

    @Override
    public void initView() {
        ntb.setTitleText("店铺名称");
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_store_name;
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        String content = etMoney.getText().toString();
        // An empty name stops here with a toast, so result 111 is only set when there is non-empty
        // text.
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("请输入店铺名称");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", content);
        // The result code is 111 rather than RESULT_OK, so a caller has to test for 111 before
        // reading "data".
        setResult(111, intent);
        finish();
    }

    /**
     * Runs on every resume and fills an empty field with the stored merchant name, so a typed name
     * stays when the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApp.getApp().getMerchantInfo() != null && etMoney.length() == 0) {
            etMoney.setText(MyApp.getApp().getMerchantInfo().getMerchantName());
        }

    }
}
