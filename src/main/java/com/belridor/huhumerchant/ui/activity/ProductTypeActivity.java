/*
 * Shows the merchant's product categories in a list and lets the user add, rename and delete them.
 * Each action goes through a dialog that builds a CategoreRequest and passes it to
 * ProductTypePresenter with an int type code. initData asks for the list, and every presenter
 * result arrives in onSuccess, which swaps the adapter's data whichever type code produced it. The
 * title bar's right text switches between a normal mode, where the add button shows and the
 * adapter's show flag is true, and an edit mode where both are off. Each switch re-registers the
 * right-text listener, so the next tap goes the other way.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.model.request.CategoreRequest;
import com.belridor.huhumerchant.presenter.ProductTypePresenter;
import com.belridor.huhumerchant.ui.adapter.ProductTypeManageAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.ui.view.CommomEditDialog;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IProductTypeView;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeActivity extends BaseActivity<ProductTypePresenter> implements IProductTypeView<List<ProductCategory>> {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    ProductTypeManageAdapter adapter;

    /**
     * Starts empty and is handed to the adapter in initView. onSuccess later points this field at
     * the presenter's list, so this first instance is only used until the first result arrives.
     */
    List<ProductCategory> data = new ArrayList<>();
    /**
     * Type codes sent with each presenter call: list for the first load, and add, modify and del
     * for the dialog actions. onSuccess and onError do not read them here.
     */
    int list = 1;
    int add = 2;
    int modify = 3;
    int del = 4;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_product_type;
    }

    @Override
    public void initView() {
        // The adapter must exist before initTitle runs, because setShow calls adapter.setShow.
        adapter = new ProductTypeManageAdapter(data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        initTitle();
        // Rename opens an edit dialog filled with the current name. On confirm, an empty field
        // only shows a toast and leaves the dialog open. Otherwise the request carries the item's
        // id and the new name.
        adapter.setClickChangeCallBack(new ProductTypeManageAdapter.ItemClickChangeCallBack() {
            @Override
            public void onItemClick(ProductCategory item, int position) {
                CommomEditDialog commomDialog = new CommomEditDialog(ProductTypeActivity.this, R.style.dialog, new CommomEditDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, EditText editText) {
                        if (confirm) {
                            // TextUtils.isEmpty treats only a zero-length string as empty, so a
                            // name made of spaces passes and is sent.
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                UIUtils.showToast("请输入商品类别");
                            } else {
                                CategoreRequest categoreRequest = new CategoreRequest();
                                categoreRequest.categoryId = item.getCategoryId();
                                categoreRequest.categoryName = editText.getText().toString();
                                mPresenter.getModifyMerchantGoodsCategory(categoreRequest, modify);
                                dialog.dismiss();
                            }

                        }
                    }
                });
                commomDialog.setTitle("更改名称").setName("分类名称：").setNegativeButton("取消")
                        .setPositiveButton("确定").setInputName(item.getCategoryName()).show();
            }
        });
        // Delete asks for confirmation, then sends a request with only the category id set.
        adapter.setClickDelCallBack(new ProductTypeManageAdapter.ItemClickDelCallBack() {
            @Override
            public void onItemClick(ProductCategory item, int position) {
                final CommomDialog dialog = new CommomDialog(ProductTypeActivity.this, R.style.dialog, "分类下全部商品将被删除");
                dialog.setTitle("确定删除该分类");
                dialog.setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            CategoreRequest categoreRequest = new CategoreRequest();
                            categoreRequest.categoryId = item.getCategoryId();
                            mPresenter.getRemoveMerchantGoodsCategory(categoreRequest, del);
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The request is sent with no fields set and is tagged with the list code.
        CategoreRequest categoreRequest = new CategoreRequest();
        mPresenter.getMerchantGoodsCategory(categoreRequest, list);
    }

    /**
     * Normal mode: the right text switches to edit mode on tap, and the hint stays hidden in both
     * modes.
     */
    private void initTitle() {
        ntb.setBackGroundWhite();
        ntb.setTitleText("商品分类");
        ntb.setRightTitle("编辑");
        tv_hint.setVisibility(View.GONE);
        tvOk.setVisibility(View.VISIBLE);
        setShow(true);
        // setOnRightTextListener is called again on every mode change and replaces the previous
        // listener; that is how one right text alternates between the two modes.
        ntb.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitle2();
                setShow(false);
            }
        });
    }

    /**
     * Edit mode hides the add button and sets the right text for finishing. Its tap handler
     * returns to normal mode.
     */
    private void initTitle2() {
        ntb.setBackGroundWhite();
        ntb.setRightTitle("完成");
        tv_hint.setVisibility(View.GONE);
        tvOk.setVisibility(View.GONE);
        ntb.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTitle();
                setShow(true);
            }
        });
    }

    /**
     * Keeps the add button's visibility and the adapter's show flag in step. The add button is
     * visible only when show is true.
     */
    private void setShow(boolean show) {
        if (show) {
            tvOk.setVisibility(View.VISIBLE);
            adapter.setShow(show);
        } else {
            tvOk.setVisibility(View.GONE);
            adapter.setShow(show);
        }
    }


    @Override
    protected ProductTypePresenter createPresenter() {
        return new ProductTypePresenter(this);
    }

    /**
     * Add uses the same empty check as rename, but the dialog starts blank and the request carries
     * only the name, with no category id.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                CommomEditDialog commomDialog = new CommomEditDialog(ProductTypeActivity.this, R.style.dialog, new CommomEditDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm, EditText editText) {
                        if (confirm) {
                            if (TextUtils.isEmpty(editText.getText().toString())) {
                                UIUtils.showToast("请输入商品类别");
                            } else {
                                CategoreRequest categoreRequest = new CategoreRequest();
                                categoreRequest.categoryName = editText.getText().toString();
                                mPresenter.getAddMerchantGoodsCategory(categoreRequest, add);
                                dialog.dismiss();
                            }

                        }
                    }
                });
                commomDialog.setTitle("添加分类").setName("分类名称：").setNegativeButton("取消")
                        .setPositiveButton("确定").show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void onCancelDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * Failures are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void onError(int type) {

    }

    @Override
    public void onSuccess(List<ProductCategory> model, int type) {
        // The list is replaced for every type code, including add, modify and del. After those
        // actions the screen shows whatever list the presenter returns.
        data = model;
        adapter.setDatas(data);
    }
}
