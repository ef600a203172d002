/*
 * Binds the eight views of WalletDetail and sends clicks on the two tab frames to
 * onViewClicked(View). The frames come from ids fl_tab1 and fl_tab2 and go into fields named
 * lyTab1 and lyTab2. They are also held privately so unbind can remove their listeners. unbind
 * nulls every field and can be called only once.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class WalletDetail_ViewBinding<T extends WalletDetail> implements Unbinder {
  protected T target;

  private View lyTab1ViewRef;

  private View lyTab2ViewRef;

  /**
   * A missing id or a view of the wrong type makes the lookup throw an IllegalStateException
   * naming the field, so the layout must define all eight ids.
   */
  @UiThread
  public WalletDetail_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_tab1, "field 'lyTab1' and method 'onViewClicked'");
    target.lyTab1 = Utils.castView(view, R.id.fl_tab1, "field 'lyTab1'", FrameLayout.class);
    lyTab1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onViewClicked choose the tab by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab2, "field 'lyTab2' and method 'onViewClicked'");
    target.lyTab2 = Utils.castView(view, R.id.fl_tab2, "field 'lyTab2'", FrameLayout.class);
    lyTab2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    // The underline views are bound as plain View, so no type check is made for them.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyTab1 = null;
    target.lyTab2 = null;
    target.vp = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.ntb = null;

    // Removing the listeners drops their hold on target, so a frame that outlives the activity
    // does not keep it in memory.
    lyTab1ViewRef.setOnClickListener(null);
    lyTab1ViewRef = null;
    lyTab2ViewRef.setOnClickListener(null);
    lyTab2ViewRef = null;

    this.target = null;
  }
}
