/*
 * Copies the title bar, balance text, list, refresh layout and tv_ok into MyPopularActivity's
 * fields. Debounced taps on tv_ok go to its no-argument onViewClicked. unbind nulls those fields,
 * removes the listener and clears target, and throws if called a second time.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

public class MyPopularActivity_ViewBinding<T extends MyPopularActivity> implements Unbinder {
  protected T target;

  /**
   * Holds tv_ok so unbind can remove its listener.
   */
  private View view2131231179;

  @UiThread
  public MyPopularActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The refresh layout is checked against SmartRefreshLayout, the class the activity's field
    // declares.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the tapped view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvAccountMoney = null;
    target.recyclerview = null;
    target.refreshlayout = null;
    target.tvOk = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
