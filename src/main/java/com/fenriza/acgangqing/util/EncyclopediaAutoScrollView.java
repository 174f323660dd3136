package com.fenriza.acgangqing.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that, once attached, waits the first delay and then moves down 1 px each rate. At
 * the bottom it goes back to the top when looping, else it stops. It stops when detached.
 */
public class EncyclopediaAutoScrollView extends ScrollView {
    private boolean autoToScroll;
    private int firstTimeScroll;
    private int scrollRate;
    private boolean scrollLoop;
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int bottom = getChildCount() == 0 ? 0 : getChildAt(0).getHeight() - getHeight();
            if (getScrollY() < bottom) {
                scrollBy(0, 1);
            } else if (scrollLoop) {
                scrollTo(0, 0);
            } else {
                return;
            }
            postDelayed(this, scrollRate);
        }
    };

    public EncyclopediaAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoToScroll(boolean autoToScroll) {
        this.autoToScroll = autoToScroll;
    }

    public void setFirstTimeScroll(int firstTimeScroll) {
        this.firstTimeScroll = firstTimeScroll;
    }

    public void setScrollRate(int scrollRate) {
        this.scrollRate = scrollRate;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoToScroll) {
            postDelayed(scrollRunnable, firstTimeScroll);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
