/*
 * Binds ReportFormActivity's seven annotated fields to layout views and wires the start time, end
 * time and search views to its onViewClicked, which tells them apart by view id. Each clickable
 * view is also stored in a private field so that unbind can remove its listener. unbind then nulls
 * every target field and those stored views, and throws if called a second time.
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

public class ReportFormActivity_ViewBinding<T extends ReportFormActivity> implements Unbinder {
  protected T target;

  /**
   * These three views hold the listeners set in the constructor. Clearing them in unbind lets each
   * listener, and the target it captures, be released.
   */
  private View tvStartTimeView;

  private View tvStartEndView;

  private View tvSearchView;

  @UiThread
  public ReportFormActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    View view;
    // findRequiredView returns the untyped view, which is needed for the listener and the stored
    // reference; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    // The listener captures target, which is why the constructor parameter is final.
    // DebouncingOnClickListener ignores a tap that arrives before the previous one has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_end, "field 'tvStartEnd' and method 'onViewClicked'");
    target.tvStartEnd = Utils.castView(view, R.id.tv_start_end, "field 'tvStartEnd'", TextView.class);
    tvStartEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two order views and the list have no click binding, so they are only looked up and
    // typed.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_account, "field 'tvOrderAccount'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb = null;
    target.tvStartTime = null;
    target.tvStartEnd = null;
    target.tvSearch = null;
    target.tvOrderNumber = null;
    target.tvOrderAccount = null;
    target.recyclerview = null;

    // Listeners are detached through the stored views, not the target fields, so nulling those
    // fields first does not affect this step.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvStartEndView.setOnClickListener(null);
    tvStartEndView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
