/*
 * Shows the merchant account page: a header with logo, name and clerk role read from MyApp, a row
 * of order statistics, and a grid of entries that either open other screens or ask the presenter
 * for a web page address. View fields are bound in onCreateView and released in onDestroyView, so
 * they can only be used between those two calls. onResume refreshes the header each time the page
 * comes back, while onFragmentVisibleChange asks MineFragmentPresenter for statistics each time
 * the page becomes visible. The presenter holds this fragment as its IStartOrderView, and the
 * callbacks near the end either fill the statistics or open WebViewActivity with a returned
 * address. Logout goes through a confirmation dialog that clears the session and opens the login
 * screen.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.android.pushservice.PushManager;
import com.belridor.fsdlibrary.utils.DisplayUtil;
import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.ServiceAgreements;
import com.belridor.huhumerchant.model.entity.StartOrder;
import com.belridor.huhumerchant.model.request.StartOrderRequest;
import com.belridor.huhumerchant.presenter.MineFragmentPresenter;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.activity.EmpManageActivity;
import com.belridor.huhumerchant.ui.activity.LoginActivity;
import com.belridor.huhumerchant.ui.activity.MineInfoActivity;
import com.belridor.huhumerchant.ui.activity.MoreActivity;
import com.belridor.huhumerchant.ui.activity.MyOrderActivity;
import com.belridor.huhumerchant.ui.activity.MyPopularActivity;
import com.belridor.huhumerchant.ui.activity.ProductManageActivity;
import com.belridor.huhumerchant.ui.activity.ReportFormActivity;
import com.belridor.huhumerchant.ui.activity.ShopCodeActivity;
import com.belridor.huhumerchant.ui.activity.StoreManageActivity;
import com.belridor.huhumerchant.ui.activity.WXOrderNotifyActivity;
import com.belridor.huhumerchant.ui.activity.WattetActivity;
import com.belridor.huhumerchant.ui.activity.WebViewActivity;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BaseFragment;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.utils.NotificationUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IStartOrderView;
import com.welnorel.youyangbo.umshareframerlib.RxShare;
import com.welnorel.youyangbo.umshareframerlib.ShareResult;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

/**
 * ServiceAgreements is the success type of IStartOrderView here, so onSuccess gets the manual
 * link, while onSuccessStartOrder and onSuccessInvite carry the statistics and the invitation
 * link.
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements IStartOrderView<ServiceAgreements> {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_account_type)
    TextView tv_account_type;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    @BindView(R.id.ly_head)
    LinearLayout lyHead;

    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_popularize)
    TextView tvPopularize;
    @BindView(R.id.tv_invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_more_data)
    TextView tvMoreData;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_report_from)
    TextView tvReportFrom;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_notity)
    TextView tvNotity;
    @BindView(R.id.tv_manual)
    TextView tvManual;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_out_login)
    TextView tvOutLogin;
    @BindView(R.id.tv_total_Amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_per_order_amount)
    TextView tvPerOrderAmount;

    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to clear the bindings once for each
     * created view.
     */
    Unbinder unbinder;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        // Passing this fragment gives the presenter the IStartOrderView callbacks that this class
        // implements below.
        return new MineFragmentPresenter(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Re-reading the header on every resume makes changes stored in MyApp while another screen
        // was in front show up when this page returns.
        initInfo();
    }

    /**
     * A null merchant resets the logo to the launcher icon and blanks the name, and a null clerk
     * shows the login prompt. A clerk type other than 1 or 2, say 3, matches neither branch, so
     * the role text keeps whatever it showed before.
     */
    private void initInfo(){
        MerchantInfo info = MyApp.getApp().getMerchantInfo();
        PersonInfo personInfo  = MyApp.getApp().getClerkInfo();
        if (info != null){
            ImageLoaderUtils.display(getActivity(),ivLogo,info.getLogoUrl());
            tvName.setText(info.getMerchantName());
        }else{
            ivLogo.setImageResource(R.mipmap.ic_launcher);
            tvName.setText("");
        }
        if (personInfo!=null){
            if (personInfo.getClerkType()== 1 ){
                tv_account_type.setText("快店店主");
            }else if (personInfo.getClerkType() == 2){
                tv_account_type.setText("快店店员");
            }
        }else{
            tv_account_type.setText("请登录");
        }
    }

    @Override
    public void initView(View view) {
        KLog.i("initView");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 为状态栏留出顶部空间
            setHeaderHeight();
        }

        // The header background is set in code, so it also colors the top padding that
        // setHeaderHeight adds.
        int color = getResources().getColor(R.color.colorPrimary);
        lyHead.setBackgroundColor(color);

    }

    @Override
    public void initData() {
        KLog.i("initData");

    }

    @Override
    public void initListener() {
        KLog.i("initListener");
    }

    @Override
    public void loadData() {
        KLog.i("loadData");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        KLog.i( "是否可见:" + isVisible);
        // Only the change to visible sends a request, with a new empty StartOrderRequest each
        // time, so the statistics are fetched again on every return rather than kept.
        if (isVisible){
            StartOrderRequest startOrderRequest = new StartOrderRequest();
            mPresenter.getStatMerchantOrder(startOrderRequest);
        }
    }
    public void setHeaderHeight() {
        // setPadding replaces all four sides, so any left, right or bottom padding declared for
        // the header in the layout becomes 0.
        lyHead.setPadding(0, DisplayUtil.getStatusBarHeight(getActivity()), 0, 0);
        lyHead.requestLayout();
    }
    /**
     * Each of the seventeen clickable views lands here, and the switch tells them apart by id.
     * Most cases open a screen with startActivity(Class); the invitation and manual cases instead
     * ask the presenter for an address, which onSuccessInvite and onSuccess open in
     * WebViewActivity.
     */
    @OnClick({R.id.iv_qrcode, R.id.ly_head,R.id.tv_product, R.id.tv_store, R.id.tv_money, R.id.tv_popularize, R.id.tv_invitation, R.id.tv_more_data, R.id.tv_order, R.id.tv_report_from, R.id.tv_manager, R.id.tv_msg, R.id.tv_notity, R.id.tv_manual, R.id.tv_print, R.id.tv_more, R.id.tv_out_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_head:
                //头部
                if (MyApp.getApp().getUserInfo() == null) {
                    Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
                    intent.putExtra("type", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    UIUtils.getContext().startActivity(intent);
                } else {
                    startActivity(MineInfoActivity.class);
                }

                break;
            case R.id.iv_qrcode:
                startActivity(ShopCodeActivity.class);
                break;

            case R.id.tv_product:
                //我的商品
                startActivity(ProductManageActivity.class);
                break;
            case R.id.tv_store:
                //商户管理
                startActivity(StoreManageActivity.class);
                break;
            case R.id.tv_money:
                //我的钱包
                startActivity(WattetActivity.class);
                break;
            case R.id.tv_popularize:
                //我要推广
                startActivity(MyPopularActivity.class);
                break;
            case R.id.tv_invitation:
                //邀请开店
                mPresenter.getInviteMerchantUrl();
                break;
            case R.id.tv_more_data:
                break;
            case R.id.tv_order:
                //我的订单
                startActivity(MyOrderActivity.class);
                break;
            case R.id.tv_report_from:
                //报表
                startActivity(ReportFormActivity.class);
                break;
            case R.id.tv_manager:
                //员工管理
                startActivity(EmpManageActivity.class);
                break;
            case R.id.tv_msg:
                break;
            case R.id.tv_notity:
                //微信通知
                startActivity(WXOrderNotifyActivity.class);
                break;
            case R.id.tv_manual:
                //商家运营手册
                mPresenter.getManual();
                break;
            case R.id.tv_print:
                break;
            case R.id.tv_more:
                //更多
                startActivity(MoreActivity.class);
                break;
            case R.id.tv_out_login:
                //退出登录
                showDialogExit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError() {

    }

    /**
     * The dialog hooks of IStartOrderView are forwarded to the base fragment's progress dialog
     * helpers.
     */
    @Override
    public void onLoadDialog() {
        startProgressDialog();
    }

    @Override
    public void onCancelDialog() {
        stopProgressDialog();
    }

    /**
     * accessUrl is passed under the key url and a fixed title under title, which is the same
     * bundle shape that onSuccessInvite builds.
     */
    @Override
    public void onSuccess(ServiceAgreements serviceAgreements) {
        Bundle bundle = new Bundle();
        bundle.putString("url", serviceAgreements.accessUrl);
        bundle.putString("title", "运营手册");
        startActivity(WebViewActivity.class, bundle);

    }

    /**
     * The first field gets a label and the ¥ sign in front of its value, and the other two are set
     * to their getters' results unchanged.
     */
    @Override
    public void onSuccessStartOrder(StartOrder startOrder) {
        tvTotalAmount.setText("客单价¥"+startOrder.getPerOrderAmount());
        tvOrderNumber.setText(startOrder.getOrderNumber());
        tvPerOrderAmount.setText(startOrder.getTotalAmount());
    }

    @Override
    public void onSuccessInvite(ServiceAgreements serviceAgreements) {
        Bundle bundle = new Bundle();
        bundle.putString("url", serviceAgreements.accessUrl);
        bundle.putString("title", "邀请开店");
        startActivity(WebViewActivity.class, bundle);
    }

    /**
     * The dialog is built on BaseActivity.getCurrentActivity(), not on this fragment's host.
     * Attaching the listener after show() still works, because no click can be handled before this
     * method returns on the UI thread.
     */
    private void showDialogExit() {
        CommomDialog commomDialog = new CommomDialog(BaseActivity.getCurrentActivity(), R.style.dialog, "退出登录");
        commomDialog.setNegativeButton("取消");
        commomDialog.setPositiveButton("确定");
        commomDialog.show();
        commomDialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // On confirm, the token and user info are cleared and push work is stopped before
                // the activities are closed and login is started. cancel() runs for both buttons,
                // so the dialog closes either way.
                if (confirm) {
                    MyApp.getApp().clearToken();
                    MyApp.getApp().setUserInfo(null);
                    //停止推送服务
                    PushManager.stopWork(getContext());
                    BaseActivity.exitApp();
                    startActivity(LoginActivity.class);
                }
                dialog.cancel();
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by super, so every @BindView id must exist in that layout
        // or the bind throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Calling unbind a second time throws, so this depends on exactly one bind per
        // onCreateView.
        unbinder.unbind();
    }

    /**
     * Shares a fixed title, body, the launcher icon and a link through RxShare; the consumer
     * ignores the ShareResult.
     */
    private void showShare(){
        Bitmap bmp = BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_launcher);

        RxShare.create(getActivity())
                .share("测试", "正文", bmp, "http://www.baidu.com")
                .subscribe(new Consumer<ShareResult>() {
                    @Override
                    public void accept(ShareResult result) throws Exception {
                    }

                });
    }
    /**
     * Posts a notification that opens MainActivity when tapped. The id falls in 100000 to 999999:
     * a random value of 0.5 gives (0.5*9+1)*100000 = 550000. Separate calls therefore usually get
     * different ids and do not replace each other.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showNotification(Context context, String title, String content, boolean lowSound)
    {
        // 随机通知ID
        int sid = (int) ((Math.random() * 9 + 1) * 100000);

        NotificationManager mNM = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent it = new Intent(context, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, it, 0);

        NotificationUtils notificationUtils = new NotificationUtils(context, true);
        notificationUtils.sendNotification(title, content, R.mipmap.ic_launcher, contentIntent, sid);
    }
}
