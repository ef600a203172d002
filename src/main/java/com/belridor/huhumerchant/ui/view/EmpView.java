/*
 * Placeholder view for empty content. Each constructor chains down to the three-argument one,
 * which inflates view_emp into this FrameLayout and keeps its image view and two text views in
 * public fields for callers to fill in.
 */
package com.belridor.huhumerchant.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

public class EmpView extends FrameLayout {
    public View view;
    public ImageView ivLogo;
    public TextView tvEmpName;
    public TextView tvEmpOk;

    public EmpView(@NonNull Context context) {
        this(context, null);
    }

    public EmpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because a parent is passed, the returned view is this layout itself, so getEmptyViewById
        // searches every inflated child.
        view = View.inflate(context, R.layout.view_emp, this);
        initView(view);
    }

    private void initView(View view) {
        ivLogo = view.findViewById(R.id.iv_logo);
        tvEmpName = view.findViewById(R.id.tv_emp_name);
        tvEmpOk = view.findViewById(R.id.tv_emp_ok);
    }


    public <T extends View> T getEmptyViewById(int id) {
        return view.findViewById(id);
    }
}
