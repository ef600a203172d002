/*
 * Binds a CashSuccess screen to its layout: the constructor finds tv_ok and ntb in the source
 * view, stores them on the target, and makes each tv_ok click call target.onViewClicked(). unbind
 * undoes this and can run only once per binding.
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

public class CashSuccess_ViewBinding<T extends CashSuccess> implements Unbinder {
  protected T target;

  private View view2131231179;

  @UiThread
  public CashSuccess_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The tv_ok view is kept so that unbind can detach its click listener after the target's
    // fields are nulled.
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOk = null;
    target.ntb = null;

    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
