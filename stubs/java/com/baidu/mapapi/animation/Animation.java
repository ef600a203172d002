// Stand-in for the Baidu map SDK's marker Animation base: timing, repeats and listener, run with a ValueAnimator.
package com.baidu.mapapi.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.baidu.mapapi.map.Marker;

public abstract class Animation {
    public enum RepeatMode {
        RESTART, REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private long duration = 300;
    private RepeatMode repeatMode = RepeatMode.RESTART;
    private int repeatCount;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Pixel offset of the marker at this point (0..1) of one run. */
    protected abstract float[] offsetAt(float fraction);

    /** Runs the animation on the marker (called by Marker.startAnimation). */
    public void start(final Marker marker) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode == RepeatMode.REVERSE ? ValueAnimator.REVERSE : ValueAnimator.RESTART);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float[] offset = offsetAt((Float) animation.getAnimatedValue());
                marker.setAnimationOffset(offset[0], offset[1]);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) listener.onAnimationStart();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (listener != null) listener.onAnimationRepeat();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (listener != null) listener.onAnimationCancel();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                marker.setAnimationOffset(0, 0);
                if (listener != null) listener.onAnimationEnd();
            }
        });
        animator.start();
    }
}
