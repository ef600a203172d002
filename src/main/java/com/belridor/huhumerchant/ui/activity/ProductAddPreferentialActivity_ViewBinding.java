/*
 * Connects ProductAddPreferentialActivity's annotated view fields to the views of its layout and
 * sends clicks on the two filter bars to onViewClicked. The constructor does every lookup at once
 * and unbind reverses each one, so the target's view fields are set only between the two calls.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

public class ProductAddPreferentialActivity_ViewBinding<T extends ProductAddPreferentialActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their click listeners.
   */
  private View lyAllTypeView;

  private View lySortView;

  @UiThread
  public ProductAddPreferentialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // renamed id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ly_all_type, "field 'lyAllType' and method 'onViewClicked'");
    target.lyAllType = Utils.castView(view, R.id.ly_all_type, "field 'lyAllType'", LinearLayout.class);
    lyAllTypeView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap calls onViewClicked only once.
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
    target.tvAllType = Utils.findRequiredViewAsType(source, R.id.tv_all_type, "field 'tvAllType'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyAllType = null;
    target.lySort = null;
    target.tvAllType = null;
    target.tvSort = null;
    target.viewLine = null;
    target.recyclerview = null;
    target.refreshlayout = null;
    target.ntb = null;

    // The listeners are removed so these views no longer call into an unbound activity.
    lyAllTypeView.setOnClickListener(null);
    lyAllTypeView = null;
    lySortView.setOnClickListener(null);
    lySortView = null;

    this.target = null;
  }
}
