/*
 * Checks that FadeInTextView starts empty, then shows a growing prefix of a ten-character string,
 * ends on the full string, and calls its listener exactly once, even while time keeps running
 * after the end.
 */
package com.fenriza.acgangqing.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenriza.acgangqing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FadeInTextViewTest {
    @Test
    public void showsTheTextCharacterByCharacterThenTellsTheListenerOnce() {
        Ui.pauseFrames();
        String full = "一二三四五六七八九十";
        FadeInTextView view = new FadeInTextView(RuntimeEnvironment.getApplication(), null);
        // A one-element array lets the lambda count calls, because a local captured by a lambda
        // must be effectively final.
        final int[] finished = new int[1];
        view.setTextString(full).startFadeInAnimation().setTextAnimationListener(() -> finished[0]++);
        assertEquals("", view.getText().toString());
        Ui.run(250);
        String shown = view.getText().toString();
        // The prefix check rejects an empty text, a complete text and any characters out of order
        // at this midpoint.
        assertTrue(shown.length() > 0 && shown.length() < full.length() && full.startsWith(shown));
        assertEquals(0, finished[0]);
        Ui.run(300);
        assertEquals(full, view.getText().toString());
        assertEquals(1, finished[0]);
        Ui.run(1000);
        assertEquals(1, finished[0]);
    }
}
