/*
 * Draws a six-box password field: an outer rectangle split into equal cells, with a filled dot in
 * the first N cells, where N is the length of the text last passed to setDatas. Only the length is
 * kept, never the characters. Height defaults to one cell width, which makes each cell square.
 */
package com.belridor.huhumerchant.ui.inputpay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 6 位支付密码框：one box per digit, a dot for each typed digit; digits are never shown.
 */
public class PswView extends View {
    private static final int COUNT = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int inputLength;

    public PswView(Context context) {
        this(context, null);
    }

    public PswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setDatas(String currentInput) {
        // Null counts as empty, and longer input is capped; for example, "1234567" draws six dots.
        inputLength = Math.min(currentInput == null ? 0 : currentInput.length(), COUNT);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Unless the height is exact, it becomes width/6; for example, a view 600 px wide is 100
        // px tall.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / COUNT;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 1 px inset on each side keeps the 2 px stroke inside the view; with a 602 px width,
        // each box is 100 px.
        float box = (getWidth() - 2f) / COUNT;
        float height = getHeight() - 2f;
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, linePaint);
        for (int i = 1; i < COUNT; i++) {
            canvas.drawLine(1 + box * i, 1, 1 + box * i, 1 + height, linePaint);
        }
        // The dot radius is an eighth of the smaller cell side, so 100 x 100 cells give 12.5 px.
        // Each dot sits at its cell's centre.
        float radius = Math.min(box, height) / 8;
        for (int i = 0; i < inputLength; i++) {
            canvas.drawCircle(1 + box * i + box / 2, 1 + height / 2, radius, dotPaint);
        }
    }
}
