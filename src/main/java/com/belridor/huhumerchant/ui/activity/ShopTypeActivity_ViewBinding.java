/*
 * Connects ShopTypeActivity's recyclerview and ntb fields to the views with matching ids inside a
 * given root view, and clears them again on unbind.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class ShopTypeActivity_ViewBinding<T extends ShopTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the error reported when the id is absent or has another
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.ntb = null;

    this.target = null;
  }
}
