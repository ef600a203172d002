/*
 * Collects the five store photos that a merchant verification needs, then submits the
 * verification. Tapping one of five image slots opens a chooser. The camera or album result comes
 * back through onActivityResult, is shown in the slot and is handed to UploadFile, whose callbacks
 * write the returned server file name into the VerificationRequest held by MyApp. next() reads
 * that same shared request, checks the location and all five file names, and only then asks
 * VerificationPresenter to submit; on success the screen moves on to ShopAuthSuccessActivity.
 * Camera permission is requested at start-up, and a denial closes the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import static android.Manifest.permission.CAMERA;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.listener.PermissionListener;
import com.belridor.huhumerchant.listener.UploadListener;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.request.VerificationRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.presenter.VerificationPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.OpenPicturesDialog;
import com.belridor.huhumerchant.utils.OpenPic;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.utils.UploadFile;
import com.belridor.huhumerchant.view.IView;

import java.util.List;

/**
 * Acts as the listener for three sources: UploadFile callbacks (UploadListener), the presenter's
 * verification result (IView<UserInfo>) and the runtime permission request (PermissionListener).
 */
public class StoreActivity extends BaseActivity<VerificationPresenter> implements UploadListener, IView<UserInfo>,PermissionListener{

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Local paths of photos taken with the camera, one per slot; the server-side names are kept in
     * the VerificationRequest, not here.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    private String imageUrl5;
    private OpenPicturesDialog openPicturesDialog;
    private UploadFile uploadFile = new UploadFile();
    /**
     * Local paths of images picked from the album for the same five slots; whichever choice came
     * last for a slot, camera or album, is the one uploaded.
     */
    private String imageAlbumUrl1;
    private String imageAlbumUrl2;
    private String imageAlbumUrl3;
    private String imageAlbumUrl4;
    private String imageAlbumUrl5;

    @Override
    public void initView() {
        ntb.setTitleText("门店信息");
        // Registered before any slot can be tapped, so uploads started later report back to this
        // activity's onSuccessUpload and onErrorUpload.
        uploadFile.setUploadListener(this);
        // Asks for CAMERA as soon as the screen is built; onDenied closes the screen, so it stays
        // open only if the permission is granted.
        permission();
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_store_info;
    }

