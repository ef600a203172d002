/*
 * Decides where the app goes at launch, based on the stored token and the merchant record. With no
 * token, it waits for a 3000 ms delayed task and then, with no user data, opens LoginActivity.
 * With a token, it asks SplashPresenter for merchant info, and onSuccess or onError routes at once
 * through next(). The isSuccess flag is what lets the delayed task move on, and onDestroy removes
 * that task. next() picks the Login, Main or Auth screen from the registration and merchant
 * status, and stores the user data on the app before closing.
 */
package com.belridor.huhumerchant.ui.activity;

import android.text.TextUtils;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.presenter.SplashPresenter;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.PreUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

public class SplashActivity extends BaseActivity<SplashPresenter> implements IView<UserInfo> {

    private boolean isSuccess = false;
    UserInfo userInfo;

    Runnable runnable;

    @Override
    public void initView() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // Moves on only once isSuccess is set, which happens at once for a missing token
                // or after the presenter replies.
                if (isSuccess) {
                    next();
                } else {
                    isSuccess = false;
                }
            }
        };
        UIUtils.postTaskDelay(runnable, 3000);
        if (TextUtils.isEmpty(MyApp.getApp().getToken())) {
            isSuccess = true;
        } else {
            mPresenter.getMerchantInfo();
        }
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userInfo = null;
        if (runnable != null) {
            UIUtils.removeTask(runnable);
        }
    }

    @Override
    public void onLoadDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onSuccess(UserInfo entity) {
        isSuccess = true;
        userInfo = entity;
        next();
    }

    @Override
    public void onError() {
        isSuccess = true;
        // next() runs on both branches; with no userInfo stored, it opens LoginActivity.
        if (!isSuccess) {
            next();
        } else {
            next();
        }
    }

    private void next() {
        if (userInfo != null) {
            // registStatus 0 sends the user to login, after storing the merchant contact phone as
            // the verification mobile and under the "tel" preference.
            if (userInfo.registStatus == 0) {
                if (userInfo.getMerchantInfo() != null) {
                    MyApp.getApp().getVerificationRequest().clerkMobile = userInfo.getMerchantInfo().getContactTel();
                    PreUtils.putString("tel", userInfo.getMerchantInfo().getContactTel());
                }
                startActivity(LoginActivity.class);
            } else {
                MerchantInfo merchantInfo = userInfo.getMerchantInfo();
                PersonInfo clerkInfo = userInfo.getClerkInfo();
                // merchantStatus 1 opens MainActivity. Status 2 (rejected) opens AuthActivity,
                // with the clerk mobile set for verification. Any other value, including a null
                // merchantInfo, shows a pending toast and goes to login.
                if (merchantInfo != null && merchantInfo.getMerchantStatus() == 1) {
                    startActivity(MainActivity.class);
                } else if (merchantInfo != null && merchantInfo.getMerchantStatus() == 2) {
                    UIUtils.showToast("该商户审核不通过,请重新提交审核");
                    MyApp.getApp().getVerificationRequest().clerkMobile = clerkInfo.getClerkMobile();
                    PreUtils.putString("tel", userInfo.getMerchantInfo().getContactTel());
                    startActivity(AuthActivity.class);
                } else {
                    UIUtils.showToast("该商户未审核,请耐心等待...");
                    startActivity(LoginActivity.class);
                    finish();
                    // Returns early, so a pending merchant's data is never stored on the app.
                    return;
                }
            }
            MyApp.getApp().setUserInfo(userInfo);
        } else {
            startActivity(LoginActivity.class);
        }
        this.finish();
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_splash;
    }
}
