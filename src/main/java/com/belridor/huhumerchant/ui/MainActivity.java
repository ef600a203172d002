/*
 * Hosts the merchant app's main screen: three tab pages in a non-scrolling pager, switched by
 * three clickable tab layouts, plus a check for a newer app version. onCreate sends the user back
 * to SplashActivity when no user info is stored. Otherwise it asks for runtime permissions and
 * starts the push service. initView builds the page list and asks MainPresenter for version data,
 * and initListener hands that list to MainTabAdapter, so initView must have run first. The
 * presenter answers through onSuccess or onError, and onSuccess offers a download dialog when the
 * server's version string differs from the installed one.
 */
package com.belridor.huhumerchant.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.android.pushservice.PushManager;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.AppVersion;
import com.belridor.huhumerchant.model.response.AppVersionResponse;
import com.belridor.huhumerchant.presenter.MainPresenter;
import com.belridor.huhumerchant.ui.activity.SplashActivity;
import com.belridor.huhumerchant.ui.adapter.MainTabAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BaseFragment;
import com.belridor.huhumerchant.ui.fragment.MineFragment;
import com.belridor.huhumerchant.ui.fragment.NewOrderFragment;
import com.belridor.huhumerchant.ui.fragment.SendOrderFragment;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.ui.view.NoScrollViewPager;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ztyb.framework.utils.GeneralUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements IView<AppVersionResponse> {

    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.rb_tab1)
    TextView rbTab1;
    @BindView(R.id.ly_tab1)
    LinearLayout lyTab1;
    @BindView(R.id.iv_tab2)
    ImageView ivTab2;
    @BindView(R.id.ly_tab2)
    LinearLayout lyTab2;
    @BindView(R.id.ly_tab3)
    LinearLayout lyTab3;
    @BindView(R.id.container)
    LinearLayout container;

    private MainTabAdapter mTabAdapter;
    /**
     * Tab pages in tab order: index 0 is the new-order page, 1 the send-order page and 2 the mine
     * page. onViewClicked relies on these indexes.
     */
    private List<BaseFragment> mFragments;

    private NewOrderFragment homeFragment;
    private SendOrderFragment orderFragment;
    private MineFragment mineFragment;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_main;
    }

    /**
     * After the base setup, it stops with finish() when no user info is held, so permissions and
     * push are never started for a logged-out user.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //用户信息为空时重新登陆
        if (MyApp.getApp().getUserInfo() == null) {
            startActivity(SplashActivity.class);
            finish();
            return;
        }
        //请求权限
        requestPermission();

        // 启动推送服务
        PushManager.startWork(getApplicationContext(),
                0,
                "YOUR_BAIDU_PUSH_API_KEY");

    }

    @Override
    public void initView() {

        mFragments = new ArrayList<BaseFragment>(4);
        homeFragment = new NewOrderFragment();
        orderFragment = new SendOrderFragment();
        mineFragment = new MineFragment();
        mFragments.add(homeFragment);
        mFragments.add(orderFragment);
        mFragments.add(mineFragment);
        // The reply comes back through onSuccess, which compares it with the installed version.
        mPresenter.getVertion();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Marks the first tab as selected so its look matches page 0, which the pager shows first.
        lyTab1.setSelected(true);

        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        vpContent.setAdapter(mTabAdapter);
        // With three pages, a limit of three keeps every page loaded, so switching tabs does not
        // rebuild a fragment.
        vpContent.setOffscreenPageLimit(mFragments.size()); //设置预加载页面
    }


    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        KLog.d("onSaveInstanceState进来了1");
        KLog.d("onSaveInstanceState进来了2");
    }


    /**
     * Both dialog hooks are empty, so the version check runs without any progress dialog.
     */
    @Override
    public void onLoadDialog() {
    }

    @Override
    public void onCancelDialog() {
    }

    /**
     * Selects the clicked tab and clears the other two, so exactly one tab looks selected, then
     * jumps to its page without a scroll animation. For example, a click on ly_tab3 shows page 2,
     * the mine page.
     */
    @OnClick({R.id.ly_tab1, R.id.ly_tab2, R.id.ly_tab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_tab1:
                lyTab1.setSelected(true);
                lyTab2.setSelected(false);
                lyTab3.setSelected(false);
                vpContent.setCurrentItem(0, false);
                break;
            case R.id.ly_tab2:
                lyTab2.setSelected(true);
                lyTab1.setSelected(false);
                lyTab3.setSelected(false);
                vpContent.setCurrentItem(1, false);
                break;
            case R.id.ly_tab3:
                lyTab3.setSelected(true);
                lyTab1.setSelected(false);
                lyTab2.setSelected(false);
                vpContent.setCurrentItem(2, false);
                break;
        }
    }


    /**
     * Asks for location, storage, camera and phone-call permissions together. RxPermissions emits
     * one Boolean that is true only when all four are granted, so refusing any one of them shows
     * the warning toast.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            UIUtils.showToast("你拒绝了权限申请有些功能不能使用");
                        }
                    }
                });
    }

    @Override
    public void onSuccess(AppVersionResponse appVersionResponse) {
        final AppVersion versionInfo = appVersionResponse.getVersionInfo();
        // A reply without version info has nothing to offer, so no dialog is shown.
        if (versionInfo == null) {
            return;
        }
        String newVerson = versionInfo.getVersionNumber();
        String nowVerson = GeneralUtil.getAPPVersionNameFromAPP(this);
        // This is plain string inequality, not an ordering: a server "1.2" against an installed
        // "1.3" still shows the dialog, and only an exact match stays silent.
        if (!newVerson.equals(nowVerson)) {
            showDialogVersion(versionInfo);
        }

    }

    /**
     * Builds a two-button dialog on the activity that BaseActivity reports as current, shows it,
     * and then attaches the listener. Confirming opens the download URL in an app that handles
     * ACTION_VIEW for it, and both buttons end by cancelling the dialog.
     */
    private void showDialogVersion(final AppVersion appVersion) {
        CommomDialog dialog = new CommomDialog(BaseActivity.getCurrentActivity(), R.style.dialog, "有新版本");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("更新");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // An empty download URL closes the dialog before anything is opened.
                    if (TextUtils.isEmpty(appVersion.getVersionUrl())) {
                        dialog.cancel();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(appVersion.getVersionUrl());
                    intent.setData(content_url);
                    startActivity(intent);
                }
                dialog.cancel();

            }
        });
    }

    /**
     * Version request errors are ignored, and the screen keeps working without an update prompt.
     */
    @Override
    public void onError() {

    }
}
