// Stand-in for com.ztyb.framework VerificationButton: an SMS-code button with a seconds countdown.
package com.ztyb.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class VerificationButton extends Button {
    private CharSequence normalText;
    private long remaining;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remaining <= 0) {
                release();
                return;
            }
            setText(remaining + "s");
            remaining--;
            postDelayed(this, 1000);
        }
    };

    public VerificationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Disables the button and counts down; the text and enabled state come back at 0. */
    public void startClock(long seconds) {
        if (normalText == null) {
            normalText = getText();
        }
        removeCallbacks(tick);
        remaining = seconds;
        setEnabled(false);
        tick.run();
    }

    public void release() {
        removeCallbacks(tick);
        if (normalText != null) {
            setText(normalText);
            normalText = null;
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
