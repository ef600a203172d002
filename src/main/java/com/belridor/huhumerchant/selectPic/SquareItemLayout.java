/*
 * Makes a RelativeLayout whose height matches its width. It measures itself first, then measures
 * again with an exact spec of that width for both axes.
 */
package com.belridor.huhumerchant.selectPic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * @Descripton 以宽为准的正方形布局
 */
public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec's size under EXACTLY or AT_MOST, and 0 under UNSPECIFIED.
        // Example: a 300px AT_MOST width ends up as a 300x300 exact measure below, while an
        // unspecified width gives 0x0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        width = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // Passing the width spec as the height spec is what makes the layout square, and the
        // incoming height spec is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
