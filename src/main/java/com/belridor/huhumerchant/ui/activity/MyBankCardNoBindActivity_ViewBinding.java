/*
 * Copies the ntb, tv_card_number and tv_ok views into MyBankCardNoBindActivity's fields. Debounced
 * taps on tv_ok go to its onViewClicked(View). unbind nulls those fields, detaches the listener
 * and clears target; calling it twice throws.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class MyBankCardNoBindActivity_ViewBinding<T extends MyBankCardNoBindActivity> implements Unbinder {
  protected T target;

  /**
   * Holds tv_ok so unbind can detach its listener.
   */
  private View view2131231179;

  @UiThread
  public MyBankCardNoBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    // One lookup serves both the field and the listener. castView throws if the view found under
    // tv_ok is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvCardNumber = null;
    target.tvOk = null;

    // Clearing the listener breaks the link from the view back to the activity through the
    // anonymous listener.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
