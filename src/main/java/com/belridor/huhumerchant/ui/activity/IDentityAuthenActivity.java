/*
 * Collects a merchant's real name, ID number and four photos, uploads each photo as soon as it is
 * picked, and sends the uploaded file names with the text to the presenter for real-name
 * verification. Each image slot opens a chooser dialog. The camera or album result comes back
 * through onActivityResult, is shown in the slot, and is passed to UploadFile with the slot
 * number. The upload callback writes the returned file name into the matching field of the shared
 * verificationRequest, which next() checks in full before calling the presenter. A successful
 * verification updates the cached real-name flags and closes the screen; storage and camera
 * permissions are requested at start, and the screen closes if they are refused.
 */
package com.belridor.huhumerchant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.FormatUtil;
import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.listener.UploadListener;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.IDentityAuthenRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.presenter.WithdrawConditionPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.OpenPicturesDialog;
import com.belridor.huhumerchant.utils.OpenPic;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.utils.UploadFile;
import com.belridor.huhumerchant.view.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class IDentityAuthenActivity extends BaseActivity<WithdrawConditionPresenter> implements UploadListener, IView<Wallet> {

    /**
     * 真实姓名
     */
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * 身份证号
     */
    @BindView(R.id.et_number)
    EditText etNumber;
    /**
     * Image slots 1 to 4 in order are the face photo, the photo holding the ID card, the ID front
     * and the ID back, matching the request fields that onSuccessUpload fills.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;

    /**
     * Local paths of photos taken with the camera for slots 1 to 4. The album fields below hold
     * the paths of pictures picked from the gallery for the same slots.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    private String imageAlbumUrl1;
    private String imageAlbumUrl2;
    private String imageAlbumUrl3;
    private String imageAlbumUrl4;

    /**
     * Its listener is set to this activity in initView, so upload results arrive through
     * onSuccessUpload and onErrorUpload.
     */
    private UploadFile uploadFile = new UploadFile();

    //选择图片
    private OpenPicturesDialog openPicturesDialog;

    /**
     * Built up over the screen's life: the upload callbacks fill the four photo names and next()
     * fills the name and ID number, so all six must be set before it is submitted.
     */
    IDentityAuthenRequest verificationRequest = new IDentityAuthenRequest();

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_identity_authen;
    }

    @Override
    public void initView() {
        ntb.setTitleText("身份认证");
        uploadFile.setUploadListener(this);
        // Runs once at setup; if either permission is refused, the activity finishes.
        requestPermission();
    }

    @Override
    protected void onResume() {
        // This also runs when the activity comes back from the camera or album. Stored info fills
        // only an empty field, so text typed before leaving stays.
        super.onResume();
        // 获取数据
        MerchantInfo info = MyApp.getApp().getMerchantInfo();
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        if (info != null && etNumber.length() == 0) {
            etNumber.setText(info.getIdNumber());
        }
        if (clerkInfo != null && etName.length() == 0) {
            etName.setText(clerkInfo.getClerkName());
        }

    }

    @Override
    protected WithdrawConditionPresenter createPresenter() {
        return new WithdrawConditionPresenter(this);
    }

    /**
     * Each image slot n opens the chooser with camera request code n and album code n+10. For
     * example, iv_3 uses 3 and 13, and both codes later upload into slot 3.
     */
    @OnClick({R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                showOpenDialog(1, 11);
                break;
            case R.id.iv_2:
                showOpenDialog(2, 12);
                break;
            case R.id.iv_3:
                showOpenDialog(3, 13);
                break;
            case R.id.iv_4:
                showOpenDialog(4, 14);
                break;
            case R.id.tv_ok:
                next();
                break;
        }
    }

    /**
     * 处理上传图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results use codes 1 to 4 and album results use 11 to 14, so at most one branch of
        // the two switches runs. Any result other than RESULT_OK leaves the slot unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The camera writes to the file OpenPic holds in outputImagepath. This reads
                    // back that path, passes it through optionImage, then shows and uploads the
                    // result as slot 1.
                    imageUrl1 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl1, iv1);
                    uploadFile.upload(IDentityAuthenActivity.this, imageUrl1, 1);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl1);
                }

                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    imageUrl2 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl2, iv2);
                    uploadFile.upload(IDentityAuthenActivity.this, imageUrl2, 2);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl2);
                }

                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    imageUrl3 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl3, iv3);
                    uploadFile.upload(IDentityAuthenActivity.this, imageUrl3, 3);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl3);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    imageUrl4 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl4, iv4);
                    uploadFile.upload(IDentityAuthenActivity.this, imageUrl4, 4);
                    Log.i("tag", "拍照图片路径>>>>" + imageUrl4);
                }
                break;
        }

        // Album picks return the image through the Intent data, which OpenPic turns into a file
        // path for the running API level.
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    // API level 19 (KitKat) and above take the handleImgeOnKitKat branch; older
                    // levels use handleImageBeforeKitKat.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl1 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        imageAlbumUrl1 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl1, iv1);
                    // Album and camera results for the same slot upload under the same slot
                    // number, so whichever upload finishes last sets the stored name.
                    uploadFile.upload(IDentityAuthenActivity.this, imageAlbumUrl1, 1);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl1);
                }
                break;
            case 12:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl2 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        imageAlbumUrl2 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl2, iv2);
                    uploadFile.upload(IDentityAuthenActivity.this, imageAlbumUrl2, 2);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl2);
                }
                break;
            case 13:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl3 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        imageAlbumUrl3 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl3, iv3);
                    uploadFile.upload(IDentityAuthenActivity.this, imageAlbumUrl3, 3);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl3);
                }
                break;
            case 14:
                if (resultCode == RESULT_OK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl4 = OpenPic.handleImgeOnKitKat(this, data);
                    } else {
                        imageAlbumUrl4 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl4, iv4);
                    uploadFile.upload(IDentityAuthenActivity.this, imageAlbumUrl4, 4);
                    Log.i("tag", "选取图片路径>>>>" + imageAlbumUrl4);
                }
                break;
        }
    }

    /**
     * An empty or null path shows a failure toast instead of loading the image.
     */
    private void displayImage(String imagePath, ImageView img) {
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoaderUtils.display(this, img, imagePath);
        } else {
            Toast.makeText(getApplication(), "图片获取失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 显示 图片选择器
     *
     * @param cameraRequestCode
     * @param albumRequestCode
     */
    private void showOpenDialog(int cameraRequestCode, int albumRequestCode) {

        // A new dialog is made for each tap and kept in the field so the click listener can
        // dismiss it before it launches the camera or album with the slot's own request code.
        openPicturesDialog = new OpenPicturesDialog(this, R.style.dialog,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_pic:
                                openPicturesDialog.dismiss();
                                OpenPic.takePhoto(IDentityAuthenActivity.this, cameraRequestCode);
                                break;
                            case R.id.tv_pic_photo:
                                openPicturesDialog.dismiss();
                                OpenPic.openAlbum(IDentityAuthenActivity.this, albumRequestCode);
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

    //======================上传线程回调

    @Override
    public void onSuccessUpload(BaseResponse response, int position) {
        // The response data is cast to Upload. A requestTag of 1 to 4 picks which field gets the
        // server file name: face photo, hand-held ID, ID front or ID back. A later upload for the
        // same slot replaces the earlier name.
        Upload upload = (Upload) response.data;
        UIUtils.showToast("上传成功");
        switch (response.requestTag) {
            case 1:
                verificationRequest.personPhoto = upload.fileName;
                break;
            case 2:
                verificationRequest.idcardPerson = upload.fileName;
                break;
            case 3:
                verificationRequest.idcardFront = upload.fileName;
                break;
            case 4:
                verificationRequest.idcardBack = upload.fileName;
                break;
        }
    }

    @Override
    public void onErrorUpload(Throwable e, int position) {
        // Only the preview goes back to the add-photo image; a file name stored by an earlier
        // successful upload for this slot stays in verificationRequest.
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
        }
        UIUtils.showToast("图片上传失败");
    }

    /**
     * 下一步
     */
    private void next() {
        // The text fields are copied into the request before the checks, so they are set even when
        // a check fails.
        verificationRequest.readlName = etName.getText().toString();
        verificationRequest.idNumber = etNumber.getText().toString();

        // Checks run in screen order and stop at the first failure, each with its own toast. The
        // presenter is called only when the name, a well-formed ID number and all four uploaded
        // file names are present.
        if (TextUtils.isEmpty(verificationRequest.readlName)) {
            UIUtils.showToast("请输入个人姓名");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.idNumber)) {
            UIUtils.showToast("请输入个人身份证号");
            return;
        }
        // FormatUtil.isIdCardNo decides the format; an empty number is caught by the check above
        // first.
        if (!FormatUtil.isIdCardNo(verificationRequest.idNumber)) {
            UIUtils.showToast("身份证格式不对");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.personPhoto)) {
            UIUtils.showToast("请上传正脸照");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.idcardPerson)) {
            UIUtils.showToast("请上传手持证件照");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.idcardFront)) {
            UIUtils.showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.idcardBack)) {
            UIUtils.showToast("请上传身份证反面照");
            return;
        }
        mPresenter.getMerchantRealname(verificationRequest);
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

    @Override
    public void onSuccess(Wallet data) {
        // A non-null result copies the new real-name flag into the cached merchant info and the
        // wallet, each when it is cached. The screen closes either way.
        if (data != null) {
            if (MyApp.getApp().getMerchantInfo() != null) MyApp.getApp().getMerchantInfo()
                    .setRealnameFlag(data.getRealnameFlag());
            if (MyApp.getApp().getWallet() != null) MyApp.getApp().getWallet()
                    .setRealnameFlag(data.getRealnameFlag());
        }
        finish();
    }

    /**
     * 请求权限
     */
    private void requestPermission() {

        // RxPermissions emits one result for the pair, and it is true only when both storage and
        // camera are granted.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Any refusal shows a toast and finishes the activity, so the form is
                        // never used without both permissions.
                        if (!granted) {
                            UIUtils.showToast("你拒绝了权限申请有些功能不能使用");
                            finish();
                        }
                    }
                });
    }
}
