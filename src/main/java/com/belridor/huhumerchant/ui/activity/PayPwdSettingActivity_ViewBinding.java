/*
 * Assigns PayPwdSettingActivity's title bar and two password-entry views from a layout root, and
 * routes both entries' clicks to onViewClicked. Each clickable view is found, cast into its field,
 * kept in a private field and given a DebouncingOnClickListener that forwards to the target.
 * unbind nulls the fields, detaches both listeners and clears target, and throws
 * IllegalStateException if called again.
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

public class PayPwdSettingActivity_ViewBinding<T extends PayPwdSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the listener without going through the target's field, which it
   * nulls first.
   */
  private View tvModifyPwdClickView;

  private View tvRepeadPwdClickView;

  @UiThread
  public PayPwdSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    // The description names both the field and the method, so a missing id reports what depends on
    // it.
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "field 'tvModifyPwd' and method 'onViewClicked'");
    target.tvModifyPwd = Utils.castView(view, R.id.tv_modify_pwd, "field 'tvModifyPwd'", TextView.class);
    tvModifyPwdClickView = view;
    // The debouncing listener drops a click arriving right after another, so a double tap opens
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repead_pwd, "field 'tvRepeadPwd' and method 'onViewClicked'");
    target.tvRepeadPwd = Utils.castView(view, R.id.tv_repead_pwd, "field 'tvRepeadPwd'", TextView.class);
    tvRepeadPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind would otherwise fail on the saved views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvModifyPwd = null;
    target.tvRepeadPwd = null;

    // Detaching releases the anonymous listener and the activity it captured.
    tvModifyPwdClickView.setOnClickListener(null);
    tvModifyPwdClickView = null;
    tvRepeadPwdClickView.setOnClickListener(null);
    tvRepeadPwdClickView = null;

    // Clearing target last makes any further unbind call hit the guard.
    this.target = null;
  }
}
