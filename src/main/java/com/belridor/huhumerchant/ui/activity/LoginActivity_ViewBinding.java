/*
 * Binds LoginActivity's views by id from a source view and routes their clicks to the activity.
 * The constructor looks up each view, casts it to the field's type and stores it on the target.
 * For the four clickable views (code button, OK text, protocol checkbox, protocol text) it also
 * keeps the view and installs a listener that forwards the tap to target.onViewClicked(View).
 * unbind reverses all of this and may run only once per binding.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhumerchant.R;
import com.ztyb.framework.widget.VerificationButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener set on it; the other three View fields serve
   * the same role.
   */
  private View btnCodeView;

  private View tvOkView;

  private View cbProtocolView;

  private View tvProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout mismatch fails here at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", VerificationButton.class);
    btnCodeView = view;
    // The debouncing listener drops rapid repeat taps; all four listeners pass the tapped view to
    // the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onViewClicked'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    cbProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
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
    // A second call finds target null and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.btnCode = null;
    target.etCode = null;
    target.tvOk = null;
    target.cbProtocol = null;
    target.tvProtocol = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    cbProtocolView.setOnClickListener(null);
    cbProtocolView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;

    this.target = null;
  }
}
