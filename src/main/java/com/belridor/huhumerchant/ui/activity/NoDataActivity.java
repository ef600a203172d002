/*
 * Shows a fixed not-found message under the title "扫码添加". initView sets text saying the product
 * information was not found and should be added another way, and hides the tv_emp_ok button.
 */
package com.belridor.huhumerchant.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

public class NoDataActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_emp_name)
    TextView tvEmpName;
    @BindView(R.id.tv_emp_ok)
    TextView tvEmpOk;
    @BindView(R.id.ly_emp_work)
    LinearLayout lyEmpWork;


    @Override
    public void initView() {

        ntb.setTitleText("扫码添加");

        // The newline splits the message over two lines.
        tvEmpName.setText("未找商品信息\n请使用其他方式添加该商品");
        // Hidden with GONE, so the button also takes no space in the layout.
        tvEmpOk.setVisibility(View.GONE);
    }


    public NoDataActivity() {
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_no_data;
    }


    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }


    @OnClick(R.id.tv_emp_ok)
    public void onViewClicked() {


    }
}
