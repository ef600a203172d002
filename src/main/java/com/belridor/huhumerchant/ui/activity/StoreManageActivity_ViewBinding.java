/*
 * Binds the views of StoreManageActivity's layout onto the activity's fields and sends clicks on
 * six views to the activity's onViewClicked(View). The constructor looks up each required view in
 * source and casts it where a field needs a specific type. It keeps each clickable view in a
 * private field so that unbind can detach its listener later. unbind clears everything the
 * constructor set, and it can run only once.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class StoreManageActivity_ViewBinding<T extends StoreManageActivity> implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it back to null, and that null is how a
     * later unbind call knows the bindings are already gone.
     */
    protected T target;

    /**
     * These six fields hold the clickable views only so that unbind can remove their listeners.
     * view2131230938, the ly_product_prefe view, has no field in the activity, so this is the only
     * reference kept to it.
     */
    private View view2131231135;
    private View view2131231231;
    private View view2131231257;
    private View view2131230926;
    private View view2131231176;
    private View view2131230938;

    @UiThread
    public StoreManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // If the id is not found in source, the lookup throws, and the quoted text names the field
        // in the error message.
        target.tvMinMoney = Utils.findRequiredViewAsType(source, R.id.tv_min_money, "field 'tvMinMoney'", TextView.class);
        // One lookup serves both the tvChange field and the click listener, and the view is then
        // cast so the field gets a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
        view2131231135 = view;
        // DebouncingOnClickListener suppresses quick repeat clicks across all its instances, so a
        // fast double tap on any bound view reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method and pass the clicked view, so the
                // activity tells them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvProductPrefe = Utils.findRequiredViewAsType(source, R.id.tv_product_prefe, "field 'tvProductPrefe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
        target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
        view2131231231 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        view2131231257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'tvAuto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_auto, "field 'lyAuto' and method 'onViewClicked'");
        target.lyAuto = Utils.castView(view, R.id.ly_auto, "field 'lyAuto'", LinearLayout.class);
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onViewClicked'");
        target.tvNotify = Utils.castView(view, R.id.tv_notify, "field 'tvNotify'", TextView.class);
        view2131231176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
        // ly_product_prefe is looked up only to attach its click listener, and no field of the
        // activity receives it.
        view = Utils.findRequiredView(source, R.id.ly_product_prefe, "method 'onViewClicked'");
        view2131230938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding the layout's views after unbinding.
        target.tvMinMoney = null;
        target.tvChange = null;
        target.tvProductPrefe = null;
        target.tvSet = null;
        target.tvType = null;
        target.tvAuto = null;
        target.lyAuto = null;
        target.tvNotify = null;
        target.ntb = null;

        // Each listener captures target, so it is detached before the reference is dropped, and
        // the view then no longer points back at the activity.
        view2131231135.setOnClickListener(null);
        view2131231135 = null;
        view2131231231.setOnClickListener(null);
        view2131231231 = null;
        view2131231257.setOnClickListener(null);
        view2131231257 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131231176.setOnClickListener(null);
        view2131231176 = null;
        view2131230938.setOnClickListener(null);
        view2131230938 = null;

        // Clearing target last marks the binding as released for the check at the top of unbind.
        this.target = null;
    }
}
