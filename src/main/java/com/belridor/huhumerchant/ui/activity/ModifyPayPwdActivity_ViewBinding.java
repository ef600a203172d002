/*
 * Binds ModifyPayPwdActivity's title bar, name text, PswView and GridView from a root view, and
 * wires the OK text to the activity's onViewClicked(). That method takes no argument, so unlike
 * the other bindings here, the tapped view is not passed on. Lookups go through Utils, which
 * throws when a required view is missing or has the wrong type. unbind() clears the five fields
 * and the one listener, and it throws if called twice.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.inputpay.PswView;

public class ModifyPayPwdActivity_ViewBinding<T extends ModifyPayPwdActivity> implements Unbinder {
    protected T target;

    /**
     * The only clickable view. It is kept so unbind() can clear its listener.
     */
    private View view2131231179;

    @UiThread
    public ModifyPayPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.pswView = Utils.findRequiredViewAsType(source, R.id.pswView, "field 'pswView'", PswView.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131231179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a repeated unbind() stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ntb = null;
        target.tvName = null;
        target.pswView = null;
        target.gridView = null;
        target.tvOk = null;

        // The listener is cleared before the reference is dropped, because the view is needed to
        // reach setOnClickListener.
        view2131231179.setOnClickListener(null);
        view2131231179 = null;

        this.target = null;
    }
}
