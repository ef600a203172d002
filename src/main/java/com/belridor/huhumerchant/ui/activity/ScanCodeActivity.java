/*
 * Hands scanning to the zxing CaptureActivity as soon as initView runs, then passes on whatever
 * that screen returns. onActivityResult copies the result code and intent back to this screen's
 * caller and finishes, so the caller gets the scan result as if this activity had produced it.
 */
package com.belridor.huhumerchant.ui.activity;

import android.content.Intent;
import android.view.SurfaceView;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.view.ViewfinderView;

/**
 * 扫码: 预览和取景框, 由扫码模块识别, 结果以 "qrcode_result" 返回
 */
public class ScanCodeActivity extends BaseActivity {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.capture_preview_view)
    SurfaceView capturePreviewView;
    @BindView(R.id.capture_viewfinder_view)
    ViewfinderView captureViewfinderView;

    /**
     * Request code matched in onActivityResult, so results for any other request are not
     * forwarded.
     */
    private static final int REQ_CODE = 0x0404;

    @Override
    public void initView() {
        ntb.setTitleText("扫一扫");
        startActivityForResult(new Intent(this, CaptureActivity.class), REQ_CODE);
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE) {
            // Forwarded unchanged, including a cancel code that comes with null data.
            setResult(resultCode, data);
            finish();
        }
    }
}
