/*
 * Robolectric tests for TeachActivity1, the lesson screen chosen by the "position" extra. They
 * cover its title, its fading text, the ad in its container and the back button. The third test
 * calls the activity's own ad listener methods directly with hand-made ad views, so replacing and
 * clearing the container can be checked without loading an ad.
 */
package com.fenriza.acgangqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TeachActivity1Test {
    @Before
    public void setUp() {
        Ui.pauseFrames();
    }

    /**
     * setup() takes the activity to resumed, which starts the fade-in and the ad request.
     */
    private static TeachActivity1 open(Intent intent) {
        return Robolectric.buildActivity(TeachActivity1.class, intent).setup().get();
    }

    private static String text(TeachActivity1 activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void lessonShowsTitleFadingTextAndAdAndBackCloses() {
        TeachActivity1 activity = open(new Intent().putExtra("position", 1));
        // At 500 ms, lesson 1's text has only partly faded in and one ad view is the container's
        // only child. After 10 s more, the text has reached its end.
        Ui.run(500);
        assertEquals("古筝的摆放", text(activity, R.id.teach_tv_title));
        String shown = text(activity, R.id.fade_in_tv);
        assertTrue(shown.length() > 0 && "古筝琴架：\n古筝的琴架".startsWith(shown));
        ViewGroup container = activity.findViewById(R.id.container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);
        Ui.run(10000);
        assertTrue(text(activity, R.id.fade_in_tv).endsWith("低的一方放置在后岳山位置。"));
        activity.findViewById(R.id.no_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingExtraShowsTheFirstLessonAndOutsideTheLessonsLeavesTheLayoutTexts() {
        // Without the extra, the first lesson is shown. Position 13 is one past the last of the 13
        // lessons, so both texts keep the layout's empty values.
        TeachActivity1 first = open(new Intent());
        Ui.run(16);
        assertEquals("认识古筝", text(first, R.id.teach_tv_title));
        TeachActivity1 outside = open(new Intent().putExtra("position", 13));
        Ui.run(1000);
        assertEquals("", text(outside, R.id.teach_tv_title));
        assertEquals("", text(outside, R.id.fade_in_tv));
    }

    @Test
    public void aNewAdDestroysTheOldOneAndReplacesItAndClosingClearsTheContainer() {
        TeachActivity1 activity = open(new Intent());
        ViewGroup container = activity.findViewById(R.id.container);
        final boolean[] destroyed = new boolean[1];
        // This anonymous subclass records the destroy() call, so the test can see that loading a
        // new ad destroys the one before it.
        NativeExpressADView old = new NativeExpressADView(activity, new ADSize(-1, -2), "old", activity) {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        };
        // The activity is the listener handed to each view, and its onADLoaded puts the given ad
        // into the container.
        activity.onADLoaded(Collections.singletonList(old));
        assertEquals(1, container.getChildCount());
        NativeExpressADView fresh = new NativeExpressADView(activity, new ADSize(-1, -2), "new", activity);
        // The second load destroys the first ad and leaves only the fresh view in the container.
        activity.onADLoaded(Collections.singletonList(fresh));
        assertTrue(destroyed[0]);
        assertEquals(1, container.getChildCount());
        assertSame(fresh, container.getChildAt(0));
        // Closing the ad empties the container but leaves the lesson screen open.
        activity.onADClosed(fresh);
        assertEquals(0, container.getChildCount());
        assertFalse(activity.isFinishing());
    }
}
