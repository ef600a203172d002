/*
 * A "more" screen that shows the app version, a phone row, feedback, a service agreement link, an
 * update check and an SMS-receive switch for the current clerk. Each tap in onViewClicked either
 * opens a screen directly or asks MorePresenter for data. The presenter answers through
 * onServiceAgreements, onVersion or onReceivesms, which open a web page, offer an update dialog or
 * redraw the switch. The switch state lives in the PersonInfo cached by MyApp: initView reads it,
 * the switch click reads it to build a request, and onReceivesms writes it.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.AppVersion;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.request.MoreRequest;
import com.belridor.huhumerchant.model.response.AppVersionResponse;
import com.belridor.huhumerchant.presenter.MorePresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IMoreView;
import com.ztyb.framework.utils.GeneralUtil;

public class MoreActivity extends BaseActivity<MorePresenter> implements IMoreView {


    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ly_phone)
    LinearLayout lyPhone;
    @BindView(R.id.tv_des_return)
    TextView tvDesReturn;
    @BindView(R.id.tv_service_xy)
    TextView tvServiceXy;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ly_version)
    LinearLayout lyVersion;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;


    @Override
    public void initView() {
        ntb.setTitleText("更多");
        tvVersion.setText(GeneralUtil.getAPPVersionNameFromAPP(MyApp.getContext()));

        PersonInfo personInfo = MyApp.getApp().getClerkInfo();
        if (personInfo != null) {
            // The switch is drawn on only when isReceivesms is exactly 1; any other value draws it
            // off. With no cached clerk, the background stays as the layout set it.
            tvSwitch.setBackgroundResource(personInfo.getIsReceivesms() == 1 ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
        }

    }

    @Override
    protected MorePresenter createPresenter() {
        return new MorePresenter(this);
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_more;
    }


    @OnClick({R.id.ly_phone, R.id.tv_des_return, R.id.tv_service_xy, R.id.ly_version, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_phone:
                // Passes the phone text exactly as it is displayed.
                showDialogTel(tvPhone.getText().toString());
                break;
            case R.id.tv_des_return:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.tv_service_xy:
                mPresenter.getServiceAgreements();
                break;
            case R.id.ly_version:
                mPresenter.getVertion();
                break;
            case R.id.tv_switch:
                PersonInfo personInfo = MyApp.getApp().getClerkInfo();
                if (personInfo != null) {
                    MoreRequest request = new MoreRequest();
                    // The request asks for the opposite of the cached flag: 1 becomes 0, and 0 (or
                    // any value other than 1) becomes 1. The cached value is not changed here;
                    // onReceivesms applies whatever the presenter reports.
                    request.isReceivesms = personInfo.getIsReceivesms() == 1 ? 0 : 1;
                    mPresenter.setReceivesms(request);
                }
                break;
        }

    }

    @Override
    public void onSuccess(Object object) {


    }

    @Override
    public void onError() {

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
    public void onServiceAgreements(ServiceAgreements serviceAgreements) {
        // With no URL, nothing opens and no message is shown.
        if (TextUtils.isEmpty(serviceAgreements.accessUrl)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", serviceAgreements.accessUrl);
        bundle.putString("title", "呼呼快店区域授权协议");
        startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void onReceivesms(int isReceivesms) {
        PersonInfo personInfo = MyApp.getApp().getClerkInfo();
        // The reported value is stored in the cached PersonInfo before the redraw, so the next tap
        // on the switch toggles from it.
        personInfo.setIsReceivesms(isReceivesms);
        tvSwitch.setBackgroundResource(personInfo.getIsReceivesms() == 1 ? R.mipmap.ic_switch_on : R.mipmap.ic_switch_off);
    }

    @Override
    public void onVersion(AppVersionResponse appVersionResponse) {
        AppVersion appVersion = appVersionResponse.getVersionInfo();
        // A null versionInfo counts as "no new version" and shows a toast.
        if (appVersion == null) {
            UIUtils.showToast("暂无新版本");
            return;
        }
        // Version names are compared as plain strings for equality. Any difference shows the
        // dialog, for example server "1.0.9" against installed "1.1.0". Equal strings show nothing
        // at all.
        if (!appVersion.getVersionNumber().equals(GeneralUtil.getAPPVersionNameFromAPP(this))) {
            showDialogVersion(appVersion);
        }
    }

    private void showDialogVersion(final AppVersion appVersion) {
        // The dialog is created on BaseActivity.getCurrentActivity() rather than on this activity.
        CommomDialog dialog = new CommomDialog(BaseActivity.getCurrentActivity(), R.style.dialog, "有新版本");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("更新");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // A confirm with an empty URL returns before cancel(), so the dialog stays
                    // open. In every other case cancel() runs, for either button.
                    if (TextUtils.isEmpty(appVersion.getVersionUrl())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The URL is opened with ACTION_VIEW, so the system chooses which app handles
                    // it.
                    Uri content_url = Uri.parse(appVersion.getVersionUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
                dialog.cancel();
            }
        });
    }
}
