/*
 * Collects feedback text and an optional contact number and sends them through FeedBackPresenter.
 * The submit button rejects empty or whitespace-only content with a toast. The phone field is
 * trimmed and sent even when it is empty. On success the screen shows a toast and closes; on error
 * it stays open with the input kept.
 */
package com.belridor.huhumerchant.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.request.FeedBackRequest;
import com.belridor.huhumerchant.presenter.FeedBackPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements IView {
    /**
     * Looked up in initView and read again on every submit tap.
     */
    EditText etContent;
    EditText etPhone;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public void initView() {
        ((NormalTitleBar) findViewById(R.id.ntb)).setTitleText("意见反馈");
        etContent = (EditText) findViewById(R.id.et_content);
        etPhone = (EditText) findViewById(R.id.et_phone);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    UIUtils.showToast("请输入反馈内容");
                    return;
                }
                FeedBackRequest request = new FeedBackRequest();
                request.content = content;
                request.contactTele = etPhone.getText().toString().trim();
                // The presenter shows and hides progress by calling onLoadDialog and
                // onCancelDialog below.
                mPresenter.getFeedback(request);
            }
        });
    }

    @Override
    public void onSuccess(Object o) {
        UIUtils.showToast("反馈成功");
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
