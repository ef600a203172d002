/*
 * Binds the six views of WXOrderNotifyActivity to its fields and forwards clicks on tv1, tv2 and
 * tvOk to the activity's no-argument onViewClicked. Those three clickable views are also held in
 * private references so unbind can detach their listeners after nulling the activity's fields.
 * unbind can run only once.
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

public class WXOrderNotifyActivity_ViewBinding<T extends WXOrderNotifyActivity> implements Unbinder {
  protected T target;

  private View tv1ViewRef;

  private View tv2ViewRef;

  private View tvOkViewRef;

  /**
   * If any of the six ids is missing from source or has the wrong view type, the lookup throws an
   * IllegalStateException naming the field.
   */
  @UiThread
  public WXOrderNotifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is dropped because the target method takes no arguments, so all three
        // views trigger the same behaviour.
        target.onViewClicked();
      }
    });
    // iv1 and iv2 get no listener, so they have no reference field and nothing to clear in unbind.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkViewRef = view;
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
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tv1 = null;
    target.iv1 = null;
    target.tv2 = null;
    target.iv2 = null;
    target.tvOk = null;

    tv1ViewRef.setOnClickListener(null);
    tv1ViewRef = null;
    tv2ViewRef.setOnClickListener(null);
    tv2ViewRef = null;
    tvOkViewRef.setOnClickListener(null);
    tvOkViewRef = null;

    this.target = null;
  }
}
