/*
 * Reveals textString by animating an int from 0 to the text's length and showing that many leading
 * characters on each frame, at CHAR_DURATION ms per character and a linear pace. Call
 * setTextString before startFadeInAnimation, because the animator reads the length when it starts.
 * Starting again cancels the running animator, and the cancelled animator's end callback still
 * fires. When an animation ends, the listener, if one is set, gets animationFinish.
 */
package com.fenriza.acgangqing.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * Shows the text given to setTextString one character after another once startFadeInAnimation is
 * called, and tells the listener when the whole text is shown.
 */
public class FadeInTextView extends TextView {
    // 每个字出现的间隔
    private static final int CHAR_DURATION = 50;
    /**
     * It is empty by default, so starting without setTextString runs a zero-length animation that
     * shows nothing and ends at once.
     */
    private String textString = "";
    private TextAnimationListener textAnimationListener;
    private ValueAnimator animator;

    public FadeInTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns this so the calls can be chained, as in setTextString(s).startFadeInAnimation().
     */
    public FadeInTextView setTextString(String textString) {
        this.textString = textString;
        return this;
    }

    public FadeInTextView startFadeInAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, textString.length());
        // Example: 20 characters take 20 × 50 = 1000 ms. At 500 ms the value is 10, so the first
        // 10 characters show.
        animator.setDuration((long) textString.length() * CHAR_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value stays within 0 to length, so substring never runs past the
                // end of the text.
                setText(textString.substring(0, (int) animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // 全部文字显示完毕
                if (textAnimationListener != null) {
                    textAnimationListener.animationFinish();
                }
            }
        });
        animator.start();
        return this;
    }

    public void setTextAnimationListener(TextAnimationListener textAnimationListener) {
        this.textAnimationListener = textAnimationListener;
    }

    public interface TextAnimationListener {
        void animationFinish();
    }
}
