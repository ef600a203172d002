package com.belridor.huhumerchant.ui.activity;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

/**
 * 满减设置: no presenter or endpoint backs it, so it only shows its title.
 */
public class FullMinSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_full_min_setting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ((NormalTitleBar) findViewById(R.id.ntb)).setTitleText("满减设置");
    }
}
