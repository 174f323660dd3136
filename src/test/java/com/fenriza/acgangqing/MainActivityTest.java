/*
 * Checks MainActivity's 43 rows, 22 songs, 13 lessons and 8 pages, by tapping the rows on each
 * side of every boundary and reading the intent each tap started. tap clicks a row through the
 * ListView and takes the next started intent from the queue, so each call uses up one intent.
 */
package com.fenriza.acgangqing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenriza.acgangqing.teach.TeachoneActivity;
import com.fenriza.acgangqing.teach.TeachtenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent tap(int item) {
        main.getListView().performItemClick(null, item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void itemsOpenSongsLessonsAndPagesWithTheirExtras() {
        assertEquals(43, main.getListView().getCount());
        // Row 21 is the last song and row 22 is the first lesson, with position 0. Row 34 is the
        // last lesson, with 12, and rows 35 and 42 are the first and last pages.
        Intent song = tap(21);
        assertEquals(ListenMusicActivity.class.getName(), song.getComponent().getClassName());
        assertEquals(21, song.getIntExtra("soundpsition", -1));
        Intent lesson = tap(22);
        assertEquals(TeachActivity1.class.getName(), lesson.getComponent().getClassName());
        assertEquals(0, lesson.getIntExtra("position", -1));
        assertEquals(12, tap(34).getIntExtra("position", -1));
        assertEquals(TeachoneActivity.class.getName(), tap(35).getComponent().getClassName());
        assertEquals(TeachtenActivity.class.getName(), tap(42).getComponent().getClassName());
    }
}
