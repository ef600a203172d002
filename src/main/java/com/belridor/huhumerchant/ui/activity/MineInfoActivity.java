/*
 * Shows the merchant's and clerk's profile and lets the user change the shop logo and shop name,
 * or open the identity and delivery-distance screens. Every field is re-read from the app-wide
 * MyApp merchant and clerk objects each time the screen resumes. A logo change runs through a
 * permission request, the image picker, optional compression with Tiny, a multipart upload, and
 * then a modify-merchant request through the presenter. A name change comes back through
 * onActivityResult and makes the same presenter call. On success, onSuccess stores the returned
 * merchant info and redraws the fields.
 */
package com.belridor.huhumerchant.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.request.VerificationRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.presenter.ModifyMerchantPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.OpenPicturesDialog;
import com.belridor.huhumerchant.utils.OpenPic;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;
import com.imnjh.imagepicker.SImagePicker;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description ：个人信息
 */
public class MineInfoActivity extends BaseActivity<ModifyMerchantPresenter> implements IView<UserInfo> {


    public static final String RESULT_DATA = "result_data";
    //店铺头像设置
    public static final int REQUEST_CODE_IMAGE = 102;

    //选择图片的回调值
    public static final int RESULT_CODE_IMAGE = 123;

    //修改店铺名称code
    public static int modifyName = 100;

