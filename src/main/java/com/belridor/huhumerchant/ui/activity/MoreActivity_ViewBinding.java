/*
 * Attaches MoreActivity's eight @BindView fields to views found under a root view. The five
 * clickable views (phone row, feedback, service agreement, version row and switch) each get a
 * listener that passes the tapped view to onViewClicked. Each clickable view is also kept in a
 * private field so unbind() can detach exactly those listeners. Lookups go through Utils, which
 * throws when a required view is missing or has another type, so a layout missing one of these ids
 * fails at bind time rather than on first use.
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

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind(). A null value means the binding was already
     * released.
     */
    protected T target;

    /**
     * This field and the four below hold only the clickable views. Their names do not say which
     * view each one is, so match them through the assignments in the constructor.
     */
    private View view2131230936;

    private View view2131231243;

    private View view2131230954;

    private View view2131231230;

    private View view2131231142;

    @UiThread
    public MoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Views without a listener are found and cast in one step with findRequiredViewAsType.
        target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Clickable views take two steps: find as a View, then castView into the typed field. The
        // same object then receives the listener.
        view = Utils.findRequiredView(source, R.id.ly_phone, "field 'lyPhone' and method 'onViewClicked'");
        target.lyPhone = Utils.castView(view, R.id.ly_phone, "field 'lyPhone'", LinearLayout.class);
        view2131230936 = view;
        // All five listeners call the same onViewClicked with the tapped view, and the activity's
        // switch on getId() tells them apart. The debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_des_return, "field 'tvDesReturn' and method 'onViewClicked'");
        target.tvDesReturn = Utils.castView(view, R.id.tv_des_return, "field 'tvDesReturn'", TextView.class);
        view2131231142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service_xy, "field 'tvServiceXy' and method 'onViewClicked'");
        target.tvServiceXy = Utils.castView(view, R.id.tv_service_xy, "field 'tvServiceXy'", TextView.class);
        view2131231230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvVersion gets no listener. Taps in the version area are handled by lyVersion, which is
        // bound next.
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_version, "field 'lyVersion' and method 'onViewClicked'");
        target.lyVersion = Utils.castView(view, R.id.ly_version, "field 'lyVersion'", LinearLayout.class);
        view2131230954 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        view2131231243 = view;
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
        // target is nulled at the end, so a second unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All eight activity fields are cleared, so the activity no longer points at these views.
        target.ntb = null;
        target.tvPhone = null;
        target.lyPhone = null;
        target.tvDesReturn = null;
        target.tvServiceXy = null;
        target.tvVersion = null;
        target.lyVersion = null;
        target.tvSwitch = null;

        // Each listener is removed before its field is nulled, because the view reference is
        // needed for setOnClickListener(null).
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
        view2131231142.setOnClickListener(null);
        view2131231142 = null;
        view2131231230.setOnClickListener(null);
        view2131231230 = null;
        view2131230954.setOnClickListener(null);
        view2131230954 = null;
        view2131231243.setOnClickListener(null);
        view2131231243 = null;

        this.target = null;
    }
}
