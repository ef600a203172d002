/*
 * Binds NewOrderFragment's title bar, refresh layout and empty view by id, and routes clicks on
 * tv_emp_ok to onViewClicked. The click goes through a DebouncingOnClickListener, which drops
 * rapid repeat taps. The button view is kept in a field so unbind can detach its listener. The
 * list view is not bound here because the fragment looks it up itself. Every view looked up here
 * must exist in the layout, or the constructor throws.
 */
package com.belridor.huhumerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.view.EmpView;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

public class NewOrderFragment_ViewBinding<T extends NewOrderFragment> implements Unbinder {
  protected T target;

  private View tvEmpOkView;

  @UiThread
  public NewOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.normalTitleBar = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'normalTitleBar'", NormalTitleBar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.empView = Utils.findRequiredViewAsType(source, R.id.empView, "field 'empView'", EmpView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_emp_ok, "method 'onViewClicked'");
    tvEmpOkView = view;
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
    // unbind works once: target is nulled first, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalTitleBar = null;
    target.refreshlayout = null;
    target.empView = null;

    // Removes the listener so a click after unbind cannot reach the released fragment.
    tvEmpOkView.setOnClickListener(null);
    tvEmpOkView = null;
  }
}
