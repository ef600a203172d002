/*
 * Copies the title bar, tab text, two underline views, two tab frames and the pager into
 * MyOrderActivity's fields. Debounced taps on fl_tab1 and fl_tab2 go to its onViewClicked(View),
 * which switches on the id. Both frames are also kept in private fields, so unbind can detach
 * their listeners after nulling the activity's fields. unbind may run once; a second call throws.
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

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the fl_tab1 frame for listener removal in unbind; the next field does the same for
   * fl_tab2.
   */
  private View view2131230858;

  private View view2131230859;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // The underlines are plain View fields, so no cast is needed.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    view = Utils.findRequiredView(source, R.id.fl_tab1, "field 'flTab1' and method 'onViewClicked'");
    target.flTab1 = Utils.castView(view, R.id.fl_tab1, "field 'flTab1'", FrameLayout.class);
    view2131230858 = view;
    // Each tab gets its own listener, but both call the same handler with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.fl_tab2, "field 'flTab2' and method 'onViewClicked'");
    target.flTab2 = Utils.castView(view, R.id.fl_tab2, "field 'flTab2'", FrameLayout.class);
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checked first, so a repeat call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvTab1 = null;
    target.viewLine1 = null;
    target.flTab1 = null;
    target.viewLine2 = null;
    target.flTab2 = null;
    target.vp = null;

    // Detaching both listeners drops their references to the activity.
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    this.target = null;
  }
}
