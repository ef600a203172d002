/*
 * Assigns OrderListDetail's bound view fields and routes two views' clicks to its onViewClicked
 * method. The constructor assigns six views by id and type. For iv_close and tv_yongjin, it finds
 * the view, casts it into the field, keeps the view in a private field and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind nulls the fields,
 * detaches both listeners through the saved views and clears target. A second unbind call throws
 * IllegalStateException.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class OrderListDetail_ViewBinding<T extends OrderListDetail> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can remove the listener after the activity's own field has been nulled.
   */
  private View ivCloseClickView;

  private View tvYongjinClickView;

  @UiThread
  public OrderListDetail_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be both cast into its field and given a listener.
    View view;
    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvPriceYj = Utils.findRequiredViewAsType(source, R.id.tv_price_yj, "field 'tvPriceYj'", TextView.class);
    target.tvPriceSj = Utils.findRequiredViewAsType(source, R.id.tv_price_sj, "field 'tvPriceSj'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is captured as final, so this listener keeps calling the same activity until
        // unbind detaches it.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yongjin, "field 'tvYongjin' and method 'onViewClicked'");
    target.tvYongjin = Utils.castView(view, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
    tvYongjinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the saved views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvCount = null;
    target.recyclerview = null;
    target.tvPriceYj = null;
    target.tvPriceSj = null;
    target.tvPrice = null;
    target.ivClose = null;
    target.tvYongjin = null;

    // Removing the listeners drops their references to the activity, which they captured through
    // target.
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    tvYongjinClickView.setOnClickListener(null);
    tvYongjinClickView = null;

    this.target = null;
  }
}
