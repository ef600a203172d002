/*
 * Binds the views of ShopCodeActivity's layout into its fields with ButterKnife's required lookups
 * and wires a debounced click on tv_ok to onViewClicked(); unbind() nulls those fields and
 * detaches the listener so the activity's views can be released.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class ShopCodeActivity_ViewBinding<T extends ShopCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_ok view so unbind() can still remove its click listener after the target's tvOk
   * field has been nulled.
   */
  private View view2131231179;

  @UiThread
  public ShopCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // The view is looked up once, then both cast into tvOk and given the listener; if tv_ok is
    // absent, findRequiredView throws with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails fast here, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvAccountType = null;
    target.ivCode = null;
    target.tvOk = null;

    view2131231179.setOnClickListener(null);
    view2131231179 = null;

    this.target = null;
  }
}
