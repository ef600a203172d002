/*
 * Collects the details for merchant verification on one screen. The store type and the address
 * come back from ShopTypeActivity and ShopMapActivity through onActivityResult. Four photos come
 * from the camera or the album and are uploaded through UploadPresenter as soon as they are
 * picked, each tagged 1 to 4, and onSuccess writes the returned file name into the matching field
 * of the app-wide VerificationRequest. When OK is tapped, next() fills the remaining fields of
 * that same object, checks them in order and opens StoreActivity. onDenied closes the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.FormatUtil;
import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.listener.PermissionListener;
import com.belridor.huhumerchant.model.entity.MerchantCategory;
import com.belridor.huhumerchant.model.entity.ShopAddress;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.request.VerificationRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.presenter.UploadPresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.OpenPicturesDialog;
import com.belridor.huhumerchant.utils.OpenPic;
import com.belridor.huhumerchant.utils.PreUtils;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

import java.util.List;

/**
 * 信息验证
 */

public class VerificationActivity extends BaseActivity<UploadPresenter> implements IView, PermissionListener {


    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.ly_shop_type)
    LinearLayout lyShopType;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Holds the chosen category and stays null until ShopTypeActivity returns one. next() turns a
     * null item into an empty businessCategory, which fails the first check.
     */
    MerchantCategory.Category item;
    /**
     * Stays null until ShopMapActivity returns a place. While it is null, next() leaves the
     * address fields of the request untouched.
     */
    ShopAddress shopAddress;
    /**
     * Slot n keeps its camera path in imageUrlN and its album path in imageAlbumUrlN. Either way
     * the picture is shown in ivN and uploaded with tag n.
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
     * Holds the most recently built picker dialog, which is replaced on every showOpenDialog call.
     */
    private OpenPicturesDialog openPicturesDialog;


    @Override
    public void initView() {
        ntb.setTitleText("填写验证资料");
        // The phone number comes from the stored "tel" value, which defaults to "". The field is
        // made unfocusable so it cannot be edited, but next() still rejects it when it is empty.
        String tel = PreUtils.getString("tel", "");
        etPhone.setText(tel);
        etPhone.setFocusable(false);
        // Permissions are requested as soon as the view is set up, and the outcome arrives at
        // onGranted or onDenied.
        permission();
    }

    @Override
    protected UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_verification;
    }


    /**
     * The request codes used here must match onActivityResult: 1000 for the type, 1001 for the
     * map, 1 to 4 for the camera and 11 to 14 for the album.
     */
    @OnClick({R.id.ly_shop_type, R.id.tv_shop_address, R.id.iv_1, R.id.iv_2, R.id.iv_3,
            R.id.iv_4, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_shop_type:
                startActivityForResult(ShopTypeActivity.class, 1000);
                break;
            case R.id.tv_shop_address:
                startActivityForResult(ShopMapActivity.class, 1001);
                break;
            case R.id.iv_1:
                // For example, tapping iv_1 opens the dialog with camera code 1 and album code 11.
                // Both paths end with the picture in iv1 and an upload under tag 1.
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
            case R.id.tv_ok:
                next();
                break;
        }
    }

    private void next() {
        // The request object is shared app-wide and may already hold photo names from onSuccess.
        // The values written below stay on it even when a check further down returns early.
        VerificationRequest verificationRequest = MyApp.getApp().getVerificationRequest();
        // For example, a category id of 7 becomes "7", and a null item gives "".
        verificationRequest.businessCategory = item == null ? "" : item.getCategoryId() + "";//商户类型
        verificationRequest.merchantName = etShopName.getText().toString();//商家名称
        verificationRequest.clerkName = etName.getText().toString();//负责人名称
        verificationRequest.idNumber = etNumber.getText().toString();//负责人身份证号
        verificationRequest.clerkMobile = etPhone.getText().toString();//负责人手机号
        if (shopAddress != null) {
            verificationRequest.longitude = shopAddress.longitude;//经度
            verificationRequest.latitude = shopAddress.latitude;//纬度
            verificationRequest.address = shopAddress.addressName;//地址
            // The three parts are joined with no separator between them.
            verificationRequest.addressDetail = shopAddress.addressContent + shopAddress.addressName + shopAddress.addressDetail;//详细地址
            verificationRequest.cityId = shopAddress.cityCode;//城市编码
        } else {
            verificationRequest.longitude = "";
            verificationRequest.latitude = "";
        }

        // The checks run in this order and stop at the first failure, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(verificationRequest.businessCategory)) {
            UIUtils.showToast("请选择商户类型");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.merchantName)) {
            UIUtils.showToast("请输入商家名称");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.address)) {
            UIUtils.showToast("请选择商户地址");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.latitude) || TextUtils.isEmpty(verificationRequest.longitude)) {
            UIUtils.showToast("商户经纬度不能为空,请重新定位");
            return;
        }
        // This compares the exact text "0", so a coordinate stored as that string is refused even
        // though it is not empty.
        if ("0".equals(verificationRequest.latitude) || "0".equals(verificationRequest.longitude) ) {
            UIUtils.showToast("商户经纬度不能为空");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.clerkName)) {
            UIUtils.showToast("请输入商家个人姓名");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.idNumber)) {
            UIUtils.showToast("请输入商家个人身份证号");
            return;
        }
        // A non-empty id number must also pass FormatUtil.isIdCardNo before the phone number is
        // checked.
        if (!FormatUtil.isIdCardNo(verificationRequest.idNumber)) {
            UIUtils.showToast("身份证格式不对");
            return;
        }
        if (TextUtils.isEmpty(verificationRequest.clerkMobile)) {
            UIUtils.showToast("商家个人手机号");
            return;
        }
        // finish() is not called, so this screen stays on the back stack under StoreActivity with
        // its entries intact.
        startActivity(StoreActivity.class);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker screens report a choice with result code 101 and put it in the "item" extra.
        if (requestCode == 1000 && resultCode == 101) {
            item = (MerchantCategory.Category) data.getSerializableExtra("item");
            tvShopType.setText(item.getCategoryName());
        }
        if (requestCode == 1001 && resultCode == 101) {
            shopAddress = (ShopAddress) data.getSerializableExtra("item");
            tvShopAddress.setText(shopAddress.addressName + shopAddress.addressDetail);
        }
        // Codes 1 to 4 read the photo from the shared OpenPic.outputImagepath, which holds the
        // file of the latest takePhoto call. The path returned by optionImage is then shown and
        // uploaded with the same number as its tag.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    imageUrl1 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl1, iv1);
                    mPresenter.upload(imageUrl1,1);
                    Log.i("tag","拍照图片路径>>>>"+imageUrl1);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    imageUrl2 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl2, iv2);
                    mPresenter.upload(imageUrl2,2);
                    Log.i("tag","拍照图片路径>>>>"+imageUrl2);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    imageUrl3 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl3, iv3);
                    mPresenter.upload(imageUrl3,3);
                    Log.i("tag","拍照图片路径>>>>"+imageUrl3);
                }
                break;
            case 4:
                if (resultCode == RESULT_OK) {
                    imageUrl4 = OpenPic.optionImage(OpenPic.outputImagepath.getAbsolutePath());
                    displayImage(imageUrl4, iv4);
                    mPresenter.upload(imageUrl4,4);
                    Log.i("tag","拍照图片路径>>>>"+imageUrl4);
                }
                break;
        }
        // Album codes 11 to 14 are resolved from the returned Intent, using the KitKat handler
        // from SDK 19 (KitKat) on. The result is uploaded under tag code minus 10, so 11 uploads
        // as 1.
        switch (requestCode) {
            case 11:
                if (resultCode == RESULT_OK) {
                    //相册
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl1 = OpenPic.handleImgeOnKitKat(this, data);// 处理图片
                    } else {
                        imageAlbumUrl1 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl1, iv1);
                    mPresenter.upload(imageAlbumUrl1,1);
                    Log.i("tag","选取图片路径>>>>"+imageAlbumUrl1);
                }
                break;
            case 12:
                if (resultCode == RESULT_OK) {
                    //相册
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl2 = OpenPic.handleImgeOnKitKat(this, data);// 处理图片
                    } else {
                        imageAlbumUrl2 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl2, iv2);
                    mPresenter.upload(imageAlbumUrl2,2);
                    Log.i("tag","选取图片路径>>>>"+imageAlbumUrl2);
                }
                break;
            case 13:
                if (resultCode == RESULT_OK) {
                    //相册
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl3 = OpenPic.handleImgeOnKitKat(this, data);// 处理图片
                    } else {
                        imageAlbumUrl3 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl3, iv3);
                    mPresenter.upload(imageAlbumUrl3,3);
                    Log.i("tag","选取图片路径>>>>"+imageAlbumUrl3);
                }
                break;
            case 14:
                if (resultCode == RESULT_OK) {
                    //相册
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        imageAlbumUrl4 = OpenPic.handleImgeOnKitKat(this, data);// 处理图片
                    } else {
                        imageAlbumUrl4 = OpenPic.handleImageBeforeKitKat(this, data);
                    }
                    displayImage(imageAlbumUrl4, iv4);
                    mPresenter.upload(imageAlbumUrl4,4);
                    Log.i("tag","选取图片路径>>>>"+imageAlbumUrl4);
                }
                break;
        }
    }

    private void displayImage(String imagePath, ImageView imageView) {
        // For an empty or null path, no image is loaded and a long toast is shown instead. The
        // callers do not check this, so their upload call still follows.
        if (!TextUtils.isEmpty(imagePath)) {
            ImageLoaderUtils.display(this, imageView, imagePath);
        } else {
            Toast.makeText(getApplication(), "图片获取失败", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 打开相册和拍照的对话框
     */
    private void showOpenDialog(final int cameraRequestCode,final int albumRequestCode) {
        // cameraRequestCode goes to the camera and albumRequestCode to the album. Each call
        // builds a new dialog and replaces openPicturesDialog, and the listener dismisses
        // whichever dialog is stored there at click time.
        openPicturesDialog = new OpenPicturesDialog(this, R.style.dialog, new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pic:// 拍照
                        openPicturesDialog.dismiss();
                        OpenPic.takePhoto(VerificationActivity.this,cameraRequestCode);
                        break;
                    case R.id.tv_pic_photo:// 从相册选择
                        openPicturesDialog.dismiss();
                        OpenPic.openAlbum(VerificationActivity.this,albumRequestCode);
                        break;
                    case R.id.tv_cancel:// 取消
                        openPicturesDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        openPicturesDialog.show();
    }


    private void permission() {
        // A single request covers the camera, both levels of location access and Wi-Fi state.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        requestRuntimePermission(permissions, this);
    }

    /**
     * Nothing extra happens on grant, and the screen simply carries on.
     */
    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        // A denial closes the screen and discards anything already entered on it.
        finish();
    }

    @Override
    public void onLoadDialog() {
        // Shown while UploadPresenter works, with a fixed "uploading picture" message.
        LoadingDialog.showDialogForLoading(this, "图片上传中...", false);
    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        // obj is cast to BaseResponse, and its data to Upload. requestTag is the number passed to
        // upload, so 1 sets personPhoto, 2 sets idcardPerson, 3 sets idcardFront and 4 sets
        // idcardBack. Any other tag only shows the toast, and uploading the same slot again
        // overwrites the earlier name.
        BaseResponse result = (BaseResponse) obj;
        Upload data = (Upload) result.data;
        VerificationRequest verificationRequest = MyApp.getApp().getVerificationRequest();
        UIUtils.showToast("上传成功");
        switch (result.requestTag) {
            case 1: verificationRequest.personPhoto = data.fileName;//负责人照片名称
                break;
            case 2: verificationRequest.idcardPerson= data.fileName;//手持身份证照片名称
                break;
            case 3: verificationRequest.idcardFront = data.fileName;//身份证正面
                break;
            case 4: verificationRequest.idcardBack = data.fileName;//身份证反面
                break;
        }

    }

    @Override
    public void onError() {
        // After a failure, the photo field on the request keeps its earlier value, while the image
        // view still shows the newly picked picture.
        UIUtils.showToast("图片上传失败");

    }


}
