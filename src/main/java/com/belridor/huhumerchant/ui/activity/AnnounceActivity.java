/*
 * Edits the shop announcement. The save button trims the text, rejects it if empty and sends a
 * BulletinRequest through BulletinPresenter. The presenter's callbacks show and hide the progress
 * dialog and, on success, show a toast and close the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.BaseEntity;
import com.belridor.huhumerchant.model.request.BulletinRequest;
import com.belridor.huhumerchant.presenter.BulletinPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

/**
 * 店铺公告
 */
public class AnnounceActivity extends BaseActivity<BulletinPresenter> implements IView<BaseEntity> {

    private EditText etContent;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_announce;
    }

    @Override
    protected BulletinPresenter createPresenter() {
        return new BulletinPresenter(this);
    }

    @Override
    public void initView() {
        ((NormalTitleBar) findViewById(R.id.ntb)).setTitleText("店铺公告");
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new request is built on each tap, so nothing from an earlier attempt carries
                // over.
                BulletinRequest request = new BulletinRequest();
                request.bulletin = etContent.getText().toString().trim();
                // Checked after trimming, so text of only spaces or newlines counts as empty and
                // is not sent.
                if (TextUtils.isEmpty(request.bulletin)) {
                    UIUtils.showToast("请输入店铺公告");
                    return;
                }
                mPresenter.setBulletin(request);
            }
        });
    }

    @Override
    public void onSuccess(BaseEntity baseEntity) {
        UIUtils.showToast("保存成功");
        // The screen closes only after a successful save.
        finish();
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
}
