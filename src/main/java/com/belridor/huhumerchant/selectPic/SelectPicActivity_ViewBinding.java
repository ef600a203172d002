/*
 * Binds and releases the four view fields of SelectPicActivity for ButterKnife. The constructor
 * looks up each id in source and assigns the view, cast to the field's type, to the target.
 * ButterKnife's findRequiredViewAsType fails if a view is missing or has the wrong type. unbind
 * clears those fields and drops the target, so it can succeed only once per binding.
 */
package com.belridor.huhumerchant.selectPic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class SelectPicActivity_ViewBinding<T extends SelectPicActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectPicActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ntb = null;
        target.vp = null;
        target.recyclerview = null;
        target.tvIndex = null;

        this.target = null;
    }
}
