/*
 * Binds ShopAuthSuccessActivity's message text, confirm text and title bar by id and sends clicks
 * on the message and confirm views to onViewClicked. Each lookup fails with the quoted field
 * description if the view is missing or has the wrong type. The two clickable views are kept in
 * their own fields so that unbind can still detach their listeners after the activity fields are
 * cleared. unbind nulls everything, ending with the target, so calling it twice throws.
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

public class ShopAuthSuccessActivity_ViewBinding<T extends ShopAuthSuccessActivity> implements Unbinder {
  protected T target;

  private View tvAuthMsgView;

  private View tvOkView;

  @UiThread
  public ShopAuthSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the click listener, since the message view is bound
    // for both.
    view = Utils.findRequiredView(source, R.id.tv_auth_msg, "field 'tvAuthMsg' and method 'onViewClicked'");
    target.tvAuthMsg = Utils.castView(view, R.id.tv_auth_msg, "field 'tvAuthMsg'", TextView.class);
    tvAuthMsgView = view;
    // The debouncing listener drops repeated taps that arrive while one is being handled before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAuthMsg = null;
    target.tvOk = null;
    target.ntb = null;

    // Listeners are detached because each captures the final target, which would otherwise keep
    // the activity reachable through its views.
    tvAuthMsgView.setOnClickListener(null);
    tvAuthMsgView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
