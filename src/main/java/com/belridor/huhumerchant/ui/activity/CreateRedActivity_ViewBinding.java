/*
 * Wires CreateRedActivity's layout into its fields and click handler through Butter Knife. The
 * constructor looks each view up by id, casts it to the field's type and stores it on the target.
 * Four views (logo, start time, end time and confirm) also get debounced listeners that pass the
 * clicked view to target.onViewClicked, so that single method must tell them apart by view. unbind
 * clears every field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

/**
 * T is the activity type, so any subclass of CreateRedActivity can use this same binding.
 */
public class CreateRedActivity_ViewBinding<T extends CreateRedActivity> implements Unbinder {
  protected T target;

  /**
   * Click-bearing views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View ivLogoView;
  private View tvTimeStartView;
  private View tvTimeEndView;
  private View tvOkView;

  @UiThread
  public CreateRedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // fast double tap on the logo runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input-only views such as name, amount and count need no listener, so findRequiredViewAsType
    // finds and casts them in one step.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRedMoney = Utils.findRequiredViewAsType(source, R.id.et_red_money, "field 'etRedMoney'", EditText.class);
    target.etRedCount = Utils.findRequiredViewAsType(source, R.id.et_red_count, "field 'etRedCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    tvTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    tvTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tvMoneyCount'", TextView.class);
    target.flOk = Utils.findRequiredViewAsType(source, R.id.fl_ok, "field 'flOk'", FrameLayout.class);
    // Each radio button is bound as its own field alongside radioGroup, so the activity can read
    // either a single button or the group.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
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
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a null here means unbind already ran and
    // a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.etName = null;
    target.etRedMoney = null;
    target.etRedCount = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvMoneyCount = null;
    target.flOk = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.tvOk = null;
    target.ntb = null;
    target.radioGroup = null;
    target.etContent = null;

    // Clearing the listeners drops the anonymous classes that hold target, so these views stop
    // referencing the activity.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    tvTimeStartView.setOnClickListener(null);
    tvTimeStartView = null;
    tvTimeEndView.setOnClickListener(null);
    tvTimeEndView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
