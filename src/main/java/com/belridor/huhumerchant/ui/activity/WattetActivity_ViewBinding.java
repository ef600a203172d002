/*
 * Binds the views of a WattetActivity layout into that activity's fields and sends taps on five of
 * them to its onViewClicked, then undoes all of this in unbind. The constructor finds each view in
 * source by id and throws, quoting the field description, if a view is missing or has the wrong
 * type. The clickable views are also kept in private fields so that unbind can detach their
 * listeners. unbind may run only once: a second call finds target null and throws.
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

/**
 * Holds the bound activity in target until unbind clears it; the type parameter lets the same
 * bindings serve any subclass of WattetActivity.
 */
public class WattetActivity_ViewBinding<T extends WattetActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields keeps one clicked view so unbind can remove its listener without
   * looking the view up again; they are set only in the constructor.
   */
  private View view2131231116;

  private View view2131231143;

  private View view2131231181;

  private View view2131231180;

  private View view2131230939;

  @UiThread
  public WattetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvCardText = Utils.findRequiredViewAsType(source, R.id.tv_card_text, "field 'tvCardText'", TextView.class);
    // A clickable view is found first and cast afterwards, because the same view object is needed
    // for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = Utils.castView(view, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    view2131231116 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick; all five views
    // share the one onViewClicked, which gets the tapped view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok_ly, "field 'tvOkLy' and method 'onViewClicked'");
    target.tvOkLy = Utils.castView(view, R.id.tv_ok_ly, "field 'tvOkLy'", TextView.class);
    view2131231181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFlMoney = Utils.findRequiredViewAsType(source, R.id.tv_fl_money, "field 'tvFlMoney'", TextView.class);
    target.tvFlNumber = Utils.findRequiredViewAsType(source, R.id.tv_fl_number, "field 'tvFlNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok_fl, "field 'tvOkFl' and method 'onViewClicked'");
    target.tvOkFl = Utils.castView(view, R.id.tv_ok_fl, "field 'tvOkFl'", TextView.class);
    view2131231180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYlMoney = Utils.findRequiredViewAsType(source, R.id.tv_yl_money, "field 'tvYlMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_pwd, "field 'lyPwd' and method 'onViewClicked'");
    target.lyPwd = Utils.castView(view, R.id.ly_pwd, "field 'lyPwd'", LinearLayout.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the null check and the clearing act on one value; a
    // null value means unbind has already run.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvAccountMoney = null;
    target.tvCardText = null;
    target.tvAddCard = null;
    target.tvDetail = null;
    target.tvOkLy = null;
    target.tvFlMoney = null;
    target.tvFlNumber = null;
    target.tvOkFl = null;
    target.tvYlMoney = null;
    target.lyPwd = null;
    target.tvSet = null;

    // Removing the listeners means these views no longer hold anonymous listeners that refer to
    // the activity; the views are then dropped as well.
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231181.setOnClickListener(null);
    view2131231181 = null;
    view2131231180.setOnClickListener(null);
    view2131231180 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;

    this.target = null;
  }
}
