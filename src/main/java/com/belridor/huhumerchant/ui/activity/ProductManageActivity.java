/*
 * Shows the merchant's goods as a paged list that can be filtered by category and sale status and
 * sorted, and offers per-item actions and several ways to add goods. Row taps become request
 * objects for the presenter, which then calls back methods such as onOpenShelve, onPutTop or
 * onDelShelve; these update the adapter row at the same position. refresh() and loadMore() read
 * the shared filter fields (categoryId, saleStatus, orderType) and the inherited paging fields
 * pageIndex and isNext. onSuccess reads those same paging fields to decide between replacing and
 * appending the list. Scan-to-add runs in order: permission request, capture screen,
 * onActivityResult, barcode lookup, then onScan or onScanErr.
 */
package com.belridor.huhumerchant.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.model.entity.GoodsInfo;
import com.belridor.huhumerchant.model.entity.GoodsList;
import com.belridor.huhumerchant.model.entity.ProductCategory;
import com.belridor.huhumerchant.model.request.GoodsListRequest;
import com.belridor.huhumerchant.model.request.OpenCloseRequest;
import com.belridor.huhumerchant.model.request.PutRecommendRequest;
import com.belridor.huhumerchant.model.request.ScanRequest;
import com.belridor.huhumerchant.model.request.TopRequest;
import com.belridor.huhumerchant.presenter.GoogsListPresenter;
import com.belridor.huhumerchant.ui.adapter.ProductManageAdapter;
import com.belridor.huhumerchant.ui.adapter.ProductTypePopAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CustomViewPopup;
import com.belridor.huhumerchant.ui.view.CustomViewProductSortPopup;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.belridor.huhumerchant.ui.view.OpenAddProductDialog;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IProductView;
import com.google.zxing.activity.CaptureActivity;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;
import com.recycleview.smartrefresh.layout.api.RefreshLayout;
import com.recycleview.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理
 */

public class ProductManageActivity extends BaseActivity<GoogsListPresenter> implements IProductView<GoodsList>, OnRefreshLoadMoreListener {


  //全部类型，全部商品
  CustomViewPopup customViewPopupType;
  /**
   * The three filter popups are created on the first tap of their tab and reused afterwards;
   * opening one dismisses the other two.
   */
  CustomViewPopup customViewPopupAll;

  @BindView(R.id.tv_all_type)
  TextView tvAllType;
  @BindView(R.id.tv_all_shop)
  TextView tvAllShop;
  @BindView(R.id.tv_sort)
  TextView tvSort;
  @BindView(R.id.view_line)
  View viewLine;
  @BindView(R.id.recyclerview)
  EmptyRecyclerView recyclerview;
  @BindView(R.id.ntb)
  NormalTitleBar ntb;
  @BindView(R.id.ly_all_type)
  LinearLayout lyAllType;
  @BindView(R.id.ly_all_shop)
  LinearLayout lyAllShop;
  @BindView(R.id.ly_sort)
  LinearLayout lySort;
  @BindView(R.id.refreshlayout)
  SmartRefreshLayout refreshlayout;
  @BindView(R.id.empView)
  EmpView empView;
  /**
   * Filled by onGoodsCategory: an "all" entry at index 0, then the server's categories. The
   * category popup's position indexes into this list, and the list is also passed to the edit
   * screen.
   */
  List<ProductCategory> categoryList = new ArrayList<>();
  /**
   * Fixed sale-status choices. Their list index is sent as saleStatus, so picking the third entry
   * (index 2) requests saleStatus 2.
   */
  private List<ProductCategory> dataProductAll = new ArrayList<>();
  CustomViewProductSortPopup customViewPopupSort;

