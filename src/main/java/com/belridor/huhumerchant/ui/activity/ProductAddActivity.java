/*
 * Collects a new product's name, category, spec, stock, purchase price, sale price and promotion
 * choice, checks them, and sends them as a ProductAddRequest through the presenter. A GoodsInfo
 * passed as the "item" extra prefills the form and supplies the logo when no new pictures are
 * chosen. Picture paths come back from SelectPicActivity into pathList. On confirm, the first
 * picture is uploaded, and each onUpload callback starts the next upload. After the last one, the
 * request is sent with the uploaded pictures. The presenter's success callbacks show a toast and
 * close the screen.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.utils.ImageLoaderUtils;
import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.Pictures;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.model.entity.Upload;
import com.belridor.huhumerchant.model.request.ProductAdd;
import com.belridor.huhumerchant.model.request.ProductAddRequest;
import com.belridor.huhumerchant.model.request.TopRequest;
import com.belridor.huhumerchant.model.response.BaseResponse;
import com.belridor.huhumerchant.presenter.GoogsSettingPresenter;
import com.belridor.huhumerchant.selectPic.SelectPicActivity;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.utils.NumberFormat;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IProductSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品添加
 */
public class ProductAddActivity extends BaseActivity<GoogsSettingPresenter> implements RadioGroup.OnCheckedChangeListener, IProductSettingView {
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_guige)
    EditText etGuige;
    @BindView(R.id.et_ku_number)
    EditText etKuNumber;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.et_jin_price)
    EditText etJinPrice;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_youhui_price)
    EditText etYouhuiPrice;
    @BindView(R.id.ly_youhui_price)
    LinearLayout lyYouhuiPrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private ProductCategory itemCategory;
    /**
     * Goods passed in under the "item" extra, or null. It drives setData, gives the fallback logo
     * on submit, and gives the goodsId for the delete dialog.
     */
    GoodsInfo item ;
    public static int promotionAdd=1;
    public static int promotionEdit=2;
    /**
     * Local paths of the chosen pictures. They are handed to the picker as the current selection
     * and replaced by its result, and they set the upload order, with index 0 becoming the logo.
     */
    private ArrayList<String> pathList =new ArrayList<>();

    @Override
    public void initView() {

        this.ntb.setTitleText("商品添加");
        tvDelete.setVisibility(View.GONE);
        // Null when the screen is opened without an "item" extra; the form then starts empty.
        item = (GoodsInfo) getIntent().getSerializableExtra("item");
        if(item!=null){
            setData();
        }
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected GoogsSettingPresenter createPresenter() {
        return new GoogsSettingPresenter(this);
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_product_setting;
    }

    /**
     * 图片上传地址
     */
    private ArrayList<Pictures> picList = new ArrayList<>();
    /**
     * 添加商品
     */
    private ProductAdd productAdd;
    /**
     * Kept as fields rather than locals because onUpload finishes and sends the request after the
     * asynchronous uploads complete.
     */
    private ProductAddRequest productAddRequest;
    /**
     * Dispatches on the clicked view's id. Only the picture, confirm and category views have a
     * case here.
     */
    @OnClick({R.id.tv_ok,R.id.iv_logo,R.id.tv_type,R.id.tv_modify,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                Bundle bundle = new Bundle();
                // The current selection goes to the picker under the same "result_data" key its
                // result is read back from. Request code 101 is matched in onActivityResult.
                bundle.putStringArrayList("result_data", pathList);
                startActivityForResult(SelectPicActivity.class,bundle,101);
                break;
            case R.id.tv_ok:
                // Fields are read as raw text. The checks below run in order, and the first
                // failure shows a toast and returns, so nothing is sent.
                String youhuiPrice=etYouhuiPrice.getText().toString();
                String name = etName.getText().toString();
                String guige = etGuige.getText().toString();
                String kuNumber = etKuNumber.getText().toString();
                String jinPrice = etJinPrice.getText().toString();
                String price = etPrice.getText().toString();


                if (TextUtils.isEmpty(name)) {
                    UIUtils.showToast("请输入商品名称");
                    return;
                }
                if (itemCategory==null) {
                    UIUtils.showToast("请选择商品分类");
                    return;
                }
                if (TextUtils.isEmpty(guige)) {
                    UIUtils.showToast("请输入商品规格");
                    return;
                }
                if (TextUtils.isEmpty(kuNumber)||"0".equals(kuNumber)) {
                    UIUtils.showToast("请输入商品库存");
                    return;
                }
                // Stock must be a positive integer: "00", or text that is no int, gets past the
                // "0" text check but counts as 0 and is rejected here.
                if(NumberFormat.StringToInt(kuNumber)<=0){
                    UIUtils.showToast("请输入商品库存");
                    return;
                }
                // Rejects empty text, "0", and "null" or any of its leading prefixes.
                if (TextUtils.isEmpty(jinPrice)||"0".equals(jinPrice)||"null".equals(jinPrice)||"nul".equals(jinPrice)||"nu".equals(jinPrice)||"n".equals(jinPrice)) {
                    UIUtils.showToast("请输入商品进价");
                    return;
                }
                // Purchase price must be above zero: "0.0" or "." gets past the text check and is
                // caught here.
                if(NumberFormat.StringToFloat(jinPrice)<=0){
                    UIUtils.showToast("请输入商品进价");
                    return;
                }
                if (TextUtils.isEmpty(price)||"0".equals(price)) {
                    UIUtils.showToast("请输入商品售价");
                    return;
                }
                // Same rule for the sale price: "0.00" or "." is rejected here.
                if(NumberFormat.StringToFloat(price)<=0){
                    UIUtils.showToast("请输入商品售价");
                    return;
                }
                // A fresh request is built on every confirm, replacing the one from an earlier
                // attempt.
                productAddRequest=new ProductAddRequest();
                productAdd=new ProductAdd();
                productAdd.goodsName=name;
                productAdd.goodsCategory=itemCategory.getCategoryId();
                productAdd.goodsSpec=guige;
                productAdd.inventoryAmount=kuNumber;
                productAdd.purchasePrice=jinPrice;
                productAdd.price=price;
                productAddRequest.goodsInfo=productAdd;
                // rb_1 maps to type 0 with no promotion price. rb_2 and rb_3 map to types 1 and 2
                // and carry the discount text, which is only validated after it is stored.
                if(radioGroup.getCheckedRadioButtonId()==R.id.rb_1) {
                    productAdd.promotionType = 0;
                }else if(radioGroup.getCheckedRadioButtonId()==R.id.rb_2) {
                    productAdd.promotionType = 1;
                    productAdd.promotionPrice=youhuiPrice;
                }else if(radioGroup.getCheckedRadioButtonId()==R.id.rb_3) {
                    productAdd.promotionType = 2;
                    productAdd.promotionPrice=youhuiPrice;
                }
                // A discount price is required only for rb_2 and rb_3, and must count as above zero.
                if (TextUtils.isEmpty(youhuiPrice)&&radioGroup.getCheckedRadioButtonId() == R.id.rb_2) {
                    UIUtils.showToast("请输入优惠价格");
                    return;
                }
                if(radioGroup.getCheckedRadioButtonId() == R.id.rb_2&&NumberFormat.StringToFloat(youhuiPrice)<=0){
                    UIUtils.showToast("请输入优惠价格");
                    return;
                }

                if (TextUtils.isEmpty(youhuiPrice)&&radioGroup.getCheckedRadioButtonId() == R.id.rb_3) {
                    UIUtils.showToast("请输入优惠价格");
                    return;
                }
                if(radioGroup.getCheckedRadioButtonId() == R.id.rb_3&&NumberFormat.StringToFloat(youhuiPrice)<=0){
                    UIUtils.showToast("请输入优惠价格");
                    return;
                }
                // No pictures selected: the product is sent right away, with the logo of the item
                // that filled the form if it still shows, and picList is left unset.
                if (pathList == null || pathList.isEmpty()) {
                    if (item != null) productAdd.logoUrl = item.getLogoUrl();
                    mPresenter.getGoodstAdd(productAddRequest);
                    return;
                }
                // Clearing picList and resetting indexUpload lets a repeated confirm start a new
                // upload chain, without keeping pictures from a previous one.
                picList.clear();
                indexUpload = 0;
                if (pathList != null && !pathList.isEmpty()) {
                    // Only the first upload starts here; onUpload starts each following one.
                    mPresenter.upload(pathList.get(indexUpload), indexUpload);
                } else {
                    productAdd.picList = picList;
                    mPresenter.getGoodstAdd(productAddRequest);
                }
                break;
            case R.id.tv_type:
                // The category picker answers under request code 1000 with result code 101.
                startActivityForResult(ShopTypeMerchantActivity.class,1000);
                break;
        }
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_1:
                lyYouhuiPrice.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                break;
            case R.id.rb_2:
                lyYouhuiPrice.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_3:
                lyYouhuiPrice.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only the picker's RESULT_CODE_IMAGE is handled; any other result keeps the current
            // selection.
            case 101:
                if (resultCode == SelectPicActivity.RESULT_CODE_IMAGE) {
                    // The returned list replaces the current selection, and the item's logo with it;
                    // an empty list restores the placeholder image, otherwise the first path is
                    // shown as the logo.
                    pathList = data.getStringArrayListExtra("result_data");
                    if (pathList == null || pathList.isEmpty()) {
                        if (item != null) item.setLogoUrl(null);
                        ivLogo.setImageResource(R.mipmap.ic_set_photo);
                    } else {
                        ImageLoaderUtils.display(this, ivLogo, pathList.get(0));
                    }
                }
                break;
            case 1000:
                // The chosen category's name is shown here, and its id is sent later as
                // goodsCategory.
                if (resultCode == 101) {
                    itemCategory = (ProductCategory) data.getSerializableExtra("item");
                    tvType.setText(itemCategory.getCategoryName());
                }
                break;
        }

    }

    @Override
    public void onDelShelve(int position) {
        UIUtils.showToast("删除成功");
        finish();
    }

    @Override
    public void onLoadDialog() {
    }

    @Override
    public void onCancelDialog() {
    }

    @Override
    public void onError() {

    }

    @Override
    public void onModifyGoods() {
    }

    @Override
    public void onPromotionGoods() {
        UIUtils.showToast("商品设置成功");
        finish();
    }

    @Override
    public void onAddGoods() {
        UIUtils.showToast("添加成功");
        finish();
    }

    @Override
    public void onGoodsCategory(List<ProductCategory> response) {

    }

    /**
     * Index in pathList of the picture being uploaded, and after the last callback the count of
     * finished uploads.
     */
    int indexUpload = 0;

    /**
     * Each callback advances the index and either starts the next upload or, once the index equals
     * pathList.size(), sends the request. For example, with three paths the uploads 0, 1 and 2 run
     * in turn, and the third callback makes indexUpload 3 and submits. An upload whose response
     * has no data still advances the chain, so that picture is just left out. If every upload
     * fails, picList is empty and logoUrl is not set.
     */
    @Override
    public void onUpload(BaseResponse<Upload> response) {
        if (response.data != null) {
            // The same uploaded fileName is passed as both arguments, and getOriginal of the first
            // entry becomes the logo.
            picList.add(new Pictures(response.data.fileName, response.data.fileName));
        }
        indexUpload++;
        if (indexUpload < pathList.size()) {
            mPresenter.upload(pathList.get(indexUpload), indexUpload);
        }
        if (indexUpload == pathList.size()) {
            productAdd.picList = picList;
            if (!picList.isEmpty()) {
                productAdd.logoUrl=picList.get(0).getOriginal();
            }
            mPresenter.getGoodstAdd(productAddRequest);
        }
    }



    @Override
    public void onLoadUploadDialog(int index) {
        // The index is shown 1-based, so index 0 reads "第1张". The false argument is passed as the
        // dialog's cancelable flag.
        LoadingDialog.showDialogForLoading(this, "第" + (index + 1) + "张图片上传中", false);
    }

    @Override
    public void onCanceUploadlDialog(int index) {
        LoadingDialog.cancelDialogForLoading();
    }


    /**
     * Copies the item into the form. Stock and sale price are turned into text by string
     * concatenation, and a missing purchase price leaves its field empty. Only promotion type 1
     * selects rb2 with its price; any other type selects rb1.
     */
    private void setData() {
        ImageLoaderUtils.display(this, ivLogo, item.getLogoUrl());
        etName.setText(item.getGoodsName());
        etGuige.setText(item.getSpec());
        etKuNumber.setText(""+item.getInventoryAmount());
        etJinPrice.setText(TextUtils.isEmpty(item.getPurchasePrice())?"":item.getPurchasePrice()+"");
        etPrice.setText(item.getPrice()+"");
        if(item.getPromotionType()==1){
            rb2.setChecked(true);
            etYouhuiPrice.setText(item.getPromotionPrice()+"");
        }else {
            rb1.setChecked(true);
        }

    }

    private void showDialogDel() {
        // Confirming sends a TopRequest with the item's goodsId and position 0, so item must be
        // non-null here. The dialog is cancelled whichever button is pressed.
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, "是否删除商品");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    TopRequest topRequest=new TopRequest();
                    topRequest.goodsId=item.getGoodsId();
                    mPresenter.getGoodsDelShelve(topRequest,0);
                }
                dialog.cancel();
            }
        });
    }

}
