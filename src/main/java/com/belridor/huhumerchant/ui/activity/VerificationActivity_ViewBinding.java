/*
 * Wires the views of the VerificationActivity layout into the activity's fields and sends clicks
 * from seven of them to its single onViewClicked(View) handler. The constructor finds each id in
 * the source view and casts it to the field's type. For each clickable view, it also keeps that
 * view in a private reference so unbind can later detach its listener. unbind reverses all of
 * this: it nulls the activity's fields, removes the listeners and drops the target, and it can run
 * only once per binding.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

/**
 * T only has to be a VerificationActivity, so the same binding serves any subclass; target stays
 * non-null from construction until unbind.
 */
public class VerificationActivity_ViewBinding<T extends VerificationActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to clear their listeners after those fields are nulled.
   */
  private View lyShopTypeViewRef;

  private View tvShopAddressViewRef;

  private View iv1ViewRef;

  private View iv2ViewRef;

  private View iv3ViewRef;

  private View iv4ViewRef;

  private View tvOkViewRef;

  /**
   * Every required lookup throws an IllegalStateException naming the field if the id is absent
   * from source or the view has another type, so the layout must contain all thirteen ids.
   */
  @UiThread
  public VerificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    // view is reused for each clickable lookup, and its value is copied into its own reference
    // field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ly_shop_type, "field 'lyShopType' and method 'onViewClicked'");
    target.lyShopType = Utils.castView(view, R.id.ly_shop_type, "field 'lyShopType'", LinearLayout.class);
    lyShopTypeViewRef = view;
    // The debouncing listener ignores repeat clicks that arrive while one is still being
    // dispatched. It passes the tapped view on so onViewClicked can switch on its id. The address
    // view, the four image views and tvOk are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    tvShopAddressViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", ImageView.class);
    iv1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", ImageView.class);
    iv2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", ImageView.class);
    iv3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", ImageView.class);
    iv4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkViewRef = view;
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
    // The first unbind sets target to null at its end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShopType = null;
    target.lyShopType = null;
    target.etShopName = null;
    target.tvShopAddress = null;
    target.etName = null;
    target.etNumber = null;
    target.etPhone = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tvOk = null;
    target.ntb = null;

    // Each listener captures target, so leaving it on a view that outlived the activity would keep
    // the activity reachable.
    lyShopTypeViewRef.setOnClickListener(null);
    lyShopTypeViewRef = null;
    tvShopAddressViewRef.setOnClickListener(null);
    tvShopAddressViewRef = null;
    iv1ViewRef.setOnClickListener(null);
    iv1ViewRef = null;
    iv2ViewRef.setOnClickListener(null);
    iv2ViewRef = null;
    iv3ViewRef.setOnClickListener(null);
    iv3ViewRef = null;
    iv4ViewRef.setOnClickListener(null);
    iv4ViewRef = null;
    tvOkViewRef.setOnClickListener(null);
    tvOkViewRef = null;

    this.target = null;
  }
}
