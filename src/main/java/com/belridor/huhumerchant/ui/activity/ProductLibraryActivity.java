/*
 * Shows a product library with categories on the left and the chosen category's base goods on the
 * right. Goods can be added to the merchant's shelf one at a time through a dialog or in bulk
 * through checkboxes. initData requests the library categories for the merchant's business
 * category and the merchant's own categories, and the first library category's goods load when the
 * category list returns. Tapping a category or pulling to refresh requests page 0, and load-more
 * requests the stored pageIndex. onSuccessProductLib then appends or replaces according to the
 * inherited isNext flag. The title bar's right icon switches into a selection mode with checkboxes
 * and a batch-add button, and its 完成 text switches back.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.Product;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.model.entity.ProductLib;
import com.belridor.huhumerchant.model.request.AddProductLibBatchRequest;
import com.belridor.huhumerchant.model.request.AddProductLibRequest;
import com.belridor.huhumerchant.model.request.CategoreRequest;
import com.belridor.huhumerchant.model.request.GoodsListRequest;
import com.belridor.huhumerchant.presenter.ProductLibPresenter;
import com.belridor.huhumerchant.ui.adapter.LeftAdapter;
import com.belridor.huhumerchant.ui.adapter.ProductLibRightAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CommomAddProductLibDialog;
import com.belridor.huhumerchant.utils.NumberFormat;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IProductLibView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProductLibraryActivity extends BaseActivity<ProductLibPresenter> implements IProductLibView<ProductLib>, OnRefreshLoadMoreListener {

    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;
    @BindView(R.id.recyclerview_left)
    RecyclerView recyclerviewLeft;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private LeftAdapter leftAdapter;
    private ProductLibRightAdapter productLibRightAdapter;

    private List<ProductCategory> dataLeft = new ArrayList<>();
    private List<Product> dataProduct = new ArrayList<>();
    /**
     * Categories offered in the add dialog. onSuccessMerchantGoodsCategory replaces them, and if
     * the list is still empty when a dialog opens, it gets the current library category as its
     * only entry.
     */
    private List<ProductCategory> dataPupup = new ArrayList<>();
    /**
     * The library category shown on the right. It is set by a left-side tap, or to the first entry
     * when the categories arrive, and it is the dialog's preset category.
     */
    private ProductCategory category;
    private int categoryId;
    /**
     * Row position of the goods opened in the add dialog; onSuccessAddBasegoods reads it back to
     * mark that row as added.
     */
    private int posAdd;


    @Override
    public void initView() {
        initTitle();

        leftAdapter = new LeftAdapter(dataLeft);
        recyclerviewLeft.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewLeft.setAdapter(leftAdapter);
        leftAdapter.setClickCallBack(new LeftAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int position, ProductCategory category) {
                //清空右侧列表
                if(dataProduct!=null){
                    dataProduct.clear();
                    productLibRightAdapter.setDatas(dataProduct);
                }

                // If select-all was checked, unchecking it also runs the checkbox listener below,
                // which clears the row checks through the adapter.
                cbAll.setChecked(false);
                ProductLibraryActivity.this.category=category;
                categoryId = ProductLibraryActivity.this.category.getCategoryId();
                refresh();
            }
        });

        productLibRightAdapter = new ProductLibRightAdapter(this, dataProduct);
        recyclerviewRight.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewRight.setAdapter(productLibRightAdapter);
        productLibRightAdapter.setClickCallBack(new ProductLibRightAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int pos, Product entity) {
                posAdd = pos;
                showAddProductDialog(entity);
            }
        });

        // 全选
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                productLibRightAdapter.setCheckboxAll(isChecked);
            }
        });

        refreshlayout.setOnRefreshLoadMoreListener(this);
        setRefreshLayout(refreshlayout);


    }

    /**
     * 标题
     */
    private void initTitle() {
        // Normal mode: the title shows the right icon, and tapping it switches to the 完成 title and
        // shows the selection controls.
        ntb.setBackGroundWhite();
        ntb.setTitleText("商品库");
        ntb.setRightImagSrc2(R.mipmap.ic_title_product_lib_right);
        ntb.setRightTitleVisibility(false);
        ntb.setOnRightImagListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitle2();
                setShow(true);
            }
        });
    }

    /**
     * 标题2
     */
    private void initTitle2() {
        // Selection mode: both right icons are hidden, and the 完成 text returns to normal mode and
        // hides the controls again.
        ntb.setBackGroundWhite();
        ntb.setRightImagVisibility(false);
        ntb.setRightImagVisibility2(false);
        ntb.setRightTitle("完成");
        ntb.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initTitle();
                setShow(false);
            }
        });
    }

    /**
     * true shows select-all, the batch-add button and the per-row checkboxes; false hides all
     * three.
     */
    private void setShow(boolean visible){
        if(visible){//选择商品
            cbAll.setVisibility(View.VISIBLE);
            tvAddProduct.setVisibility(View.VISIBLE);
            productLibRightAdapter.setShowCheckBox(true);
        }else{
            cbAll.setVisibility(View.GONE);
            tvAddProduct.setVisibility(View.GONE);
            productLibRightAdapter.setShowCheckBox(false);
        }
    }

    /**
     * 添加商品弹窗
     */
    private void showAddProductDialog(final Product product){
        // The purchase price and retail price are prefilled from the product, and the retail price
        // is turned into text by concatenation.
        final CommomAddProductLibDialog dialog = new CommomAddProductLibDialog(this, R.style.dialog);
        dialog.setTitle("加入货架");// 设置弹窗标题

        dialog.setJinPriceStr(product.getPurchasePrice());// 设置进价
        dialog.setPriceStr(product.getPrice()+"");// 设置零售价

        // 没有可选分类时用当前分类
        if(dataPupup==null || dataPupup.isEmpty()){
            if(dataPupup==null){
                dataPupup = new ArrayList<>();
            }
            dataPupup.add(category);
        }

        dialog.setCategory(category);
        dialog.setDatas(dataPupup);

        dialog.show();

        dialog.setListener(new CommomAddProductLibDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog closedDialog, boolean confirm, EditText et_jin_price, EditText et_price, EditText et_stock, ProductCategory category) {
                if (confirm) {
                    String jinPrice = et_jin_price.getText().toString();
                    String price = et_price.getText().toString();
                    String stock = et_stock.getText().toString();

                    // The purchase price only has to be non-empty. The price must parse as a float
                    // above 0, and the stock must parse as an int above 0. For example, a stock of
                    // "0" or one past the int range, or a price of "0.0" or ".", is rejected.
                    if (TextUtils.isEmpty(jinPrice)) {
                        UIUtils.showToast("进价不能为空");
                        return;
                    } else if (TextUtils.isEmpty(price) || NumberFormat.StringToFloat(price) <=0 ) {
                        UIUtils.showToast("售价不能为空");

                        return;
                    } else if (TextUtils.isEmpty(stock) || NumberFormat.StringToInt(stock)<=0) {
                        UIUtils.showToast("数量不能为空");
                        return;
                    }

                    // The entered text is sent as strings; the parsed numbers are used only for
                    // the checks above.
                    AddProductLibRequest request = new AddProductLibRequest();

                    request.basegoodsId=product.getBasegoodsId();
                    // This category is the listener's parameter, the one picked in the dialog, and
                    // it hides the field, so the request uses the dialog's choice and not the
                    // left-side category.
                    request.goodsCategory=category.getCategoryId();
                    request.purchasePrice=jinPrice;
                    request.price=price;
                    request.inventoryAmount=stock;

                    mPresenter.getAddBasegoods(request);
                    // The dialog closes once the request has been handed to the presenter; success
                    // is handled in onSuccessAddBasegoods.
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Library categories depend on the merchant's business category and are skipped when no
        // merchant info is stored; the merchant's own categories are requested in either case.
        MerchantInfo merchantInfo = MyApp.getApp().getMerchantInfo();
        if(merchantInfo!=null){
            CategoreRequest categoreRequest= new CategoreRequest();
            categoreRequest.businessId=merchantInfo.getBusinessCategory();
            mPresenter.getBasegoodsCategory(categoreRequest);
        }

        mPresenter.getMerchantGoodsCategory();

    }

    @Override
    protected ProductLibPresenter createPresenter() {
        return new ProductLibPresenter(this);
    }

    /**
     * Collects the base goods ids of all checked rows; if none are checked, only a toast is shown
     * and nothing is sent.
     */
    @OnClick(R.id.tv_add_product)
    public void onViewClicked() {
        // 批量添加
        AddProductLibBatchRequest bean = new AddProductLibBatchRequest();
        for(int i=0;i<dataProduct.size();i++){
            if(dataProduct.get(i).isCheckbox()){
                bean.basegoodsIdList.add(dataProduct.get(i).getBasegoodsId());
            }
        }
        if(bean.basegoodsIdList.isEmpty()){
            UIUtils.showToast("请选择商品");
            return;
        }
        mPresenter.getBatchAddBasegoods(bean);
    }

    @Override
    public void onLoadDialog() {
        LoadingDialog.showDialogForLoading(this);

    }

    @Override
    public void onError() {

    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();

    }


    @Override
    public void onSuccess(Object object) {


    }

    /**
     * 左侧分类列表返回
     */
    @Override
    public void onSuccessCategory(ProductLib productLib) {
        // Replaces the left list and selects its first category, whose goods are requested with
        // orderType 0; an empty list leaves the right side as it is.
        dataLeft = productLib.getCategoryList();
        leftAdapter.setDatas(dataLeft);
        // 获取第一个分类Id
        if(!dataLeft.isEmpty()){
            GoodsListRequest requestBody = new GoodsListRequest();
            category=dataLeft.get(0);
            categoryId = category.getCategoryId();
            requestBody.categoryId=categoryId;
            requestBody.orderType=0;
            mPresenter.getGoodsLibraryList(requestBody);
        }
    }

    /**
     * 弹窗分类
     * @param categoryList
     */
    @Override
    public void onSuccessMerchantGoodsCategory(List<ProductCategory> categoryList) {
        // Replaces the dialog categories, including any fallback entry added by
        // showAddProductDialog.
        this.dataPupup = categoryList;
    }

    /**
     * 右侧商品列表返回
     */
    @Override
    public void onSuccessProductLib(ProductLib productLib) {


        // Example: totalCount 30 and a first page of 20 leave load-more on with pageIndex 1; after
        // the appended page the list holds 30 and load-more turns off.
        if (isNext) {
            dataProduct.addAll(productLib.getBasegoodsList());
        } else {
            dataProduct = productLib.getBasegoodsList();
        }
        productLibRightAdapter.setDatas(dataProduct);

        finishRefresh();

        if (dataProduct.size() < productLib.getTotalCount()) {
            refreshlayout.setEnableLoadMore(true);
            pageIndex++;
        } else {
            refreshlayout.setEnableLoadMore(false);
        }

        // An empty page turns load-more off even when fewer than totalCount goods are shown.
        if(productLib.getBasegoodsList().isEmpty()){
            refreshlayout.setEnableLoadMore(false);
        }
    }

    private void finishRefresh() {
        // Both finishing calls are made because this handler receives both refresh and load-more
        // results.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
    }

    /**
     * 单个添加成功
     * @param productLib
     */
    @Override
    public void onSuccessAddBasegoods(ProductLib productLib) {

        UIUtils.showToast("添加成功");
        // Marks only the row that was stored in posAdd when its dialog opened.
        productLibRightAdapter.setAddJoin(posAdd);
    }

    /**
     * 批量添加成功
     * @param productLib
     */
    @Override
    public void onSuccessBatchAddBasegoods(ProductLib productLib) {
        UIUtils.showToast("添加成功");
        // Every row that is still checked is marked as joined, then the screen goes back to normal
        // mode with the checkboxes hidden.
        for(int i=0;i<dataProduct.size();i++){
            if(dataProduct.get(i).isCheckbox()){
                dataProduct.get(i).setIsJoin(1);
            }
        }
        productLibRightAdapter.notifyDataSetChanged();
        initTitle();
        setShow(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refresh();
    }

    private void refresh() {
        // Asks for page 0 of the current category with orderType 0; isNext false makes
        // onSuccessProductLib replace the list.
        isNext = false;
        pageIndex = 0;
        GoodsListRequest requestBody = new GoodsListRequest();
        requestBody.categoryId=categoryId;
        requestBody.orderType=0;
        requestBody.pageIndex=pageIndex;

        mPresenter.getGoodsLibraryList(requestBody);
    }

    // pageIndex already points to the next page after the previous result
    private void loadMore() {
        // isNext true makes onSuccessProductLib append this page to dataProduct.
        isNext = true;
        GoodsListRequest requestBody = new GoodsListRequest();
        requestBody.categoryId=categoryId;
        requestBody.orderType=0;
        requestBody.pageIndex=pageIndex;
        mPresenter.getGoodsLibraryList(requestBody);
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_product_library;
    }
}