    @Override
    protected VerificationPresenter createPresenter() {
        return new VerificationPresenter(this);
    }

    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                showOpenDialog(1,11);
                break;
            case R.id.iv_2:
                showOpenDialog(2,12);
                break;
            case R.id.iv_3:
                showOpenDialog(3,13);
                break;
            case R.id.iv_4:
                showOpenDialog(4,14);
                break;
            case R.id.iv_5:
                showOpenDialog(5,15);
                break;
            case R.id.tv_ok:
                next();
                break;
        }
    }

    /**
     * Checks the shared request in a fixed order and stops at the first problem with a toast, so
     * the user fixes one thing at a time; the request is submitted only when the location and all
     * five file names are present.
     */
    private void next() {
        VerificationRequest verificationRequest = MyApp.getApp().getVerificationRequest();
        if (TextUtils.isEmpty(verificationRequest.latitude) || TextUtils.isEmpty(verificationRequest.longitude)) {
            UIUtils.showToast("商户经纬度不能为空,请重新定位");
            return;
        }
        // A value of exactly "0" is rejected with the same message as an empty one, e.g. latitude
        // "0" with any longitude.
        if ("0".equals(verificationRequest.latitude) || "0".equals(verificationRequest.longitude)) {
            UIUtils.showToast("商户经纬度不能为空,请重新定位");
            return;
        }
        // These five fields are filled only by onSuccessUpload, so each check fails until the
        // matching slot's upload has succeeded, e.g. slot 4 for businessLicense.
        if (TextUtils.isEmpty(verificationRequest.frontPhoto)) {
            UIUtils.showToast("请上传门店照");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.internalPhoto)) {
            UIUtils.showToast("请上传店内照");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.logoUrl)) {
            UIUtils.showToast("请上传门店LOGO");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.businessLicense)) {
            UIUtils.showToast("请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.tradeLicense)) {
            UIUtils.showToast("请上传行业许可证");
            return;
        }
        // Submits the same object the uploads filled; the presenter reports back through this
        // activity's IView methods.
        mPresenter.getVerification(verificationRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                //如果拍照成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    // The photo path is not read from data: it comes from the static
                    // OpenPic.outputImagepath and is passed through OpenPic.optionImage. The
                    // result is shown at once and then uploaded under slot number 1.
                    imageUrl1 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl1, iv1);
                    uploadFile.upload(this, imageUrl1, 1);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl1);
                }
                break;
            case 2:
                //如果拍照成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    imageUrl2 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl2, iv2);
                    uploadFile.upload(this, imageUrl2, 2);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl2);
                }
                break;
            case 3:
                //如果拍照成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    imageUrl3 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl3, iv3);
                    uploadFile.upload(this, imageUrl3, 3);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl3);
                }
                break;
            case 4:
                //如果拍照成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    imageUrl4 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl4, iv4);
                    uploadFile.upload(this, imageUrl4, 4);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl4);
                }
                break;
            case 5:
                //如果拍照成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    imageUrl5 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl5, iv5);
                    uploadFile.upload(this, imageUrl5, 5);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl5);
                }
                break;
        }
        // Album codes are 10 above the slot number, so code 11 fills slot 1 and uploads with
        // position 1, just as camera code 1 does.
        switch (requestCode) {
            case 11:
                //如果选取图片成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上的系统使用这个方法处理图片
                        imageAlbumUrl1 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        //4.4及以下系统使用这个方法处理图片
                        imageAlbumUrl1 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    // Showing the image before uploading lets the user see the choice immediately;
                    // if the upload fails, onErrorUpload puts the placeholder back in this slot.
                    displayImage(imageAlbumUrl1, iv1);
                    uploadFile.upload(this, imageAlbumUrl1, 1);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl1);
                }
                break;
            case 12:
                //如果选取图片成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上的系统使用这个方法处理图片
                        imageAlbumUrl2 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        //4.4及以下系统使用这个方法处理图片
                        imageAlbumUrl2 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl2, iv2);
                    uploadFile.upload(this, imageAlbumUrl2, 2);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl2);
                }
                break;
            case 13:
                //如果选取图片成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上的系统使用这个方法处理图片
                        imageAlbumUrl3 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        //4.4及以下系统使用这个方法处理图片
                        imageAlbumUrl3 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl3, iv3);
                    uploadFile.upload(this, imageAlbumUrl3, 3);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl3);
                }
                break;
            case 14:
                //如果选取图片成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上的系统使用这个方法处理图片
                        imageAlbumUrl4 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        //4.4及以下系统使用这个方法处理图片
                        imageAlbumUrl4 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl4, iv4);
                    uploadFile.upload(this, imageAlbumUrl4, 4);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl4);
                }
                break;
            case 15:
                //如果选取图片成功，加载图片并上传至服务器
                if (resultCode == RESULT_OK) {
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上的系统使用这个方法处理图片
                        imageAlbumUrl5 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        //4.4及以下系统使用这个方法处理图片
                        imageAlbumUrl5 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl5, iv5);
                    uploadFile.upload(this, imageAlbumUrl5, 5);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl5);
                }
                break;
        }
    }

    /**
     * 显示图片
     *
     * @param imagePath
     */
    private void displayImage(String imagePath, ImageView iv) {
        // An empty path means the image could not be resolved. Nothing is loaded in that case: a
        // long toast is shown and the view keeps its current picture.
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoaderUtils.display(this, iv, imagePath);
        } else {
            Toast.makeText(this.getApplication(), "图片获取失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A new dialog is built on every tap and kept in the field so the click listener can dismiss
     * it. The listener captures this slot's two request codes, so the camera or album result comes
     * back tagged with the right slot.
     */
    private void showOpenDialog(int cameraRequestCode, int albumRequestCode) {
        openPicturesDialog = new OpenPicturesDialog(this, R.style.dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pic:
                        openPicturesDialog.dismiss();
                        // The dialog is dismissed first, then the camera or album is launched with
                        // the slot's code; cancel only dismisses.
                        OpenPic.takePhoto(StoreActivity.this, cameraRequestCode);
                        break;
                    case R.id.tv_pic_photo:
                        openPicturesDialog.dismiss();
                        OpenPic.openAlbum(StoreActivity.this, albumRequestCode);
                        break;
                    case R.id.tv_cancel:
                        openPicturesDialog.dismiss();
                        break;
                    default:

                        break;
                }

            }
        });
        openPicturesDialog.show();
    }

    @Override
    public void onSuccessUpload(BaseResponse data, int position) {
        // The payload is cast to Upload. Its fileName, not the local path, is what next() later
        // requires and submits.
        Upload upload = (Upload) data.data;
        VerificationRequest verificationRequest = MyApp.getApp().getVerificationRequest();
        UIUtils.showToast("上传成功");
        switch (data.requestTag) {//为了得到是那个调用上传接口
            case 1:
                verificationRequest.frontPhoto = upload.fileName;
                break;
            case 2:
                verificationRequest.internalPhoto = upload.fileName;
                break;
            case 3:
                verificationRequest.logoUrl = upload.fileName;
                break;
            case 4:
                verificationRequest.businessLicense = upload.fileName;
                break;
            case 5:
                verificationRequest.tradeLicense = upload.fileName;
                break;
        }
    }

    @Override
    public void onErrorUpload(Throwable throwable, int position) {
        switch (position) {
            case 1:
                iv1.setImageResource(R.mipmap.addphoto);
                break;
            case 2:
                iv2.setImageResource(R.mipmap.addphoto);
                break;
            case 3:
                iv3.setImageResource(R.mipmap.addphoto);
                break;
            case 4:
                iv4.setImageResource(R.mipmap.addphoto);
                break;
            case 5:
                iv5.setImageResource(R.mipmap.addphoto);
                break;
        }
        UIUtils.showToast("图片上传失败");
    }

    @Override
    public void onLoadDialog() {
        // Shows the library's static loading dialog; onCancelDialog closes it.
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        exitApp();
        startActivity(ShopAuthSuccessActivity.class);
        finish();
    }

    @Override
    public void onError() {

    }

    /**
     * Requests CAMERA through the base class; the answer comes back to onGranted or onDenied.
     */
    private void permission() {
        requestRuntimePermission(new String[]{CAMERA}, this);
    }

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied(List<String> deniedPermission) {
        finish();
    }
}
