// Stand-in for com.belridor.fsdlibrary NormalTitleBar: back arrow, centre title, right text, two right icons and the duty check box, built in code (no ids, so screens' ids stay unique).
package com.belridor.fsdlibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NormalTitleBar extends FrameLayout {
    private static final int MAIN = 0xFFFFB200;
    private static final int DARK = 0xFF333333;

    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private final ImageView ivRight2;
    private final CheckBox cbJobStatus;
    private boolean customBack;
    private TitleBarBackClick titleBarBackClick;

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int h = dp(48);
        setBackgroundColor(MAIN);

        ivBack = new ImageView(context);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setImageDrawable(arrow(Color.WHITE));
        ivBack.setContentDescription("返回");
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleBarBackClick != null) {
                    titleBarBackClick.onClick(v);
                    return;
                }
                Context c = getContext();
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    ((Activity) c).finish();
                }
            }
        });
        addView(ivBack, new LayoutParams(h, h, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setMaxEms(10);
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        cbJobStatus = new CheckBox(context) {
            @Override
            public void toggle() {
                // A tap only reports the click; the state is set by setCbJobStatus.
            }
        };
        cbJobStatus.setTextColor(Color.WHITE);
        cbJobStatus.setPadding(0, 0, dp(12), 0);
        cbJobStatus.setVisibility(GONE);
        setCbJobStatus(false);
        right.addView(cbJobStatus);
        tvRight = new TextView(context);
        tvRight.setTextColor(Color.WHITE);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(dp(12), 0, dp(12), 0);
        tvRight.setVisibility(GONE);
        right.addView(tvRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, h));
        ivRight = new ImageView(context);
        ivRight2 = new ImageView(context);
        for (ImageView iv : new ImageView[]{ivRight, ivRight2}) {
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setPadding(dp(12), dp(12), dp(12), dp(12));
            iv.setVisibility(GONE);
            right.addView(iv, new LinearLayout.LayoutParams(h, h));
        }
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private ShapeDrawable arrow(int color) {
        Path p = new Path();
        p.moveTo(10, 0);
        p.lineTo(0, 8);
        p.lineTo(10, 16);
        p.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(p, 10, 16));
        d.setIntrinsicWidth(dp(10));
        d.setIntrinsicHeight(dp(16));
        d.getPaint().setColor(color);
        return d;
    }

    private static int visibility(boolean visible) {
        return visible ? VISIBLE : GONE;
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int colorRes) {
        tvTitle.setTextColor(getResources().getColor(colorRes));
    }

    public void setBackGroundWhite() {
        setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(DARK);
        tvRight.setTextColor(DARK);
        cbJobStatus.setTextColor(DARK);
        if (!customBack) {
            ivBack.setImageDrawable(arrow(DARK));
        }
    }

    public void setBackGroundTransparent() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setBackResouce(int drawableRes) {
        customBack = true;
        ivBack.setImageResource(drawableRes);
    }

    public void setBackVisibility(boolean visible) {
        ivBack.setVisibility(visibility(visible));
    }

    public void setLeftVisibility(boolean visible) {
        ivBack.setVisibility(visibility(visible));
    }

    public void setTitleBarBackClick(TitleBarBackClick titleBarBackClick) {
        this.titleBarBackClick = titleBarBackClick;
    }

    /** Sets the right text and shows it; an empty text hides it. */
    public void setRightTitle(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(visibility(!TextUtils.isEmpty(text)));
    }

    public TextView getRightTitle() {
        return tvRight;
    }

    public void setRightTitleColor(int colorRes) {
        tvRight.setTextColor(getResources().getColor(colorRes));
    }

    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visibility(visible));
    }

    public void setOnRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setOnRightImagListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightImagVisibility(boolean visible) {
        ivRight.setVisibility(visibility(visible));
    }

    public void setRightImagSrc2(int drawableRes) {
        ivRight2.setImageResource(drawableRes);
        ivRight2.setVisibility(VISIBLE);
    }

    public void setOnRightImagListener2(OnClickListener listener) {
        ivRight2.setOnClickListener(listener);
    }

    public void setRightImagVisibility2(boolean visible) {
        ivRight2.setVisibility(visibility(visible));
    }

    /** The duty switch, hidden until shown; its state is isSelected() and a tap does not flip it. */
    public CheckBox getCb_job_status() {
        return cbJobStatus;
    }

    public void setCbJobStatus(boolean onDuty) {
        cbJobStatus.setSelected(onDuty);
        cbJobStatus.setChecked(onDuty);
        cbJobStatus.setText(onDuty ? "上班中" : "休息中");
    }

    public interface TitleBarBackClick {
        void onClick(View v);
    }
}
