/*
 * Binds MentionCashActivity's twelve view fields by id from a source view and sends taps on the
 * card row, the all-balance text and the OK text to target.onViewClicked(View). Only those three
 * views are also kept in this class, because unbind must detach their listeners; the rest are just
 * assigned to the target. unbind clears every target field, removes and drops the three listeners,
 * then forgets the target, so a second call throws.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class MentionCashActivity_ViewBinding<T extends MentionCashActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this null state.
   */
  protected T target;

  private View lyBindView;

  private View tvCashAllView;

  private View tvOkView;

  @UiThread
  public MentionCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    // Looked up without a cast first, so the same view can fill lyBind and also receive the
    // listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ly_bind, "field 'lyBind' and method 'onViewClicked'");
    target.lyBind = Utils.castView(view, R.id.ly_bind, "field 'lyBind'", LinearLayout.class);
    lyBindView = view;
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
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // The layout id et fills the field named editText; a lookup that finds no view, or a view of
    // another type, throws IllegalStateException naming the field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et, "field 'editText'", EditText.class);
    // line keeps the plain View type, so no cast is done.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_all, "field 'tvCashAll' and method 'onViewClicked'");
    target.tvCashAll = Utils.castView(view, R.id.tv_cash_all, "field 'tvCashAll'", TextView.class);
    tvCashAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // Debounced like the other two, so rapid repeat taps on OK are dropped before they reach
    // onViewClicked.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.lyBind = null;
    target.tvCardType = null;
    target.tvCardOpen = null;
    target.tvCardNumber = null;
    target.tvCardName = null;
    target.tvService = null;
    target.editText = null;
    target.line = null;
    target.tvCashMoney = null;
    target.tvCashAll = null;
    target.tvOk = null;

    // Removing the listeners stops later taps from reaching the activity after its fields have
    // been nulled.
    lyBindView.setOnClickListener(null);
    lyBindView = null;
    tvCashAllView.setOnClickListener(null);
    tvCashAllView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
