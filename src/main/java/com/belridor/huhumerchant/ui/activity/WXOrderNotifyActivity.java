/*
 * Screen with no presenter that shows two text-and-image rows and a bottom button. initView sets
 * the title and puts the button into a grey, non-clickable state whose text asks the user to
 * complete the steps above first.
 */
package com.belridor.huhumerchant.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;

public class WXOrderNotifyActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_wx_order_notity;
    }

    @Override
    public void initView() {
        ntb.setTitleText("微信订单通知");
        tvOk.setText("完成以上操作，即可开启");
        tvOk.setBackgroundResource(R.drawable.shape_login_radius_gary);
        tvOk.setTextColor(getResources().getColor(R.color.color_999));
        tvOk.setClickable(false);
    }

    /**
     * The binding calls this for taps on tvOk, tv1 and tv2 without passing the view, so the method
     * cannot tell them apart.
     */
    @OnClick({R.id.tv_ok, R.id.tv_1, R.id.tv_2})
    public void onViewClicked() {

    }
}
