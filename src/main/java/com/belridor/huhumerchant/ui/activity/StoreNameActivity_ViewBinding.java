/*
 * Binds StoreNameActivity's title bar, name field and OK view, and sends clicks on the OK view to
 * onViewClicked(), which takes no argument. unbind clears the three fields, detaches the listener
 * and drops target. A second call to unbind throws IllegalStateException because target is already
 * null.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class StoreNameActivity_ViewBinding<T extends StoreNameActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the OK view's click listener.
     */
    private View view2131231179;

    @UiThread
    public StoreNameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        // The OK view is looked up once and used for both tvOk and the listener. If the id is
        // missing or the view is not a TextView, the lookup throws.
        View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131231179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ntb = null;
        target.etMoney = null;
        target.tvOk = null;

        view2131231179.setOnClickListener(null);
        view2131231179 = null;

        this.target = null;
    }
}
