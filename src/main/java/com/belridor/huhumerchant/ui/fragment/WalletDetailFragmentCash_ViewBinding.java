/*
 * Assigns WalletDetailFragmentCash's three bound view fields from views looked up by id in the
 * given root view, and sets them to null on unbind. findRequiredViewAsType throws if a required
 * view is absent or has the wrong class, and the field description string names the field in that
 * error.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.belridor.huhumerchant.ui.view.EmptyRecyclerView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailFragmentCash_ViewBinding<T extends WalletDetailFragmentCash> implements Unbinder {
  protected T target;

  @UiThread
  public WalletDetailFragmentCash_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", EmptyRecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.empView = Utils.findRequiredViewAsType(source, R.id.empView, "field 'empView'", EmpView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.refreshlayout = null;
    target.empView = null;

    this.target = null;
  }
}
