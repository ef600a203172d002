/*
 * Connects MineFragment's annotated fields and click handler to its inflated layout.
 * ButterKnife.bind in MineFragment finds this class by its name and calls the (target, View)
 * constructor. That constructor looks up each view by id, casts it and stores it in the fragment,
 * and for the clickable ones it installs a listener that forwards to onViewClicked. The binding
 * keeps its own references to those clickable views so that unbind can detach their listeners.
 * unbind must run once: it clears the fragment's fields and listeners and then drops the target,
 * so a second call throws.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhumerchant.R;

/**
 * T is bounded by MineFragment, so the same binding also serves a subclass of it. target stays set
 * from construction until unbind.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the fragment's own
   * fields are cleared separately.
   */
  private View ivQrcodeView;

  private View lyHeadView;

  private View tvProductView;

  private View tvStoreView;

  private View tvMoneyView;

  private View tvPopularizeView;

  private View tvInvitationView;

  private View tvMoreDataView;

  private View tvOrderView;

  private View tvReportFromView;

  private View tvManagerView;

  private View tvMsgView;

  private View tvNotityView;

  private View tvManualView;

  private View tvPrintView;

  private View tvMoreView;

  private View tvOutLoginView;

  /**
   * findRequiredView and findRequiredViewAsType throw an IllegalStateException that quotes the
   * description string when an id is missing from source, and castView throws when the view has
   * another type. A layout change therefore fails at bind time instead of leaving a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Logo and name are only displayed, so they are bound without a listener.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

    // The role label is filled by MineFragment.initInfo and takes no clicks.
    target.tv_account_type = Utils.findRequiredViewAsType(source,R.id.tv_account_type,"field 'tv_account_type'",TextView.class);

    // A clickable view goes into the local view first, then is cast into the fragment field and
    // saved in this binding. DebouncingOnClickListener drops a second click that comes before the
    // main thread has run its re-enable step, so a double tap does not open a screen twice.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode' and method 'onViewClicked'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header LinearLayout is both a click target and the view that
    // MineFragment.setHeaderHeight pads, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.ly_head, "field 'lyHead' and method 'onViewClicked'");
    target.lyHead = Utils.castView(view, R.id.ly_head, "field 'lyHead'", LinearLayout.class);
    lyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each menu entry repeats the same four steps. The description names both the field and
    // onViewClicked, so a missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onViewClicked'");
    target.tvProduct = Utils.castView(view, R.id.tv_product, "field 'tvProduct'", TextView.class);
    tvProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popularize, "field 'tvPopularize' and method 'onViewClicked'");
    target.tvPopularize = Utils.castView(view, R.id.tv_popularize, "field 'tvPopularize'", TextView.class);
    tvPopularizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    tvInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_data, "field 'tvMoreData' and method 'onViewClicked'");
    target.tvMoreData = Utils.castView(view, R.id.tv_more_data, "field 'tvMoreData'", TextView.class);
    tvMoreDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_from, "field 'tvReportFrom' and method 'onViewClicked'");
    target.tvReportFrom = Utils.castView(view, R.id.tv_report_from, "field 'tvReportFrom'", TextView.class);
    tvReportFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notity, "field 'tvNotity' and method 'onViewClicked'");
    target.tvNotity = Utils.castView(view, R.id.tv_notity, "field 'tvNotity'", TextView.class);
    tvNotityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manual, "field 'tvManual' and method 'onViewClicked'");
    target.tvManual = Utils.castView(view, R.id.tv_manual, "field 'tvManual'", TextView.class);
    tvManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logout entry is wired like the rest, and its click reaches the confirmation dialog in
    // MineFragment through the same handler.
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onViewClicked'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three statistics fields are only written by onSuccessStartOrder, so they need no
    // listener.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_Amount, "field 'tvTotalAmount'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPerOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_per_order_amount, "field 'tvPerOrderAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call from onDestroyView shows up
    // as an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // instance itself may still live, for example on a back stack.
    target.ivLogo = null;
    target.tvName = null;
    target.ivQrcode = null;
    target.lyHead = null;
    target.tvProduct = null;
    target.tvStore = null;
    target.tvMoney = null;
    target.tvPopularize = null;
    target.tvInvitation = null;
    target.tvMoreData = null;
    target.tvOrder = null;
    target.tvReportFrom = null;
    target.tvManager = null;
    target.tvMsg = null;
    target.tvNotity = null;
    target.tvManual = null;
    target.tvPrint = null;
    target.tvMore = null;
    target.tvOutLogin = null;
    target.tvTotalAmount = null;
    target.tvOrderNumber = null;
    target.tvPerOrderAmount = null;
    target.tv_account_type = null;

    // Each anonymous listener holds target. Removing the listeners before dropping the references
    // stops any old view that stays reachable from keeping the fragment alive.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    lyHeadView.setOnClickListener(null);
    lyHeadView = null;
    tvProductView.setOnClickListener(null);
    tvProductView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvPopularizeView.setOnClickListener(null);
    tvPopularizeView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    tvMoreDataView.setOnClickListener(null);
    tvMoreDataView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvReportFromView.setOnClickListener(null);
    tvReportFromView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    tvNotityView.setOnClickListener(null);
    tvNotityView = null;
    tvManualView.setOnClickListener(null);
    tvManualView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;

    // Clearing target last marks this binding as used, for the check at the top of unbind.
    this.target = null;
  }
}
