/*
 * Copies view references from a layout root into the fields of an OrderDetailActivity, and later
 * clears them. The constructor looks up each id under source with Utils.findRequiredViewAsType and
 * assigns the typed view to the matching field on target. If an id is missing from the layout or
 * the view has another type, construction fails. unbind sets the same fields back to null and
 * drops target. The constructor must run before unbind, and unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind relies on null here to detect
   * a repeated call.
   */
  protected T target;

  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field and is used only in the error raised when the id cannot be
    // found or cast.
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_account_time, "field 'tvAccountTime'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The id is R.id.tv_order_, with a trailing underscore; renaming it in the layout requires the
    // same change here.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order_, "field 'tvOrder'", TextView.class);
    target.tvOrderData = Utils.findRequiredViewAsType(source, R.id.tv_order_data, "field 'tvOrderData'", TextView.class);
    target.tvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'tvOrderEndTime'", TextView.class);
    target.tvOrderMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_method, "field 'tvOrderMethod'", TextView.class);
    target.tvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tvOrderPerson'", TextView.class);
    target.tvOrderAcount = Utils.findRequiredViewAsType(source, R.id.tv_order_acount, "field 'tvOrderAcount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so the guard and the nulling below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity no longer holds the view tree after unbind.
    target.ntb = null;
    target.tvStatus = null;
    target.tvAccountTime = null;
    target.ivStatus = null;
    target.tvName = null;
    target.tvOrderNumber = null;
    target.tvAddress = null;
    target.tvOrder = null;
    target.tvOrderData = null;
    target.tvOrderEndTime = null;
    target.tvOrderMethod = null;
    target.tvOrderPerson = null;
    target.tvOrderAcount = null;
    target.tvPrice = null;
    target.recyclerview = null;

    // Clearing target last makes any further unbind call hit the guard above.
    this.target = null;
  }
}
