/*
 * Binds ShopMapActivity's title bar, map, texts, detail field and two clickable views with
 * ButterKnife. Debounced clicks from tv_ok and rl are routed to the single onViewClicked(View),
 * which tells them apart by view id. unbind() clears every bound field and both listeners, and it
 * refuses a second call.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class ShopMapActivity_ViewBinding<T extends ShopMapActivity> implements Unbinder {
  protected T target;

  /**
   * Like the next field, it is kept only so unbind() can detach the listener set on that view.
   */
  private View view2131231025;

  private View view2131231179;

  @UiThread
  public ShopMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    // The MapView must exist in the layout, because the activity calls getMap() on it in
    // initMap().
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // tv_ok is looked up once and serves as both the bound field and the click source; a missing
    // view throws with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked switch on its id; the rl listener below
        // calls the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    view2131231025 = view;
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
    // Throws on a repeated unbind(), because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.map = null;
    target.tvName = null;
    target.tvContent = null;
    target.cb = null;
    target.etAddressDetail = null;
    target.tvOk = null;
    target.rl = null;

    // Listeners are detached through the saved views, because the target's fields were nulled just
    // above.
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;

    this.target = null;
  }
}
