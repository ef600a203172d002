/*
 * Shows a bottom sheet of share targets for the title, description, icon and URL passed in by
 * RxShare.share, and reports what happened through RxShare.STATIC_LISTENER. onCreate reads the
 * intent bundle and prepares one Umeng ShareAction for a web link. It shows the dialog either
 * directly or after the runtime permission request returns. Each share button only picks a
 * platform for that ShareAction, and the Umeng callback turns the outcome into a ShareResult and
 * closes the activity. The copy-link and QR-code buttons skip Umeng and report a ShareResult
 * carrying only a message constant.
 */
package com.welnorel.youyangbo.umshareframerlib;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ztyb.framework.dialog.AlertDialog;

public class ShareActivity extends Activity {

    private String mTitle;
    private String mSharUrl;
    private String description;
    private Bitmap miconBitmap;
    private ShareAction mShareAction;
    private UMWeb mWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_share);
        // This must run before the UMWeb is built below, because that code reads the fields it
        // fills.
        paseIntent();
/*权限*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.READ_LOGS,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP,
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            Manifest.permission.GET_ACCOUNTS,
                            Manifest.permission.WRITE_APN_SETTINGS},
                    123);
        } else {
            // The dialog appears before mShareAction is assigned below, but its buttons can only
            // be tapped after onCreate returns, and by then the ShareAction exists.
            showDilaog();
        }
        // The same bitmap image serves both as the link thumbnail and as separate image media on
        // the ShareAction.
        UMImage umWebImage = new UMImage(this, miconBitmap);

        mWeb = new UMWeb(mSharUrl);
        mWeb.setTitle(mTitle);//标题
        mWeb.setThumb(umWebImage);  //缩略图
        mWeb.setDescription(description);//描述
        // No platform is set here; each dialog button sets one on this single action before
        // calling share.
        mShareAction = new ShareAction(ShareActivity.this).withText(mTitle).withMedia(umWebImage).withMedia(mWeb).setCallback(umShareListener);
    }

    /**
     * Expects the bundle that RxShare.share builds, with the same keys; without it getBundleExtra
     * returns null and the first getString throws.
     */
    private void paseIntent() {
        Bundle shareData = getIntent().getBundleExtra("分享数据");
        mTitle = shareData.getString("title");
        mSharUrl = shareData.getString("sharUrl");
        description = shareData.getString("des");
        miconBitmap = shareData.getParcelable("icon");
    }

    private void showDilaog() {
        final AlertDialog alertDialog = new AlertDialog.Builder
                (ShareActivity.this)
                .setContentView(R.layout.dialog_share)
                .setFullWidth()
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .create();

        // Cancel closes without reporting anything, so an RxShare subscriber receives no item in
        // this case.
        TextView tvcancle = (TextView) alertDialog.getView(R.id.tv_cancle);
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                ShareActivity.this.finish();
            }
        });

        TextView tvweixin = (TextView) alertDialog.getView(R.id.tv_weixing);
        tvweixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat and WeChat Moments buttons differ only in the platform set on the
                // shared action.
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                alertDialog.dismiss();
                ShareActivity.this.finish();
            }
        });

        TextView tvweixinQ = (TextView) alertDialog.getView(R.id.tv_weixing_q);
        tvweixinQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                alertDialog.dismiss();
                ShareActivity.this.finish();
            }
        });
        TextView tvQq = (TextView) alertDialog.getView(R.id.tv_qq);
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the WeChat buttons, this one leaves the activity open, and
                // umShareListener finishes it when Umeng reports success, failure or cancel.
                mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                alertDialog.dismiss();

            }
        });
        TextView tvcpLink = (TextView) alertDialog.getView(R.id.tv_cp_link);
        tvcpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Platform is left unassigned here, so a subscriber tells these two outcomes apart
                // by comparing msg with RxShare.cp_Link or RxShare.弹二维码.
                ShareResult shareResult = new ShareResult();
                shareResult.msg = RxShare.cp_Link;
                RxShare.STATIC_LISTENER.shareResult(shareResult);
                alertDialog.dismiss();
                ShareActivity.this.finish();
            }
        });
        TextView tvErwei = (TextView) alertDialog.getView(R.id.tv_erwei);
        tvErwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareResult shareResult = new ShareResult();
                shareResult.msg = RxShare.弹二维码;
                RxShare.STATIC_LISTENER.shareResult(shareResult);
                alertDialog.dismiss();
                ShareActivity.this.finish();
            }
        });

        alertDialog.show();
    }

    /**
     * This is assigned in a field initializer, so it exists before onCreate passes it to
     * setCallback. Each outcome becomes a ShareResult with a fixed message and the platform. It is
     * sent to the most recently created RxShare, and then the activity closes.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Nothing is reported at start, so subscribers see one item per finished share.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ShareResult shareResult = new ShareResult();
            shareResult.msg = "分享成功";
            shareResult.platform = platform;
            RxShare.STATIC_LISTENER.shareResult(shareResult);
            ShareActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ShareResult shareResult = new ShareResult();
            shareResult.msg = "分享失败";
            shareResult.platform = platform;
            RxShare.STATIC_LISTENER.shareResult(shareResult);
            ShareActivity.this.finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ShareResult shareResult = new ShareResult();
            shareResult.msg = "分享取消";
            shareResult.platform = platform;
            RxShare.STATIC_LISTENER.shareResult(shareResult);
            ShareActivity.this.finish();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the Umeng SDK, so that it can process results that
        // come back to this activity during a share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This runs for any request code and ignores grantResults, so a denied permission still
        // leads to the dialog.
        showDilaog();
    }

}
