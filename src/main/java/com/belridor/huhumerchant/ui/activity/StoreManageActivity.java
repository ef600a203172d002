/*
 * Operations screen for the store. It shows the cached minimum amount and business hours from
 * MyApp, opens the other settings screens on tap, and saves new hours picked in AutoTimePicket
 * through WorkTimePresenter. onSelect builds the request, stores it in the request field and shows
 * the new hours at once. onSuccess copies those times into the cached MerchantInfo, while onError
 * puts the cached hours back on screen. onResume rereads the cache each time the screen comes
 * back.
 */
package com.belridor.huhumerchant.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.request.WorkTimeRequest;
import com.belridor.huhumerchant.presenter.WorkTimePresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.AutoTimePicket;
import com.belridor.huhumerchant.ui.view.OpenPicturesDialog;
import com.belridor.huhumerchant.utils.DateUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

public class StoreManageActivity extends BaseActivity<WorkTimePresenter> implements IView<BaseEntity> {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_min_money)
    TextView tvMinMoney;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.ly_auto)
    LinearLayout lyAuto;
    @BindView(R.id.tv_auto)
    TextView tvAuto;
    /**
     * Not bound from the layout; it is created in initView, so it is null until initView runs.
     */
    AutoTimePicket autoTimePicket;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_product_prefe)
    TextView tvProductPrefe;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    private OpenPicturesDialog openPicturesDialog;
    /**
     * Holds the last hours sent. onSelect sets it just before the only getWorkTime call, so
     * onSuccess finds it filled.
     */
    private WorkTimeRequest request;

    @Override
    public void initView() {
        ntb.setTitleText("运营管理");
        autoTimePicket = new AutoTimePicket<>(this); //选择时间
        autoTimePicket.setTextXOffset(4, 4, 4);
        autoTimePicket.setOnAutoPicketLietener(new AutoTimePicket.OnAutoPicketLietener() {
            @Override
            public void onSelect(String openTime, String closeTime) {
                // The label changes before the server answers; if the save fails, onError restores
                // it from the cache.
                tvAuto.setText(openTime + "-" + closeTime);
                request = new WorkTimeRequest();
                // Seconds are appended, e.g. an openTime of 09:30 is sent as 09:30:00. onResume
                // and onError format the stored value with DateUtils.getDateHHmm.
                request.openTime = openTime + ":00";
                request.closeTime = closeTime + ":00";
                mPresenter.getWorkTime(request);
            }
        });
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected WorkTimePresenter createPresenter() {
        return new WorkTimePresenter(this);
    }

    @OnClick({R.id.tv_change, R.id.tv_set, R.id.ly_auto, R.id.tv_type, R.id.ly_product_prefe, R.id.tv_notify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                startActivity(MinMoneyActivity.class);
                break;
            case R.id.tv_set:
                startActivity(FullMinSettingActivity.class);
                break;
            case R.id.ly_auto:  //判断是否显示
                // The picker is shown only when its dialog is closed, so repeated taps do not show
                // it a second time.
                if (!autoTimePicket.getDatePickerDialog().isShowing()) {
                    autoTimePicket.show();
                }
                break;
            case R.id.tv_type:
                startActivity(ProductTypeActivity.class);
                break;
            case R.id.ly_product_prefe:
                startActivity(ProductPreferentialActivity.class);
                break;
            case R.id.tv_notify:
                startActivity(AnnounceActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        MyApp.getApp().getClerkInfo();

        // With no cached merchant, the labels keep their layout text.
        if (merchantInfo != null) {
            tvMinMoney.setText(merchantInfo.getMinAmount() + "元");
            tvAuto.setText(DateUtils.getDateHHmm(merchantInfo.getOpenTime()) + "-" + DateUtils.getDateHHmm(merchantInfo.getCloseTime()));
        }
    }


    private void showOpenDialog() {
        if (openPicturesDialog == null) {
            openPicturesDialog = new OpenPicturesDialog(this, R.style.dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_pic:
                            openPicturesDialog.dismiss();
                            break;
                        case R.id.tv_pic_photo:
                            openPicturesDialog.dismiss();
                            break;
                        case R.id.tv_cancel:
                            openPicturesDialog.dismiss();
                            break;
                        default:
                            break;
                    }

                }
            });
        }
        openPicturesDialog.show();
    }

    @Override
    public void onLoadDialog() {
        startProgressDialog();
    }

    @Override
    public void onCancelDialog() {
        stopProgressDialog();
    }

    @Override
    public void onSuccess(BaseEntity data) {
        UIUtils.showToast("设置成功");

        MerchantInfo info = MyApp.getApp().getMerchantInfo();

        if (info != null) {
            info.setOpenTime(request.openTime);
            info.setCloseTime(request.closeTime);
        }

    }

    /**
     * The save failed (its message is already shown), so the hours shown go back to the cached
     * ones.
     */
    @Override
    public void onError() {
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        if (merchantInfo != null) {
            tvAuto.setText(DateUtils.getDateHHmm(merchantInfo.getOpenTime()) + "-" + DateUtils.getDateHHmm(merchantInfo.getCloseTime()));
        }
    }
}
