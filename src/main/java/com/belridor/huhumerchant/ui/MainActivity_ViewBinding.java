/*
 * Connects MainActivity's annotated fields to the views in its layout and routes clicks on the
 * three tab layouts to MainActivity.onViewClicked. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. The three clickable views are also
 * kept here so unbind can detach their listeners. unbind clears every field and listener, then the
 * target, so a second call throws.
 */
package com.belridor.huhumerchant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.view.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener; the same holds for the two fields below.
     */
    private View tab1ClickView;

    private View tab2ClickView;

    private View tab3ClickView;

    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field when the id is missing from the
        // layout or the view has another type, so a layout change shows up at bind time rather
        // than as a later null.
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.rb_tab1, "field 'rbTab1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_tab1, "field 'lyTab1' and method 'onViewClicked'");
        target.lyTab1 = Utils.castView(view, R.id.ly_tab1, "field 'lyTab1'", LinearLayout.class);
        tab1ClickView = view;
        // The debouncing listener drops a click that comes while a previous one is still being
        // handled. It forwards the view itself, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_tab2, "field 'lyTab2' and method 'onViewClicked'");
        target.lyTab2 = Utils.castView(view, R.id.ly_tab2, "field 'lyTab2'", LinearLayout.class);
        tab2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_tab3, "field 'lyTab3' and method 'onViewClicked'");
        target.lyTab3 = Utils.castView(view, R.id.ly_tab3, "field 'lyTab3'", LinearLayout.class);
        tab3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so the second call is refused rather than
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vpContent = null;
        target.rbTab1 = null;
        target.lyTab1 = null;
        target.ivTab2 = null;
        target.lyTab2 = null;
        target.lyTab3 = null;
        target.container = null;

        // Removing the listeners drops their references to the target, so the views no longer
        // reach the activity.
        tab1ClickView.setOnClickListener(null);
        tab1ClickView = null;
        tab2ClickView.setOnClickListener(null);
        tab2ClickView = null;
        tab3ClickView.setOnClickListener(null);
        tab3ClickView = null;

        this.target = null;
    }
}
