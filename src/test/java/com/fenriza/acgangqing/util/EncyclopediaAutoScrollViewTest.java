/*
 * Tests the timed scrolling of EncyclopediaAutoScrollView on a box shorter than its content.
 * Nothing moves before the first delay; then the view moves one pixel per rate tick until the
 * bottom, where it either stops or jumps back to the top when looping is on. It also checks that a
 * box with auto-scroll off never moves and that a box removed from its window stops moving. Each
 * test builds its own box through attach, hosted as the content of a bare activity.
 */
package com.fenriza.acgangqing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenriza.acgangqing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncyclopediaAutoScrollViewTest {
    private Activity activity;

    @Before
    public void setUp() {
        Ui.pauseFrames();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A 50 px box over 100 px of content, 1 s first delay, 10 ms rate: the bottom is 50 px down. */
    private EncyclopediaAutoScrollView attach(boolean auto, boolean loop) {
        EncyclopediaAutoScrollView box = new EncyclopediaAutoScrollView(activity, null);
        View content = new View(activity);
        content.setMinimumHeight(100);
        box.addView(content);
        box.setAutoToScroll(auto);
        box.setFirstTimeScroll(1000);
        box.setScrollRate(10);
        box.setScrollLoop(loop);
        // The 100 by 50 layout params make the visible height 50 px, and with 100 px of content
        // the largest scrollY is 50.
        activity.setContentView(box, new ViewGroup.LayoutParams(100, 50));
        // The window attaches the box at the end of the next frame.
        Ui.run(16);
        return box;
    }

    @Test
    public void waitsTheFirstDelayThenMovesOnePixelEachRateAndStopsAtTheBottom() {
        EncyclopediaAutoScrollView box = attach(true, false);
        Ui.run(990);
        assertEquals(0, box.getScrollY());
        // Counted from attach, the first pixel moves at 1000 ms and one more every 10 ms, so the
        // ticks at 1000 through 1090 give the 10 pixels asserted.
        Ui.run(100);
        assertEquals(10, box.getScrollY());
        // By now far more than 50 ticks have passed, but without looping the view holds at the
        // bottom, 50.
        Ui.run(2000);
        assertEquals(50, box.getScrollY());
    }

    @Test
    public void loopingGoesBackToTheTopAtTheBottom() {
        EncyclopediaAutoScrollView box = attach(true, true);
        Ui.run(1495);
        // The ticks at 1000 through 1490 are the 50 that reach the bottom; the tick at 1500
        // returns to the top instead of moving, and the ten ticks from 1510 to 1600 give 10 again.
        assertEquals(50, box.getScrollY());
        Ui.run(10);
        assertEquals(0, box.getScrollY());
        Ui.run(100);
        assertEquals(10, box.getScrollY());
    }

    @Test
    public void doesNotScrollWhenOffAndStopsWhenDetached() {
        EncyclopediaAutoScrollView off = attach(false, true);
        // Looping is on here, so only the auto flag keeps this box at 0.
        Ui.run(2000);
        assertEquals(0, off.getScrollY());
        EncyclopediaAutoScrollView box = attach(true, true);
        Ui.run(1100);
        int reached = box.getScrollY();
        assertTrue(reached > 0);
        ((ViewGroup) box.getParent()).removeView(box);
        Ui.run(1000);
        assertEquals(reached, box.getScrollY());
    }
}
