/*
 * Binds ShopMapSearchActivity's search title bar (id tbs) and its result RecyclerView into the
 * activity's fields. The Butter Knife lookups fail on a missing id or a wrong type. With no click
 * handlers, unbind only nulls the two fields and the target, and throws IllegalStateException on a
 * second call.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.view.TitleBarSearch;

public class ShopMapSearchActivity_ViewBinding<T extends ShopMapSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopMapSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBarSearch = Utils.findRequiredViewAsType(source, R.id.tbs, "field 'titleBarSearch'", TitleBarSearch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarSearch = null;
    target.recyclerView = null;

    this.target = null;
  }
}
