/*
 * Binds AddBankCardThree's title bar, phone label, code field and confirm button. Confirm clicks
 * go to onViewClicked through a debouncing listener that drops a click arriving while one is still
 * being handled. The confirm view is held so unbind can detach its listener, and unbind clears all
 * fields and the target and refuses a second call.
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

public class AddBankCardThree_ViewBinding<T extends AddBankCardThree> implements Unbinder {
    protected T target;

    private View tvOkClickView;

    @UiThread
    public AddBankCardThree_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here with an error that names the quoted field.
        target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkClickView = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ntb = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvOk = null;

        // Detaching the listener drops its reference to the activity, so the button no longer
        // reaches it after unbind.
        tvOkClickView.setOnClickListener(null);
        tvOkClickView = null;

        this.target = null;
    }
}
