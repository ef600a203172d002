/*
 * Connects ProductAddActivity's annotated fields to the views in a source view and routes clicks
 * on five of those views to onViewClicked. The constructor looks up each required view by id and
 * casts it to its field's type. It keeps the clickable views in private fields so that unbind can
 * later remove their listeners. unbind clears every field, detaches the listeners and drops the
 * target, so calling it twice throws.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class ProductAddActivity_ViewBinding<T extends ProductAddActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these holds one clickable view, so unbind can remove its listener after the target's
   * fields are cleared.
   */
  private View view2131231141;

  private View view2131231168;

  private View view2131231179;

  private View view2131231257;

  private View view2131230894;

  @UiThread
  public ProductAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view2131230894 = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etGuige = Utils.findRequiredViewAsType(source, R.id.et_guige, "field 'etGuige'", EditText.class);
    target.etKuNumber = Utils.findRequiredViewAsType(source, R.id.et_ku_number, "field 'etKuNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    view2131231168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etJinPrice = Utils.findRequiredViewAsType(source, R.id.et_jin_price, "field 'etJinPrice'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // viewLine is a plain View field, so it is found without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.etYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.et_youhui_price, "field 'etYouhuiPrice'", EditText.class);
    target.lyYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.ly_youhui_price, "field 'lyYouhuiPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231141 = view;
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
    // A local copy is read and checked first, so a second unbind fails before touching any view.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.ivLogo = null;
    target.etName = null;
    target.tvType = null;
    target.etGuige = null;
    target.etKuNumber = null;
    target.tvModify = null;
    target.etJinPrice = null;
    target.etPrice = null;
    target.rb1 = null;
    target.rb2 = null;
    target.radioGroup = null;
    target.viewLine = null;
    target.etYouhuiPrice = null;
    target.lyYouhuiPrice = null;
    target.tvOk = null;
    target.tvDelete = null;

    // Detaching the listeners stops these views from still holding references to the target after
    // it is released.
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231168.setOnClickListener(null);
    view2131231168 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231141.setOnClickListener(null);
    view2131231141 = null;

    this.target = null;
  }
}
