/*
 * Connects MineInfoActivity's annotated view fields and its click handler to the views under a
 * given root. The constructor looks up each view by id, assigns it to the target, and attaches
 * debounced listeners that all call onViewClicked. The five clickable views are also held here so
 * that unbind can remove their listeners. unbind then nulls the target's view fields and its own
 * reference, and a second unbind throws.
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

public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can clear their listeners; the number in each name
   * is used as it stands.
   */
  private View view2131230894;

  private View view2131230941;

  private View view2131230925;

  private View view2131230940;

  private View view2131230929;

  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The iv_logo view is both the ivLogo field and a click source, so one lookup feeds both the
    // assignment and the listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view2131230894 = view;
    // Each debounced listener forwards the clicked view to onViewClicked, which picks the action
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAut = Utils.findRequiredViewAsType(source, R.id.tv_aut, "field 'tvAut'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvDistan = Utils.findRequiredViewAsType(source, R.id.tv_distan, "field 'tvDistan'", TextView.class);
    target.lyAddressDis = Utils.findRequiredViewAsType(source, R.id.ly_address_dis, "field 'lyAddressDis'", LinearLayout.class);
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    // The remaining four clickable rows are not fields on the target; they are only wired to
    // onViewClicked and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ly_shop_name, "method 'onViewClicked'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_aut, "method 'onViewClicked'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_shop_address, "method 'onViewClicked'");
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_distan, "method 'onViewClicked'");
    view2131230929 = view;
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
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvShopName = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAut = null;
    target.tvShopAddress = null;
    target.tvDistan = null;
    target.lyAddressDis = null;
    target.ntb = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;

    this.target = null;
  }
}
