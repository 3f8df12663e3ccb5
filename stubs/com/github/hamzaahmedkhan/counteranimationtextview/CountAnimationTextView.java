/*
 * Stand-in for com.github.hamzaahmedkhan's CountAnimationTextView (not served here), not the app's
 * code. Only the members the app calls: a TextView that counts its text up from one number to
 * another over the set duration, telling a listener when the count starts and ends.
 */
package com.github.hamzaahmedkhan.counteranimationtextview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountAnimationTextView extends AppCompatTextView {
    private long animationDuration = 1000L;
    private CountAnimationListener listener;
    private ValueAnimator animator;

    public CountAnimationTextView(Context context) {
        this(context, null);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        this.animationDuration = duration;
        return this;
    }

    public CountAnimationTextView setCountAnimationListener(CountAnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void countAnimation(int fromValue, int toValue) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(fromValue, toValue);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onAnimationStart(((ValueAnimator) animation).getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimationEnd(((ValueAnimator) animation).getAnimatedValue());
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
        }
        super.onDetachedFromWindow();
    }

    public interface CountAnimationListener {
        /** Called when the count has reached its last value. */
        void onAnimationEnd(Object animatedValue);

        void onAnimationStart(Object animatedValue);
    }
}
