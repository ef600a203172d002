/*
 * Attaches the product-library screen's views to the activity's fields by id, routes taps on the
 * add-product text to the activity's onViewClicked(), and unbind() undoes all of it. The
 * constructor looks up each required view under source, and the lookup helpers throw if an id is
 * absent or the view has the wrong type. The clickable view is also kept in its own field so
 * unbind() can detach its listener. unbind() works once; after that target is null and a second
 * call throws IllegalStateException.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

/**
 * 商品库管理-----添加商品
 */

public class ProductLibraryActivity_ViewBinding<T extends ProductLibraryActivity> implements Unbinder {
  /**
   * The bound activity; it stays non-null until unbind() runs, and a null value marks the bindings
   * as already cleared.
   */
  protected T target;

  /**
   * Kept apart from target's field so unbind() can still reach the view to remove its listener
   * after that field is nulled.
   */
  private View tvAddProductView;

  @UiThread
  public ProductLibraryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'",
        NormalTitleBar.class);
    target.recyclerviewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerview_left, "field 'recyclerviewLeft'",
        RecyclerView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.recyclerviewRight = Utils.findRequiredViewAsType(source, R.id.recyclerview_right, "field 'recyclerviewRight'",
        RecyclerView.class);
    View view;
    // Found first as a plain View so the same object can be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tvAddProduct' and method 'onViewClicked'");
    target.tvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    tvAddProductView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, so one burst of
    // taps opens at most one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.recyclerviewLeft = null;
    target.cbAll = null;
    target.recyclerviewRight = null;
    target.tvAddProduct = null;
    target.refreshlayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;

    this.target = null;
  }
}
