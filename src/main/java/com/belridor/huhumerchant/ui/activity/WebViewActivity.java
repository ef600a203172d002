/*
 * Shows a web page in a WebView and sets the title bar text from the page URL; it also lets page
 * script ask the app to share a merchant invitation. initView reads the url and title extras, sets
 * up the WebView, loads the url and registers JSInterface under the name "android". Script calls
 * to share or shareQrcode send a request through the presenter with type 1 or 2, and the reply
 * arrives in onSuccess. Tapping the right title asks the presenter for a URL, and onSuccessURL
 * loads that URL into the same WebView. Back steps through WebView history before the screen is
 * left.
 */
package com.belridor.huhumerchant.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.ShopCode;
import com.belridor.huhumerchant.model.request.MoreRequest;
import com.belridor.huhumerchant.presenter.WebViewPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.ShareDialog;
import com.belridor.huhumerchant.view.IWebViewView;
import com.welnorel.youyangbo.umshareframerlib.ShareUtils;
import com.socks.library.KLog;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements IWebViewView<ShopCode> {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.web_sbr)
    SeekBar webSbr;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Both start empty, but getParameter overwrites them with the intent extras, which are null
     * when an extra is absent.
     */
    private String mUrl = "";
    private String title = "";

    @Override
    protected WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    /**
     * Must run before the WebView loads mUrl and before setTitle reads title, which is why
     * initView calls it first.
     */
    public void getParameter() {
        mUrl = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_webview_activity;
    }

    @Override
    public void initView() {
        // The title bar's back arrow mirrors the hardware back key: it steps back through WebView
        // history and leaves the screen only when no history is left.
        ntb.setTitleBarBackClick(new NormalTitleBar.TitleBarBackClick() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
            }
        });
        getParameter();
        webViewSetting(webView);
        KLog.e("webView" + mUrl);
        webView.loadUrl(mUrl);
        setTitle();
        webView.addJavascriptInterface(new JSInterface(), "android");
    }

    /**
     * The right-title listener reads the text shown at tap time, so it follows later changes made
     * by setTitleUrl. The right title is set here only when the title is 邀请开店.
     */
    private void setTitle() {
        ntb.setTitleText(title);
        ntb.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getUrl(ntb.getRightTitle().getText().toString());
            }
        });
        if ("邀请开店".equals(title)) {
            ntb.setRightTitle("推广攻略");
        }
    }

    /**
     * Runs after every finished page and tests URL substrings in this order, so a URL containing
     * both "invitation" and "myinvtat" takes the first branch. For example, a URL containing
     * "strategypush" sets the title to 推广攻略 and blanks the right title. A URL that matches none of
     * the three leaves the bar as it was.
     */
    private void setTitleUrl(String url) {
        if (url.contains("invitation")) {
            ntb.setRightTitle("推广攻略");
            ntb.setTitleText("邀请开店");
        } else if (url.contains("myinvtat")) {
            ntb.setRightTitle("");
            ntb.setTitleText("我的邀请");
        } else if (url.contains("strategypush")) {
            ntb.setRightTitle("");
            ntb.setTitleText("推广攻略");
        }
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // Turns script off and loads an empty document before destroying the view, so the page
        // stops running. Nulling the field makes the check in showJsText skip the destroyed view.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.stopLoading();
            webView.clearView();
            webView.removeAllViews();
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }


    /**
     * webview设置
     *
     * @param webView
     */
    public void webViewSetting(WebView webView) {
        // Settings are applied before initView calls loadUrl. Wide viewport with overview mode
        // fits wide pages to the screen, and pinch zoom stays on while the on-screen zoom buttons
        // are hidden.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                KLog.e("onPageFinished==" + url);
                // Retitles the bar from the finished URL, so navigation inside the WebView updates
                // the title too.
                setTitleUrl(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded in this same WebView, and returning true tells the WebView
                // that the app has handled the navigation.
                view.loadUrl(url);

                KLog.e("shouldOverrideUrlLoading==" + url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The progress bar follows load progress and is hidden when progress reaches 100.
                webSbr.setProgress(newProgress);
                if (newProgress == 100) {
                    webSbr.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only calls super, so the page's own title never replaces the title bar text.
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {   //表示按返回键
            webView.goBack();   //后退
            return true;    //已处理
        }
        // Back with no page to go back to leaves once; other keys (volume...) keep their meaning.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both share choices pass the same image, title, content and invite URL and differ only in the
     * boolean flag. The dialog is dismissed after any tap it reports, including ids other than the
     * two handled here.
     */
    private void showShare(final ShopCode shopCode) {
        final ShareDialog shareDialog = new ShareDialog(this, R.style.dialog);
        shareDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_wx:
                        ShareUtils.share(WebViewActivity.this, true, shopCode.getShareImage(), shopCode.getShareTitle(), shopCode.getShareContent(), shopCode.getInviteUrl());
                        break;
                    case R.id.tv_pengyou:
                        ShareUtils.share(WebViewActivity.this, false, shopCode.getShareImage(), shopCode.getShareTitle(), shopCode.getShareContent(), shopCode.getInviteUrl());
                        break;
                }
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * share and shareQrcode ignore msg and only choose type 1 or 2 for request.
     */
    private final class JSInterface {
        @JavascriptInterface
        public void shareQrcode(String msg) {
            request(2);
        }

        @JavascriptInterface
        public void share(String msg) {
            request(1);
        }

        @JavascriptInterface
        public void showJsText(String msg) {
            // escape the text so it stays inside the single-quoted JS string literal
            final String text = msg == null ? null : msg.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // the bridge runs on a thread of its own; the WebView is used on the main thread only
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (webView != null) webView.loadUrl("javascript:jsText('" + text + "')");
                }
            });
        }
    }

    private void request(int type) {
        // Takes the merchant id from the app-wide merchant info, so that info must already be
        // stored; type is passed to the presenter along with the request.
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        MoreRequest request = new MoreRequest();
        request.merchantId = merchantInfo.getMerchantId();
        mPresenter.getMerchantInviteMerchant(request, type);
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
    public void onSuccess(Object o) {
        // The cast expects the presenter to deliver a ShopCode. Type 1 opens the share dialog, and
        // any other type passes the whole ShopCode to ShareQrCodeActivity as the serializable
        // "item" extra.
        ShopCode shopCode = (ShopCode) o;
        if (shopCode.type == 1) {
            showShare(shopCode);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", shopCode);
            startActivity(ShareQrCodeActivity.class, bundle);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccessURL(ServiceAgreements agreements) {
        // Loads the URL returned for the right-title request; onPageFinished then retitles the bar
        // from it.
        webView.loadUrl(agreements.accessUrl);
    }
}
