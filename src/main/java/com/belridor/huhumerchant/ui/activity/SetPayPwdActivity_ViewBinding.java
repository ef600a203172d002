/*
 * Connects SetPayPwdActivity's annotated fields to views under the given root and sends clicks on
 * the code button and the confirm text to onViewClicked. The constructor looks up each required
 * view by id; a missing view or one of the wrong type fails with the quoted field description. The
 * two clickable views are also stored here so that unbind can remove their listeners. unbind
 * clears every field, both listeners and the target in turn, so a second call throws.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.ztyb.framework.widget.VerificationButton;

public class SetPayPwdActivity_ViewBinding<T extends SetPayPwdActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check at the start of unbind relies on this.
   */
  protected T target;

  /**
   * Kept separately from target.btnCode because unbind clears the activity field before it removes
   * this listener.
   */
  private View btnCodeView;

  private View tvOkView;

  @UiThread
  public SetPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click listener. That is why findRequiredView is
    // followed by castView, instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", VerificationButton.class);
    btnCodeView = view;
    // ButterKnife's debouncing listener drops taps that arrive while an earlier tap is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
    target.etPayPwdOk = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_ok, "field 'etPayPwdOk'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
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
    // Guards against a second unbind, because the fields and stored views below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvPhone = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPayPwd = null;
    target.etPayPwdOk = null;
    target.tvOk = null;

    // The anonymous listeners hold the final target, so they are removed to stop the views from
    // keeping the activity reachable after unbinding.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
