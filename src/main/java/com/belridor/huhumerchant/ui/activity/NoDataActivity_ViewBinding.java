/*
 * Binds NoDataActivity's title bar, logo, name text, work layout and one button to the activity's
 * fields through Butter Knife lookups that fail when an id is missing. Only tv_emp_ok gets a
 * debounced listener, which calls the no-argument onViewClicked. unbind nulls each field, detaches
 * that listener, clears the target, and throws if it runs twice.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class NoDataActivity_ViewBinding<T extends NoDataActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener after target.tvEmpOk has been cleared.
   */
  private View tvEmpOkView;

  @UiThread
  public NoDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_emp_name, "field 'tvEmpName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_emp_ok, "field 'tvEmpOk' and method 'onViewClicked'");
    target.tvEmpOk = Utils.castView(view, R.id.tv_emp_ok, "field 'tvEmpOk'", TextView.class);
    tvEmpOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike CreateRedActivity's handler, this one takes no view, since only one view is wired
        // to it.
        target.onViewClicked();
      }
    });
    target.lyEmpWork = Utils.findRequiredViewAsType(source, R.id.ly_emp_work, "field 'lyEmpWork'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.ivLogo = null;
    target.tvEmpName = null;
    target.tvEmpOk = null;
    target.lyEmpWork = null;

    tvEmpOkView.setOnClickListener(null);
    tvEmpOkView = null;

    this.target = null;
  }
}
