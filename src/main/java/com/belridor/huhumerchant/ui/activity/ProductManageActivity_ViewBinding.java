/*
 * Attaches the goods-management screen's views to the activity's fields by id and routes taps on
 * its three filter tabs to the activity's onViewClicked(View); unbind() reverses this. Each lookup
 * throws if the id is missing or the view has the wrong type. The three clickable views are also
 * kept in their own fields so their listeners can be removed. unbind() may run only once; a second
 * call finds target null and throws IllegalStateException.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商品管理
 */

public class ProductManageActivity_ViewBinding<T extends ProductManageActivity> implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind() runs, and a null value marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * These references outlive the nulled fields on target, so unbind() can still detach each
   * listener.
   */
  private View lyAllTypeView;
  private View lyAllShopView;
  private View lySortView;

  @UiThread
  public ProductManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tv_all_type, "field 'tvAllType'", TextView.class);
    target.tvAllShop = Utils.findRequiredViewAsType(source, R.id.tv_all_shop, "field 'tvAllShop'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'",
        EmptyRecyclerView.class);
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'",
        NormalTitleBar.class);
    View view;
    // Found as a plain View first so the same object can be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ly_all_type, "field 'lyAllType' and method 'onViewClicked'");
    target.lyAllType = Utils.castView(view, R.id.ly_all_type, "field 'lyAllType'", LinearLayout.class);
    lyAllTypeView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so one burst of taps opens a popup only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because onViewClicked picks the tab by the view's id; all
        // three listeners share that single method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_all_shop, "field 'lyAllShop' and method 'onViewClicked'");
    target.lyAllShop = Utils.castView(view, R.id.ly_all_shop, "field 'lyAllShop'", LinearLayout.class);
    lyAllShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_sort, "field 'lySort' and method 'onViewClicked'");
    target.lySort = Utils.castView(view, R.id.ly_sort, "field 'lySort'", LinearLayout.class);
    lySortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.empView = Utils.findRequiredViewAsType(source, R.id.empView, "field 'empView'", EmpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind() after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllType = null;
    target.tvAllShop = null;
    target.tvSort = null;
    target.viewLine = null;
    target.recyclerview = null;
    target.ntb = null;
    target.lyAllType = null;
    target.lyAllShop = null;
    target.lySort = null;
    target.refreshlayout = null;
    target.empView = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    lyAllTypeView.setOnClickListener(null);
    lyAllTypeView = null;
    lyAllShopView.setOnClickListener(null);
    lyAllShopView = null;
    lySortView.setOnClickListener(null);
    lySortView = null;

    this.target = null;
  }
}
