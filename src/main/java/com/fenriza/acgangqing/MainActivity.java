/*
 * Fills a list with three runs of labels and, on a tap, picks a screen by which run the row falls
 * in. Rows 0 to 21 are songs, the next LESSONS rows are lessons, and the rest give one row per
 * PAGES entry. The three counts set the run boundaries that onListItemClick relies on, so the list
 * built in onCreate and the click mapping must change together.
 */
package com.fenriza.acgangqing;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenriza.acgangqing.teach.TeachfiveActivity;
import com.fenriza.acgangqing.teach.TeachfourActivity;
import com.fenriza.acgangqing.teach.TeachnineActivity;
import com.fenriza.acgangqing.teach.TeachoneActivity;
import com.fenriza.acgangqing.teach.TeachsevenActivity;
import com.fenriza.acgangqing.teach.TeachsixActivity;
import com.fenriza.acgangqing.teach.TeachtenActivity;
import com.fenriza.acgangqing.teach.TeachthreeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: one list of the 22 songs, the 13 guzheng lessons and the 8 piano pages.
 */
public class MainActivity extends ListActivity {
    private static final int SONGS = 22;
    private static final int LESSONS = 13;
    /**
     * The order here is the order of the last rows: row SONGS + LESSONS + k opens PAGES[k].
     */
    private static final Class<?>[] PAGES = {TeachoneActivity.class, TeachthreeActivity.class,
            TeachfourActivity.class, TeachfiveActivity.class, TeachsixActivity.class,
            TeachsevenActivity.class, TeachnineActivity.class, TeachtenActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels are added in run order, and a row's position in this list is the index that
        // onListItemClick receives.
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= SONGS; i++) {
            items.add("曲目 " + i);
        }
        for (int i = 1; i <= LESSONS; i++) {
            items.add("古筝 " + i);
        }
        for (int i = 1; i <= PAGES.length; i++) {
            items.add("钢琴 " + i);
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent;
        // Example: row 21 opens song 21, row 22 is lesson 0 and row 34 is lesson 12. Row 35 opens
        // PAGES[0], and row 42, the last of 43 rows, opens PAGES[7].
        if (position < SONGS) {
            // The key "soundpsition" is spelled the way MusicSheetActivity reads it and the way
            // the tests pass it to ListenMusicActivity.
            intent = new Intent(this, ListenMusicActivity.class).putExtra("soundpsition", position);
        } else if (position < SONGS + LESSONS) {
            // Lessons are renumbered from 0, so TeachActivity1 sees 0 to 12 and not the row
            // number.
            intent = new Intent(this, TeachActivity1.class).putExtra("position", position - SONGS);
        } else {
            intent = new Intent(this, PAGES[position - SONGS - LESSONS]);
        }
        startActivity(intent);
    }
}