    //修改配送范围
    public static int modifyDistance = 101;


    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_aut)
    TextView tvAut;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_distan)
    TextView tvDistan;
    /**
     * Row with address and distance; initInfo shows it for clerk type 1 and hides it for type 2.
     */
    @BindView(R.id.ly_address_dis)
    LinearLayout lyAddressDis;
    /**
     * Kept as a field so the click listener built inside showOpenDialog can dismiss the dialog it
     * belongs to.
     */
    private OpenPicturesDialog openPicturesDialog;

    @Override
    public void initView() {
        ntb.setTitleText("我的资料");

    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_mine_info;
    }

    /**
     * Rebuilds the fields on every resume instead of once in initView, so values changed by
     * screens started from here appear when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initInfo();
    }

    @Override
    protected ModifyMerchantPresenter createPresenter() {
        return new ModifyMerchantPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_IMAGE:

                //选择图片的回调信息
                if (resultCode == Activity.RESULT_OK) {

                    // The picker returns its paths under this extra key; with maxCount(1) the list
                    // holds at most one path, so only index 0 is used below.
                    final ArrayList<String> pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                    //选择原图,则开启原图模式
                    boolean original = data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
                    KLog.e("原图：" + original);

                    // Compresses unless the user asked for the original image; an empty list goes
                    // to the else branch, which uploads nothing.
                    if (!original && !pathList.isEmpty()) {

                        startProgressDialog("图片处理中...");
                        //进行图片压缩等一系列的处理
                        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
                        Tiny.getInstance()
                                .source(pathList.toArray(new String[pathList.size()]))
                                .batchAsFile()
                                .withOptions(fileCompressOptions)
                                .batchCompress(new FileBatchCallback() {
                                    @Override
                                    public void callback(boolean isSuccess, String[] outfiles) {
                                        // The compression dialog is closed before upload opens its
                                        // own upload dialog.
                                        stopProgressDialog();
                                        if (isSuccess) {
                                            upload(outfiles[0]);

                                        } else {
                                            // If compression fails, the uncompressed first path is
                                            // uploaded instead, so a picked image still gets an
                                            // upload attempt.
                                            upload(pathList.get(0));
                                        }
                                    }
                                });

                    } else {
                        // Original mode uploads the picked file unchanged.
                        if (pathList != null && !pathList.isEmpty()) {
                            upload(pathList.get(0));
                        }

                    }
                }

                break;

            // Only result code 111 carries a new name; any other result, such as RESULT_CANCELED
            // from a back press, leaves the name alone.
            case 100:
                //修改了店铺名称code
                if (resultCode == 111) {
                    next(data);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Builds a full modify-merchant request by copying every field from the cached MerchantInfo,
     * replacing only the shop name taken from the "data" extra. If no merchant info is cached, it
     * returns without sending.
     */
    private void next(Intent data) {
        String shopName = data.getStringExtra("data");

        MerchantInfo mInfo = MyApp.getApp().getMerchantInfo();
        if (null == mInfo) return;

        VerificationRequest request = new VerificationRequest();
        request.address = mInfo.getAddress();
        // Numeric fields become strings by concatenation with an empty string; for example, cityId
        // 12 becomes "12".
        request.businessCategory = mInfo.getBusinessCategory() + "";
        request.cityId = mInfo.getCityId() + "";
        request.contactTel = mInfo.getContactTel();
        request.frontPhoto = mInfo.getFrontPhoto();// //身份证正面照片url
        request.idNumber = mInfo.getIdNumber();
        request.internalPhoto = mInfo.getInternalPhoto();
        request.latitude = mInfo.getLatitude();
        request.logoUrl = mInfo.getLogoUrl();
        request.longitude = mInfo.getLongitude();
        request.merchantId = mInfo.getMerchantId() + "";
        request.merchantName = shopName;
        request.merchantType = mInfo.getMerchantType();
        request.ownerName = mInfo.getOwnerName();

        // The reply comes back through onSuccess, which updates the cache and redraws.
        mPresenter.getModifyMerchant(request);
    }


    /**
     * Fills the views from the cached merchant and clerk objects; each block is skipped when its
     * object is null, which leaves the earlier text in place.
     */
    private void initInfo() {

        //商家信息
        MerchantInfo info = MyApp.getApp().getMerchantInfo();
        //员工信息
        PersonInfo pInfo = MyApp.getApp().getClerkInfo();
        if (null != info) {
            ImageLoaderUtils.display(this, ivLogo, info.getLogoUrl());
            tvShopName.setText(info.getMerchantName());
            tvShopAddress.setText(info.getAddress());
            // Shows the distance with a kilometre suffix; for example, 3 becomes "3公里".
            tvDistan.setText(info.getDeliveryDistance() + "公里");

            // Real-name flag 2 is labelled verified, 1 is labelled submitted, and any other value
            // is labelled not verified.
            if (info.getRealnameFlag() == 2) {
                tvAut.setText("已认证");
            } else if(info.getRealnameFlag()==1){
                tvAut.setText("已提交");
            }else
            {
                tvAut.setText("未认证");
            }

        }

        if (null != pInfo) {
            tvName.setText(pInfo.getClerkName());
            tvTel.setText(pInfo.getClerkMobile());
            // Clerk types other than 1 and 2 keep whatever visibility the row already had.
            if (pInfo.getClerkType() == 1) {
                lyAddressDis.setVisibility(View.VISIBLE);
            } else if (pInfo.getClerkType() == 2) {
                lyAddressDis.setVisibility(View.GONE);
            }
        }
    }


    /**
     * One handler serves all five bound views and tells them apart by view id; ly_shop_address has
     * no action.
     */
    @OnClick({R.id.iv_logo, R.id.ly_shop_name, R.id.ly_aut, R.id.ly_shop_address, R.id.ly_distan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:

                // A logo tap asks for storage and camera permissions before the picker opens.
                requestPermission();
                break;
            case R.id.ly_shop_name:

                startActivityForResult(StoreNameActivity.class, modifyName);

                break;
            case R.id.ly_aut:
                // Identity verification opens only for flag 0 or 3; for 1 (submitted) and 2
                // (verified) the tap does nothing.
                if (null == MyApp.getApp().getMerchantInfo()) return;

                if (MyApp.getApp().getMerchantInfo().getRealnameFlag() == 0||MyApp.getApp().getMerchantInfo().getRealnameFlag() == 3) {
                    startActivity(IDentityAuthenActivity.class);
                }

                break;
            case R.id.ly_shop_address:

                break;
            case R.id.ly_distan:
                startActivityForResult(StartDistanceActivity.class, modifyDistance);
                break;
        }
    }

    /**
     * Writes the returned merchant info into the app-wide user info, then redraws through initInfo
     * and shows a toast. A null reply or null merchant info is ignored without any message.
     */
    @Override
    public void onSuccess(UserInfo data) {
        if (null != data && null != data.getMerchantInfo()) {
            MyApp.getApp().getUserInfo().merchantInfo = data.getMerchantInfo();
            initInfo();
            UIUtils.showToast("信息修改成功");
        }
    }

    /**
     * onError, onLoadDialog and onCancelDialog are empty, so presenter errors and load states
     * cause no UI change here.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }

    /**
     * Offers album or camera in a dialog. Album opens the same one-image picker as
     * requestPermission, with the result routed to REQUEST_CODE_IMAGE; camera passes requestCode
     * to OpenPic.takePhoto.
     */
    private void showOpenDialog(final int requestCode, final int resultCode) {
        openPicturesDialog = new OpenPicturesDialog(MineInfoActivity.this, R.style.dialog,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {

                            case R.id.tv_pic_photo://相册选择
                                // Each branch dismisses first so the dialog is not left showing
                                // behind the picker or camera.
                                openPicturesDialog.dismiss();
                                SImagePicker.from(MineInfoActivity.this)
                                        .maxCount(1)
                                        .rowCount(3)
                                        .showCamera(true)
                                        .pickMode(1)
                                        .forResult(REQUEST_CODE_IMAGE);
                                break;
                            case R.id.tv_pic://拍照
                                openPicturesDialog.dismiss();
                                //打开拍照功能
                                OpenPic.takePhoto(MineInfoActivity.this, requestCode);
                                break;
                            case R.id.tv_cancel:
                                openPicturesDialog.dismiss();
                                break;
                        }
                    }
                });

        openPicturesDialog.show();
    }

    /**
     * Posts the file as the multipart part "imageFile" through the presenter's upload service. On
     * reply code 1000 it passes the reply to onUpload; the progress dialog is closed on every
     * reply and failure path.
     */
    public void upload(String filePath) {

        File file = new File(filePath);

        KLog.e("待上传的图片：" + filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("imageFile", file.getName(), requestFile);

        startProgressDialog("头像上传中...");
        mPresenter.mApiServiceUpload.uploadIcon(body).enqueue(new Callback<BaseResponse<Upload>>() {
            @Override
            public void onResponse(Call<BaseResponse<Upload>> call, Response<BaseResponse<Upload>> response) {
                // Retrofit gives a null body for non-2xx replies, so the HTTP status message is
                // shown instead of a parsed code.
                if (response.body() != null) {
                    //OK
                    if (response.body().getCode() == 1000) {
                        onUpload(response.body());
                    } else {
                        UIUtils.showToast("头像修改失败");
                    }
                } else {
                    UIUtils.showToast(response.message());
                    KLog.e("| Response:" + response.message());
                }
                stopProgressDialog();
            }

            @Override
            public void onFailure(Call<BaseResponse<Upload>> call, Throwable t) {
                UIUtils.showToast("头像上传失败");
                KLog.e("| Response:上传的图片" + t.getLocalizedMessage());
                KLog.e("| Response:上传的图片" + t.getMessage());
                stopProgressDialog();
            }
        });

    }

    /**
     * Builds the same request as next, but keeps the cached shop name and sets logoUrl to the
     * fileName from the upload reply. The shown logo changes only after onSuccess stores the
     * updated merchant info.
     */
    private void onUpload(BaseResponse<Upload> upload) {
        MerchantInfo mInfo = MyApp.getApp().getMerchantInfo();
        if (null == mInfo) return;

        VerificationRequest request = new VerificationRequest();
        request.address = mInfo.getAddress();
        request.businessCategory = mInfo.getBusinessCategory() + "";
        request.cityId = mInfo.getCityId() + "";
        request.contactTel = mInfo.getContactTel();
        request.frontPhoto = mInfo.getFrontPhoto();// //身份证正面照片url
        request.idNumber = mInfo.getIdNumber();
        request.internalPhoto = mInfo.getInternalPhoto();
        request.latitude = mInfo.getLatitude();
        request.logoUrl = upload.data.fileName;
        request.longitude = mInfo.getLongitude();
        request.merchantId = mInfo.getMerchantId() + "";
        request.merchantName = mInfo.getMerchantName();
        request.merchantType = mInfo.getMerchantType();
        request.ownerName = mInfo.getOwnerName();

        mPresenter.getModifyMerchant(request);
    }


    /**
     * description ：申请权限处理，申请通过后，做相应的逻辑
     */
    private void requestPermission() {

        // Both permissions are requested together, and the consumer gets one boolean that is true
        // only when each was granted.
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            SImagePicker.from(MineInfoActivity.this)
                                    .maxCount(1)
                                    .rowCount(3)
                                    .showCamera(true)
                                    .pickMode(1)
                                    .forResult(REQUEST_CODE_IMAGE);
                        } else {
                            UIUtils.showToast("你拒绝了权限申请有些功能不能使用");
                        }
                    }
                });
    }
}
