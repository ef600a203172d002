/*
 * Shows the merchant's shop QR code and lets the user save it as a JPEG. Each onResume refills the
 * logo, name and account type from the merchant and clerk info cached on the application. When a
 * merchant exists, it also asks ShopCodePresenter for the code by merchantId, and onSuccess loads
 * the returned URL into ivCode. The save button turns ivCode's drawing cache into a bitmap and
 * writes it to a fixed file. The presenter's loading callbacks are empty, so no progress dialog
 * appears.
 */
package com.belridor.huhumerchant.ui.activity;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.ShopCode;
import com.belridor.huhumerchant.model.request.MoreRequest;
import com.belridor.huhumerchant.presenter.ShopCodePresenter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShopCodeActivity extends BaseActivity<ShopCodePresenter> implements IView<ShopCode> {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * This field and strPath are used only by save(), which sets them before it reads them.
     */
    private File sdCardDir;// 存储卡
    private String strPath;// 存储路径

    @Override
    public void initView() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("店铺二维码");
    }

    @Override
    protected ShopCodePresenter createPresenter() {
        return new ShopCodePresenter(this);
    }

    @Override
    public void onError() {

    }

    /**
     * Saves whatever ivCode currently draws; before onSuccess has loaded the code, that is the
     * view's initial content.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        //保存
        saveBitmapFile(ivCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because initInfo runs on every resume, the QR code request is sent again each time the
        // screen comes back.
        initInfo();
    }

    /**
     * Account type text: clerkType 1 shows the owner label, 2 shows the clerk label, and a missing
     * clerk shows the login prompt. Any other type leaves the previous text in place.
     */
    private void initInfo() {
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        PersonInfo clerkInfo = MyApp.getApp().getClerkInfo();
        if (merchantInfo != null) {
            ImageLoaderUtils.display(this, ivLogo, merchantInfo.getLogoUrl());
            tvName.setText(merchantInfo.getMerchantName());
            MoreRequest request = new MoreRequest();
            request.merchantId = merchantInfo.getMerchantId();
            mPresenter.getMerchantQrcode(request);
        } else {
            ivLogo.setImageResource(R.mipmap.ic_launcher);
            tvName.setText("");
        }
        if (clerkInfo != null) {
            if (clerkInfo.getClerkType() == 1) {
                tvAccountType.setText("快店店主");
            } else if (clerkInfo.getClerkType() == 2) {
                tvAccountType.setText("快店店员");
            }
        } else {
            tvAccountType.setText("请登录");
        }
    }

    @Override
    public void onSuccess(ShopCode code) {
        // Loads the image from the URL returned by the presenter; the presenter must pass a
        // non-null code.
        ImageLoaderUtils.display(this, ivCode, code.getQrcodeUrl());
    }

    /**
     * Inserts the view's cached bitmap into the system image store with a fixed title and
     * description and then shows a toast. The cache is enabled before it is read and disabled
     * afterwards.
     */
    private void saveImage(ImageView imageView) {
        imageView.setDrawingCacheEnabled(true);
        Bitmap bitmap = imageView.getDrawingCache();
        MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "这是title", "这是description");
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        imageView.setDrawingCacheEnabled(false);
    }

    /**
     * 将imageview转换成bitmap，并保存为jpg格式
     *
     * @param imageView
     */
    public void saveBitmapFile(ImageView imageView) {
        // The drawing cache is built before it is read. getDrawingCache returns null when no
        // bitmap can be produced, for example when the view has no size yet, and that case is
        // caught just below.
        imageView.buildDrawingCache(true);
        imageView.buildDrawingCache();
        Bitmap bitmap = imageView.getDrawingCache(); // 获取图片
        if (null == bitmap) {
            UIUtils.showToast("图片保存失败");
            return;
        }
        // Creates only the last folder level when it is missing. If the file still cannot be
        // opened, the IOException branch below reports the failure.
        File f = new File("/sdcard/fsd/");
        if (!f.exists()) {
            f.mkdir();
        }
        // The file name is fixed, so each save overwrites the previous image.
        File file = new File("/sdcard/fsd/" + "shopQrcode" + ".jpg");// 将要保存图片的路径
        // Try-with-resources closes the stream on both success and failure. Quality 100 asks JPEG
        // for the least compression.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            UIUtils.showToast("图片保存在" + "/sdcard/fsd/" + "shopQrcode" + ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
            UIUtils.showToast("图片保存失败");
        }
        // Reached after both success and a caught IOException; the null-bitmap case returned
        // earlier, before this line.
        imageView.setDrawingCacheEnabled(false);
    }

    /**
     * 保存当前的view到指定的位置
     *
     * @param image 传过来指定的view
     */
    private void save(ImageView image) {
        // Copies the drawing cache with createBitmap before disabling the cache, so the copy can
        // still be used afterwards. The image is written only when external storage is mounted.
        // ifSave records the outcome, then a media scan is requested and one of two fixed toast
        // messages is chosen from ifSave.
        Boolean ifSave = true;
        image.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(image.getDrawingCache());
        image.setDrawingCacheEnabled(false);
        // The path is built from the external storage root, a camera folder and the name "1.jpg",
        // and is then used as the child path under sdCardDir below.
        strPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + 1 + ".jpg";

        if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            sdCardDir = Environment.getExternalStorageDirectory();
            FileOutputStream outStream = null;
            try {
                File file = new File(sdCardDir, strPath);
                // mkdirs creates the whole missing parent chain, unlike the single mkdir in
                // saveBitmapFile.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                outStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
            } catch (Exception e) {
                Log.e("Save test", "save bitmap error : " + e);
                ifSave = false;
            } finally {
                try {
                    outStream.close();
                } catch (IOException e) {
                    Log.e("Save test", "finally error : " + e);
                }
            }
        } else {
            ifSave = false;
        }
        Log.d("Tag", "地址" + sdCardDir.toString());
        // Asks the media scanner to index the path held in sdCardDir, with no MIME type and no
        // completion callback.
        MediaScannerConnection.scanFile(this, new String[]{sdCardDir.toString()}, null, null);
        Toast.makeText(this,
                ifSave ? "\ufffd\ufffd\ufffd\ufffd\ufffd\u0279\ufffd" : "\ufffd\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd",
                Toast.LENGTH_LONG).show();
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_shop_code;
    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }
}
