/*
 * Copies views from a bank-card layout into the target activity's fields. Taps on the ly_bind row
 * and the tv_pwd text go to the activity's onViewClicked(View), which tells them apart by view id.
 * The constructor looks up each view by id under source and checks it against the expected widget
 * class. It also keeps the two clickable views in private fields. unbind reverses all of this and
 * drops the target, so it may run only once per instance.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class MyBankCardBindActivity_ViewBinding<T extends MyBankCardBindActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on ly_bind.
   */
  private View view2131230927;

  private View view2131231218;

  @UiThread
  public MyBankCardBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout has no ly_bind, the lookup throws an exception carrying this description. A
    // missing bound id therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.ly_bind, "field 'lyBind' and method 'onViewClicked'");
    target.lyBind = Utils.castView(view, R.id.ly_bind, "field 'lyBind'", LinearLayout.class);
    view2131230927 = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    target.tvCardOpen = Utils.findRequiredViewAsType(source, R.id.tv_card_open, "field 'tvCardOpen'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
    target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    view2131231218 = view;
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
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyBind = null;
    target.tvCardType = null;
    target.tvCardOpen = null;
    target.tvCardNumber = null;
    target.tvCardName = null;
    target.tvPwd = null;
    target.ntb = null;

    // Removing the listener lets the view release the anonymous class, which holds the target
    // activity.
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;

    this.target = null;
  }
}
