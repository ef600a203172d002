/*
 * Edits one product, either as a new product, an existing one or only its promotion. initView
 * reads the item, mode and category list from the intent and fills the form. The confirm tap
 * either sends a promotion request or checks the form and builds productAdd. Device pictures are
 * then uploaded one at a time, with each onUpload callback starting the next, before saveGoods
 * adds or modifies. setModifyGoods must therefore run before any onUpload, since both share
 * productAdd, picList, storageList and indexUpload.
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

import com.belridor.fsdlibrary.statusbar.Eyes;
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
import com.belridor.huhumerchant.model.request.PromotionRequest;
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

public class ProductSettingActivity extends BaseActivity<GoogsSettingPresenter> implements RadioGroup.OnCheckedChangeListener, IProductSettingView {

    /**
     * Mode values for the "type" extra. Only promotion is compared in this class; whether a
     * product is added or modified depends on whether an item was passed.
     */
    public static int add = 1;
    public static int edit = 2;
    public static int promotion = 3;
    //设置类型
    public int typeSet = 0;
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
    @BindView(R.id.rb_3)
    RadioButton rb3;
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

    /**
     * 商品信息
     */
    GoodsInfo item;
    /**
     * 商品分类
     */
    private ProductCategory itemCategory;
    /**
     * 商品分类列表
     */
    List<ProductCategory> categoryList;
    /**
     * 选择图片
     */
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Pictures sent with the product: entries that are not device paths plus uploaded file names.
     * setModifyGoods rebuilds it on each save.
     */
    private ArrayList<Pictures> picList = new ArrayList<>();
    /**
     * 删除商品
     */
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Kept as fields because an upload chain ends in onUpload, which still has to fill in the
     * pictures and call saveGoods.
     */
    ProductAddRequest productAddRequest;
    ProductAdd productAdd;
    /**
     * Device file paths waiting to be uploaded, in pathList order.
     */
    List<String> storageList;

    /**
     * Index in storageList of the upload in progress; setModifyGoods resets it to 0 before each
     * chain.
     */
    int indexUpload = 0;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_product_setting;
    }

    @Override
    public void initView() {
        ntb.setTitleText("商品设置");
        // A null item means a new product is being added, which also hides deletion and forces a
        // category choice.
        item = (GoodsInfo) getIntent().getSerializableExtra("item");
        typeSet = getIntent().getIntExtra("type", 0);
        // May be null; setData only looks up the category when the list is present and non-empty.
        categoryList = (ArrayList<ProductCategory>) getIntent().getSerializableExtra("categoryList");
        Eyes.translucentStatusBar(this, true);
        // Promotion mode makes the base fields read-only, and onViewClicked also ignores the
        // picture and category taps.
        if (typeSet == promotion) {
            etName.setFocusable(false);
            etGuige.setFocusable(false);
            etKuNumber.setFocusable(false);
            etJinPrice.setFocusable(false);
            etPrice.setFocusable(false);
        }
        if (item != null) {
            setData();//修改商品
            if (item != null) {
                // pathList starts with the item's original picture paths. SelectPicActivity then
                // opens with them, and setModifyGoods reuses them without uploading unless they
                // are file paths on the device.
                pathList.clear();
                for (Pictures pictures : item.getPicList()) {
                    pathList.add(pictures.getOriginal());
                }
            }
        }
        // Registered after setData, so the radio check made there does not fire onCheckedChanged;
        // setData shows the promotion-price row itself.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected GoogsSettingPresenter createPresenter() {
        return new GoogsSettingPresenter(this);
    }

    @OnClick({R.id.iv_logo, R.id.tv_modify, R.id.tv_ok, R.id.tv_type, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                // In promotion mode the pictures cannot be changed.
                if (typeSet == promotion) return;
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("result_data", pathList);
                // The picker opens with the current paths; a result replaces pathList in
                // onActivityResult.
                startActivityForResult(SelectPicActivity.class, bundle, 101);
                break;
            case R.id.tv_type://选择商品分类
                if (typeSet == promotion) return;
                // Answered under request 1000 with result code 101, carrying the chosen category
                // as "item".
                startActivityForResult(ShopTypeMerchantActivity.class, 1000);
                break;
            case R.id.tv_ok://设置商品
                if (typeSet == promotion) {
                    setPromotion();
                } else {
                    setModifyGoods();
                }
                break;
            case R.id.tv_delete://删除商品
                // Only an existing product can be deleted.
                if (item == null) return;
                showDialogDel();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // "No promotion" hides the promotion-price row, and both promotion types show it.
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
            case 1000:
                // Any other result code leaves the chosen category unchanged.
                if (resultCode == 101) {
                    itemCategory = (ProductCategory) data.getSerializableExtra("item");
                    tvType.setText(itemCategory.getCategoryName());
                }
                break;
            case 101:
                if (resultCode == SelectPicActivity.RESULT_CODE_IMAGE) {
                    // The returned list replaces pathList, so a list emptied in the picker clears
                    // all pictures and shows the default image.
                    pathList = data.getStringArrayListExtra("result_data");
                    if (pathList != null && !pathList.isEmpty()) {
                        ImageLoaderUtils.display(this, ivLogo, pathList.get(0));
                    } else {
                        ivLogo.setImageResource(R.mipmap.ic_set_photo);//设置默认
                    }
                }
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGoodsCategory(List<ProductCategory> itemList) {

    }

    @Override
    public void onDelShelve(int position) {
        UIUtils.showToast("商品删除成功");
        this.finish();
    }

    @Override
    public void onModifyGoods() {
        UIUtils.showToast("商品设置成功");
        this.finish();
    }

    @Override
    public void onPromotionGoods() {
        UIUtils.showToast("商品设置成功");
        this.finish();
    }

    @Override
    public void onAddGoods() {
        UIUtils.showToast("添加商品成功");
    }

    @Override
    public void onUpload(BaseResponse<Upload> response) {
        // A response without data adds no picture but still advances the counter, so the save
        // still happens with fewer pictures.
        if (response.data != null) {
            picList.add(new Pictures(response.data.fileName, response.data.fileName));
        }
        indexUpload++;
        // Uploads run in sequence. With three device paths, responses move indexUpload to 1 and 2
        // and start the next upload; the third response makes it 3, equal to the size, and
        // triggers the save.
        if (indexUpload < storageList.size()) {
            mPresenter.upload(storageList.get(indexUpload), indexUpload);
        }
        if (indexUpload == storageList.size()) {
            productAdd.picList = picList;
            // picList already holds the non-local paths added in setModifyGoods, and uploaded
            // names are appended after them. So the logo is the first non-local picture if there
            // is one, otherwise the first uploaded one; with no picture there is no logo.
            if (!picList.isEmpty()) {
                productAdd.logoUrl = picList.get(0).getOriginal();
            }
            saveGoods();
        }

    }

    @Override
    public void onLoadUploadDialog(int index) {
        // index counts from 0, so the first upload shows as picture 1.
        LoadingDialog.showDialogForLoading(this, "第" + (index + 1) + "张图片上传中", false);
    }

    @Override
    public void onCanceUploadlDialog(int index) {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void onLoadDialog() {

    }

    @Override
    public void onCancelDialog() {

    }

    private void setData() {
        ImageLoaderUtils.display(this, ivLogo, item.getLogoUrl());
        etName.setText(item.getGoodsName());
        etGuige.setText(item.getSpec());
        etKuNumber.setText(item.getInventoryAmount() + "");
        etJinPrice.setText(item.getPurchasePrice() + "");
        etPrice.setText(item.getPrice() + "");
        if (categoryList != null && !categoryList.isEmpty()) {
            for (ProductCategory category : categoryList) {
                // If several categories match, the last one wins. If none match, "全部" is shown and
                // itemCategory stays null, so setModifyGoods falls back to the item's own
                // category.
                if (item.getGoodsCategory() == category.getCategoryId()) itemCategory = category;
            }
            if (itemCategory == null) {
                tvType.setText("全部");
            } else {
                tvType.setText(itemCategory.getCategoryName());
            }
        }
        // Promotion type 1 maps to rb_2, 2 to rb_3 and anything else to rb_1, the same mapping the
        // two save methods use.
        if (item.getPromotionType() == 1) {
            rb2.setChecked(true);
            etYouhuiPrice.setText(item.getPromotionPrice() + "");
            lyYouhuiPrice.setVisibility(View.VISIBLE);
        } else if (item.getPromotionType() == 2) {
            rb3.setChecked(true);
            etYouhuiPrice.setText(item.getPromotionPrice() + "");
            lyYouhuiPrice.setVisibility(View.VISIBLE);
        } else {
            rb1.setChecked(true);
        }
    }

    /**
     * 商品设置
     */
    private void setPromotion() {
        /**
         * 优惠价格
         */
        String promotionPrice = etYouhuiPrice.getText().toString();
        // The promotion type follows the checked button, and rb_1 sends no amount. Here an entered
        // price is only checked for emptiness, not for being above zero.
        PromotionRequest request = new PromotionRequest();
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
            request.promotionType = 0;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_2) {
            request.promotionType = 1;
            request.promotionAmout = promotionPrice;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_3) {
            request.promotionType = 2;
            request.promotionAmout = promotionPrice;
        }
        if (TextUtils.isEmpty(promotionPrice) && radioGroup.getCheckedRadioButtonId() == R.id.rb_2) {
            UIUtils.showToast("请输入优惠价格");
            return;
        }
        if (TextUtils.isEmpty(promotionPrice) && radioGroup.getCheckedRadioButtonId() == R.id.rb_3) {
            UIUtils.showToast("请输入优惠价格");
            return;
        }
        // The request is sent only for an existing product.
        if (item != null) {
            request.goodsId = item.getGoodsId();
            mPresenter.getGoodstPromotion(request);
        }
    }

    /**
     * 修改商品
     */
    private void setModifyGoods() {
        String name = etName.getText().toString();
        String spec = etGuige.getText().toString();
        String inventory = etKuNumber.getText().toString();
        String purchasePrice = etJinPrice.getText().toString();
        String price = etPrice.getText().toString();
        /**
         * 优惠价格
         */
        String promotionPrice = etYouhuiPrice.getText().toString();

        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入商品名称");
            return;
        }
        // A category is required only when adding; when modifying, the item's category is used if
        // none was chosen.
        if (itemCategory == null && item == null) {
            UIUtils.showToast("请选择商品分类");
            return;
        }
        if (TextUtils.isEmpty(spec)) {
            UIUtils.showToast("请输入商品规格");
            return;
        }
        // Inventory must count as an int above zero, and both prices as a float above zero. Empty,
        // unparseable and non-positive input give the same toast.
        if (TextUtils.isEmpty(inventory)) {
            UIUtils.showToast("请输入商品库存");
            return;
        } else if (NumberFormat.StringToInt(inventory) <= 0) {
            UIUtils.showToast("请输入商品库存");
            return;
        }
        if (TextUtils.isEmpty(purchasePrice)) {
            UIUtils.showToast("请输入商品进价");
            return;
        } else if (NumberFormat.StringToFloat(purchasePrice) <= 0) {
            UIUtils.showToast("请输入商品进价");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            UIUtils.showToast("请输入商品售价");
            return;
        } else if (NumberFormat.StringToFloat(price) <= 0) {
            UIUtils.showToast("请输入商品售价");
            return;
        }
        // Inventory and prices are sent as the strings that were typed, after the numeric checks
        // above.
        productAddRequest = new ProductAddRequest();
        productAdd = new ProductAdd();
        // Without an item this adds a new product, so there is no goodsId to send.
        if (item != null) productAdd.goodsId = item.getGoodsId();
        productAdd.goodsName = name;
        if (itemCategory == null) {
            productAdd.goodsCategory = item.getGoodsCategory();
        } else {
            productAdd.goodsCategory = itemCategory.getCategoryId();
        }
        productAdd.goodsSpec = spec;
        productAdd.inventoryAmount = inventory;
        productAdd.purchasePrice = purchasePrice;
        productAdd.price = price;

        productAddRequest.goodsInfo = productAdd;
        // The promotion fields are filled before they are validated. This is harmless, because a
        // failed check returns and the next tap builds new objects.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_1) {
            productAdd.promotionType = 0;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_2) {
            productAdd.promotionType = 1;
            productAdd.promotionPrice = promotionPrice;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_3) {
            productAdd.promotionType = 2;
            productAdd.promotionPrice = promotionPrice;
        }
        // Both promotion types need a price that parses above zero; with rb_1 the field is
        // ignored.
        if (TextUtils.isEmpty(promotionPrice) && radioGroup.getCheckedRadioButtonId() == R.id.rb_2) {
            UIUtils.showToast("请输入优惠价格");
            return;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_2 && NumberFormat.StringToFloat(promotionPrice) <= 0) {
            UIUtils.showToast("请输入优惠价格");
            return;
        }
        if (TextUtils.isEmpty(promotionPrice) && radioGroup.getCheckedRadioButtonId() == R.id.rb_3) {
            UIUtils.showToast("请输入优惠价格");
            return;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_3 && NumberFormat.StringToFloat(promotionPrice) <= 0) {
            UIUtils.showToast("请输入优惠价格");
            return;
        }

        // Pictures are split into device paths to upload and other paths that are kept as they
        // are.
        if (pathList != null && !pathList.isEmpty()) {
            picList.clear();
            indexUpload = 0;
            storageList = new ArrayList<>();
            for (int i = 0; i < pathList.size(); i++) {
                String path = pathList.get(i);
                // File paths on the device (picked or compressed pictures) are uploaded
                // first. Any other path goes straight into picList, with the same value for both
                // fields.
                if (path.startsWith("/")) {
                    storageList.add(path);
                } else {
                    picList.add(new Pictures(path, path));
                }
            }
            if (storageList != null && !storageList.isEmpty()) {
                // Starts the chain at index 0; onUpload starts each later upload and finally
                // saves.
                mPresenter.upload(storageList.get(indexUpload), indexUpload);
            } else {
                if (pathList != null && !pathList.isEmpty()) {
                    // With nothing to upload, the first path is also the first entry of picList,
                    // so the logo matches the order the upload branch uses.
                    productAdd.logoUrl = pathList.get(0);
                }
                productAdd.picList = picList;
                saveGoods();
            }
        } else {
            // With no pictures, neither logoUrl nor picList is set on productAdd.
            saveGoods();
        }
    }

    /** Sends the form: it adds a new product when the screen has no item, else it modifies the item. */
    private void saveGoods() {
        if (item == null) mPresenter.getGoodstAdd(productAddRequest);
        else mPresenter.getGoodsModify(productAddRequest);
    }

    /**
     * 删除上架弹框
     */
    private void showDialogDel() {
        // Only a confirm sends the delete; both buttons close the dialog.
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, "是否删除商品");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("确定");
        dialog.show();
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    TopRequest request = new TopRequest();
                    request.goodsId = item.getGoodsId();
                    // onDelShelve does not use the position it receives, so 0 has no effect here.
                    mPresenter.getGoodsDelShelve(request, 0);
                }
                dialog.cancel();
            }
        });
    }
}
