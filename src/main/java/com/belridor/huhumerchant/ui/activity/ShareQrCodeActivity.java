/*
 * Shows a recommendation QR code image passed in by the starting screen, with a label built from
 * the logged-in account's role and the merchant name. It has no presenter. All its data comes from
 * the "item" intent extra and from the merchant and clerk info cached on the application object.
 */
package com.belridor.huhumerchant.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.ShopCode;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

public class ShareQrCodeActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    public void initView() {
        ntb.setTitleText("我的推荐二维码");
        // The extra must be a serialized ShopCode. If it is absent, the result is null and the
        // image keeps its layout default.
        ShopCode shopCode = (ShopCode) getIntent().getSerializableExtra("item");
        if (shopCode != null) {
            ImageLoaderUtils.display(this, ivLogo, shopCode.getQrcodeUrl());
        }
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        // Role prefix: clerkType 1 gives the owner label, 2 gives the clerk label, and any other
        // type or a missing clerk gives an empty prefix. For example, type 2 with merchant "A"
        // shows the clerk label followed by "A".
        String name = "";
        if (clerkInfo != null) {
            if (clerkInfo.getClerkType() == 1) {
                name = "快店店主：";
            } else if (clerkInfo.getClerkType() == 2) {
                name = "快店店员：";
            }
        }
        // Without merchant info, the name view keeps its layout text, even if a role prefix was
        // found.
        if (merchantInfo != null)
            tvName.setText(name + merchantInfo.getMerchantName());

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created because this screen makes no requests.
        return null;
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_share_qrcode;
    }
}