  @Override
  public void initView() {
    
    title();
    LinearLayoutManager manager = new LinearLayoutManager(this);
    // The adapter starts on dataProduct, but onSuccess can replace that list, so it also pushes
    // the current list with setDatas.
    adapter = new ProductManageAdapter(dataProduct);
    recyclerview.setLayoutManager(manager);
    recyclerview.setAdapter(adapter);

    adapter.setClickCallBack(new ProductManageAdapter.ItemClickCallBack() {
      @Override
      public void onItemClick(View v, GoodsInfo item, int position) {
        switch (v.getId()) {
          case R.id.tv_shangjia:
            //切换上下架
            OpenCloseRequest openCloseRequest = new OpenCloseRequest();
            openCloseRequest.goodsId = item.getGoodsId();
            // Requests the opposite state: a current value of 1 sends 0, and any other value (such
            // as 0) sends 1. The same rule applies to the top and recommend toggles below. The
            // position travels with the request so the callback updates this same row.
            openCloseRequest.isSale = item.getIsSale() != 1 ? 1 : 0;
            mPresenter.getOpenCloseShelve(openCloseRequest, position);
            break;
          case R.id.tv_zhiding:
            //切换置顶
            TopRequest topRequest = new TopRequest();
            //商品Id
            topRequest.goodsId = item.getGoodsId();
            //isTop 是否置顶：1是，0否
            topRequest.isTop = item.getIsTop() != 1 ? 1 : 0;
            //置顶的接口
            mPresenter.getGoodsPutTop(topRequest, position);
            break;
          case R.id.tv_tuijian:
            PutRecommendRequest putRecommendRequest = new PutRecommendRequest();
            putRecommendRequest.goodsId = item.getGoodsId();
            putRecommendRequest.isRecommend = item.getIsRecommend() != 1 ? 1 : 0;//是否推荐：1是，0否
            //推荐商品的接口
            mPresenter.getPutRecommend(putRecommendRequest, position);
            break;
          case R.id.swipe_layout:
            //点击条目 进入编辑页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", item);
            bundle.putInt("type", ProductSettingActivity.edit);
            // The cast is needed because the field is declared as List; the ArrayList behind it is
            // Serializable.
            bundle.putSerializable("categoryList", (Serializable) categoryList);
            startActivity(ProductSettingActivity.class, bundle);
            break;
          case R.id.right_menu:
            //定义一个删除对象请求
            TopRequest deleteRequest = new TopRequest();
            //定义请求删除对象参数商品Id
            deleteRequest.goodsId = item.getGoodsId();
            //删除的接口
            mPresenter.getGoodsDelShelve(deleteRequest, position);
            break;
        }
      }
    });
    refreshlayout.setOnRefreshLoadMoreListener(this);
    // Hands the layout to the base class, whose finishRefresh() later stops its animations.
    setRefreshLayout(refreshlayout);

    empView.tvEmpOk.setText("去添加");
    empView.tvEmpOk.setVisibility(View.VISIBLE);
    empView.tvEmpName.setText("添加商品，可开店接单");
    empView.tvEmpOk.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //添加商品
        startActivity(ProductLibraryActivity.class);
      }
    });
    // Once the list has no goods, empView takes its place, with a button that opens the product
    // library.
    recyclerview.setEmptyView(empView);
  }

  private void title() {
    ntb.setTitleText("快店");
    ntb.setRightImagSrc2(R.mipmap.ic_title_add);

    ntb.setOnRightImagListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    ntb.setOnRightImagListener2(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //弹出添加方式
        OpenAddProductDialog openAddProductDialog = new OpenAddProductDialog(ProductManageActivity.this, R.style.dialog);
        openAddProductDialog.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            openAddProductDialog.dismiss();
            switch (v.getId()) {
              case R.id.tv_scan_add:
                //扫描添加
                requestPermission();
                break;
              case R.id.tv_product_add:
                //选择商品库
                startActivity(ProductLibraryActivity.class);
                break;
              case R.id.tv_this_add:
                //直接添加
                Bundle bundle = new Bundle();
                bundle.putInt("type", ProductSettingActivity.add);
                startActivity(ProductAddActivity.class, bundle);
                break;
            }

          }
        });
        openAddProductDialog.show();
      }
    });
  }

  /**
   * Every return to this screen reloads page 0 with the current filters, so goods added or edited
   * elsewhere appear. initData never loads goods itself, so this also gives the first load.
   */
  @Override
  protected void onResume() {
    super.onResume();
    refresh();
  }

  @Override
  public void initData() {
    super.initData();

    // Categories are fetched once; the result arrives in onGoodsCategory and feeds the category
    // popup.
    mPresenter.getMerchantGoodsCategory();


    // The popup uses the position of each entry, not the number passed with it; here the two
    // match, 0 to 3.
    dataProductAll.add(new ProductCategory("全部商品", 0));
    dataProductAll.add(new ProductCategory("上架商品", 1));
    dataProductAll.add(new ProductCategory("下架商品", 2));
    dataProductAll.add(new ProductCategory("优惠商品", 3));
  }

  @Override
  protected GoogsListPresenter createPresenter() {
    return new GoogsListPresenter(this);
  }

  @Override
  protected int getLayoutContentViewId() {
    return R.layout.activity_product_manage;
  }


  /**
   * Each tab marks itself selected and clears the other two, closes the other popups, and shows
   * its own popup under viewLine. It re-sets the item callback on every tap, replacing the
   * previous one.
   */
  @OnClick({R.id.ly_all_shop, R.id.ly_all_type, R.id.ly_sort})
  public void onViewClicked(View v) {

    switch (v.getId()) {
      case R.id.ly_all_type:
        lyAllType.setSelected(true);
        lyAllShop.setSelected(false);
        lySort.setSelected(false);
        if (customViewPopupAll != null) {
          customViewPopupAll.dismiss();
        }
        if (customViewPopupSort != null) {
          customViewPopupSort.dismiss();
        }
        if (customViewPopupType == null) {
          //实例化pop
          customViewPopupType = new CustomViewPopup(this, categoryList, true);
        }
        //弹出
        customViewPopupType.showAsDropDown(viewLine);
        customViewPopupType.getAdapter().setClickCallBack(new ProductTypePopAdapter.ItemClickCallBack() {
          @Override
          public void onItemClick(String title, int position) {
            // The position indexes categoryList, so position 0 picks the "all" entry added first
            // in onGoodsCategory.
            categoryId = categoryList.get(position).getCategoryId();
            tvAllType.setText(title);
            //商品列表
            refresh();
            //关闭弹窗
            customViewPopupType.dismiss();
            // The old items are cleared right away so they vanish while the new request runs.
            // onSuccess then replaces the list, because refresh() set isNext to false.
            dataProduct.clear();
            adapter.notifyDataSetChanged();
          }
        });
        break;
      case R.id.ly_all_shop:
        lyAllType.setSelected(false);
        lyAllShop.setSelected(true);
        lySort.setSelected(false);
        if (customViewPopupType != null) {
          customViewPopupType.dismiss();
        }
        if (customViewPopupSort != null) {
          customViewPopupSort.dismiss();
        }
        if (customViewPopupAll == null) {
          //实例化pop
          customViewPopupAll = new CustomViewPopup(this, dataProductAll);
        }
        //弹出
        customViewPopupAll.showAsDropDown(viewLine);
        customViewPopupAll.getAdapter().setClickCallBack(new ProductTypePopAdapter.ItemClickCallBack() {
          @Override
          public void onItemClick(String title, int position) {
            customViewPopupAll.dismiss();
            // The popup position becomes the sale status directly, matching the index order of
            // dataProductAll.
            saleStatus = position;
            tvAllShop.setText(title);
            //商品列表
            refresh();

            dataProduct.clear();
            adapter.notifyDataSetChanged();
          }
        });
        break;
      case R.id.ly_sort:
        lyAllType.setSelected(false);
        lyAllShop.setSelected(false);
        lySort.setSelected(true);
        if (customViewPopupType != null) {
          customViewPopupType.dismiss();
        }
        if (customViewPopupAll != null) {
          customViewPopupAll.dismiss();
        }
        if (customViewPopupSort == null) {
          //实例化pop
          customViewPopupSort = new CustomViewProductSortPopup(this);
        }
        //弹出
        customViewPopupSort.showAsDropDown(viewLine);
        customViewPopupSort.setClickCallBack(new CustomViewProductSortPopup.ItemClickCallBack() {
          @Override
          public void onItemClick(String title, int position) {
            // The sort popup's position is sent as orderType unchanged.
            orderType = position;
            tvSort.setText(title);
            //关闭弹窗
            customViewPopupSort.dismiss();
            //数据列表
            refresh();
            dataProduct.clear();
            adapter.notifyDataSetChanged();
          }
        });
        break;
    }
  }

  /**
   * The list currently shown: replaced on a refresh response and grown on a load-more response.
   */
  private List<GoodsInfo> dataProduct = new ArrayList<>();
  /**
   * The filter state sent with every goods request; all three start at 0 until a popup choice
   * changes them.
   */
  private int categoryId;
  private int orderType;
  private int saleStatus;

  @Override
  public void onLoadDialog() {
    LoadingDialog.showDialogForLoading(this);
  }

  @Override
  public void onCancelDialog() {
    LoadingDialog.cancelDialogForLoading();
  }

  //商品列表的成功
  @Override
  public void onSuccess(Object o) {
    // isNext was set by refresh() or loadMore() before the request. It decides whether this page
    // replaces the list or is appended to it.
    GoodsList bean = (GoodsList) o;
    List<GoodsInfo> result = bean.getGoodsList();
    if (isNext) {
      //下一页的数据列表
      dataProduct.addAll(result);
    } else {
      dataProduct = result;
    }

    adapter.setDatas(dataProduct);
    finishRefresh(refreshlayout);
    // Example: totalCount 25 with 10 goods per page. After page 0 the size is 10, which is below
    // 25, so load-more stays on and pageIndex moves to 1 for the next loadMore(). Once the size
    // reaches 25, load-more is turned off. pageIndex therefore always names the next page to ask
    // for.
    if (dataProduct.size() < bean.getTotalCount()) {
      refreshlayout.setEnableLoadMore(true);
      //还有更多数据时页码+1
      pageIndex++;
    } else {
      refreshlayout.setEnableLoadMore(false);
    }
    // An empty page also turns off load-more, even when totalCount says more goods remain.
    if (result.isEmpty()) {
      //禁用加载
      refreshlayout.setEnableLoadMore(false);
    }
  }

  @Override
  public void onError() {
    // Only the refresh or load-more animation is ended; the list keeps what it had.
    finishRefresh(refreshlayout);
  }

  ProductManageAdapter adapter;

  @Override
  public void onOffShelve(int isSale, int position) {
    UIUtils.showToast("下架成功");
    // The adapter changes only the row at position; no reload is made.
    adapter.setIsSale(isSale, position);
  }

  @Override
  public void onOpenShelve(int isSale, int position) {
    UIUtils.showToast("上架成功");
    adapter.setIsSale(isSale, position);
  }

  //删除的接口
  @Override
  public void onDelShelve(int position) {
    UIUtils.showToast("删除成功");
    //移除那条数据
    adapter.setDel(position);
  }

  /**
   * 置顶商品
   */
  @Override
  public void onPutTop(int isTop, int position) {
    // A value of 0 means the goods is no longer pinned; any other value means it was pinned.
    if (isTop == 0) {
      UIUtils.showToast("取消置顶成功");
    } else {
      UIUtils.showToast("已在身边端置顶");
    }

    adapter.setIsTop(isTop, position);
  }

  /**
   * 推荐商品
   */
  @Override
  public void onPutRecomment(int isRecommend, int position) {
    // A value of 0 means the recommendation was removed; any other value means it was set.
    if (isRecommend == 0) {
      UIUtils.showToast("取消推荐成功");
    } else {
      UIUtils.showToast("推荐成功");
    }

    adapter.setIsRecommend(isRecommend, position);
  }


  /**
   * 商品分类列表
   */
  @Override
  public void onGoodsCategory(List<ProductCategory> categoryList) {
    // The "all" entry goes first so that it sits at index 0, which the category popup relies on.
    // It has id 0, the same as the default categoryId.
    this.categoryList.add(new ProductCategory("全部分类", 0));
    this.categoryList.addAll(categoryList);

  }

  /**
   * 条码查询
   */
  @Override
  public void onScan(GoodsInfo bean) {
    // A barcode match opens the add screen in add mode, prefilled with the matched goods.
    Bundle bundle = new Bundle();
    bundle.putInt("type", ProductSettingActivity.add);
    bundle.putSerializable("item", bean);
    startActivity(ProductAddActivity.class, bundle);
  }

  @Override
  public void onScanErr() {
    startActivity(NoDataActivity.class);

  }


  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    loadMore();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    refresh();
  }

  //下拉刷新
  private void refresh() {

    // A refresh always asks for page 0 with replace semantics. Without merchant info no request is
    // made, and the list stays as it was.
    isNext = false;
    pageIndex = 0;
    if (MyApp.getApp().getMerchantInfo() != null) {
      GoodsListRequest goodsListRequest = new GoodsListRequest();
      goodsListRequest.merchantId = MyApp.getApp().getMerchantInfo().getMerchantId();
      goodsListRequest.categoryId = categoryId;//	当期分类
      goodsListRequest.pageIndex = pageIndex;
      goodsListRequest.orderType = orderType;
      goodsListRequest.saleStatus = saleStatus;

      mPresenter.getGoodsList(goodsListRequest);
    }
  }

  //上拉加载
  private void loadMore() {

    // Unlike refresh(), this keeps pageIndex as onSuccess last advanced it, so the next page is
    // requested.
    isNext = true;
    if (MyApp.getApp().getMerchantInfo() != null) {
      GoodsListRequest goodsListRequest = new GoodsListRequest();
      goodsListRequest.merchantId = MyApp.getApp().getMerchantInfo().getMerchantId();
      goodsListRequest.categoryId = categoryId;//	当期分类
      goodsListRequest.pageIndex = pageIndex;
      goodsListRequest.orderType = orderType;
      goodsListRequest.saleStatus = saleStatus;

      mPresenter.getGoodsList(goodsListRequest);
    }
  }

  /**
   * Lets onActivityResult tell the scanner's result apart from other results.
   */
  private static final int REQ_CODE = 0x0404;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQ_CODE) {
      // Without returned data there is no code to look up, so nothing is requested.
      if (data == null) {
        return;
      }
      //接收二维码扫描成功返回的数据
      String result = data.getStringExtra("qrcode_result");
      Bitmap bmp = data.getParcelableExtra("qrcode_bitmap");
      ScanRequest scanRequest = new ScanRequest();
      //定义扫描码
      scanRequest.code = result;
      //根据条码请求商品详情的接口
      mPresenter.getScanBaseGoods(scanRequest);
    }
  }

  private void requestPermission() {
    RxPermissions rxPermissions = new RxPermissions(this);
    // Both permissions are requested together, and the consumer gets one Boolean that is true only
    // if both were granted.
    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean aBoolean) throws Exception {
            if (aBoolean) {
              //扫码
              Intent intent = new Intent(getApplication(), CaptureActivity.class);
              // The scanner's result comes back through onActivityResult under REQ_CODE.
              startActivityForResult(intent, REQ_CODE);
            } else {
              UIUtils.showToast("你拒绝了权限申请有些功能不能使用");
            }
          }
        });

  }

}
