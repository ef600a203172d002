/*
 * Connects ModifyPayPwdActivity2's @BindView fields to the views found under a root view, and
 * sends clicks on the code and OK views to onViewClicked. The constructor looks up each view
 * through Utils, which throws if a required view is missing or has the wrong type. It keeps the
 * two clickable views in fields so unbind() can detach their listeners later. unbind() clears the
 * activity's fields and both listeners, and it throws when called a second time.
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
import com.ztyb.framework.widget.VerificationButton;

public class ModifyPayPwdActivity2_ViewBinding<T extends ModifyPayPwdActivity2> implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind(). A null value marks the binding as
     * already released.
     */
    protected T target;

    /**
     * Holds the code button, kept only so unbind() can remove its listener. The field below does
     * the same for the OK view.
     */
    private View view2131230761;

    private View view2131231179;

    @UiThread
    public ModifyPayPwdActivity2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // A clickable view is found as a plain View first, because the same object is both cast
        // into the typed field and given the listener.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", VerificationButton.class);
        view2131230761 = view;
        // The debouncing base class drops rapid repeat taps, then passes the tapped view on.
        // onViewClicked switches on its getId() to choose the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPayPwd = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd, "field 'etPayPwd'", EditText.class);
        target.etPayPwdOk = Utils.findRequiredViewAsType(source, R.id.et_pay_pwd_ok, "field 'etPayPwdOk'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view2131231179 = view;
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
        // target is nulled at the end of this method, so a second call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ntb = null;
        target.tvPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.etPayPwd = null;
        target.etPayPwdOk = null;
        target.tvOk = null;

        // Each listener is removed before its view field is dropped, because the view reference is
        // needed to call setOnClickListener(null).
        view2131230761.setOnClickListener(null);
        view2131230761 = null;
        view2131231179.setOnClickListener(null);
        view2131231179 = null;

        this.target = null;
    }
}
