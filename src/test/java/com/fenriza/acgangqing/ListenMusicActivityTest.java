/*
 * Robolectric tests that drive ListenMusicActivity through its song extra and its buttons. They
 * check the texts, the queued auto-play notes, the scroll positions, the started intents, the
 * toasts and the ad that back shows. Frames are paused before each test, so Ui.run moves real
 * main-looper time forward and the fade-in, playback and scrolling advance at their timed pace.
 * open builds the activity up to resumed for a given song, and field reads private state by
 * reflection.
 */
package com.fenriza.acgangqing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.view.PianoView;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenMusicActivityTest {
    /**
     * The notation of song 0, which must appear both as the fully faded-in text and in
     * MusicSheetActivity.
     */
    private static final String STAR = "1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 | 5 5 4 4 3 3 2 | 5 5 4 4 3 3 2 | 1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 ||";

    @Before
    public void setUp() {
        Ui.pauseFrames();
    }

    private static ListenMusicActivity open(int song) {
        // setup() runs create, start and resume, so the screen's timers count from here.
        return Robolectric.buildActivity(ListenMusicActivity.class, new Intent().putExtra("soundpsition", song)).setup().get();
    }

    private static String text(ListenMusicActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class itself, so the named field must be
        // declared in ListenMusicActivity and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void playsSongNoteByNoteWhileNotationFadesInThenCloses() {
        ListenMusicActivity activity = open(0);
        assertEquals("小 星 星", text(activity, R.id.text_title));
        assertEquals("", text(activity, R.id.fade_in_tv));
        // After 1 s the text is a non-empty strict prefix of STAR, which shows that it fades in
        // rather than appearing all at once.
        Ui.run(1000);
        String shown = text(activity, R.id.fade_in_tv);
        assertTrue(shown.length() > 0 && shown.length() < STAR.length() && STAR.startsWith(shown));
        SeekBar seekBar = activity.findViewById(R.id.sb);
        PianoView piano = activity.findViewById(R.id.pv);
        // The seek bar starts at the visible share of the keyboard, in percent, plus 20.
        assertEquals(piano.getLayoutWidth() * 100 / piano.getPianoWidth() + 20, seekBar.getProgress());
        Ui.run(6000);
        assertEquals(STAR, text(activity, R.id.fade_in_tv));
        // 48 notes, rests included, of 500 ms each from the first frame on.
        Ui.run(16900);
        // The time run so far is 1000 + 6000 + 16900 = 23900 ms, just short of 48 × 500 = 24000,
        // so the screen is still open. After 200 ms more the last note has passed and the activity
        // finishes.
        assertFalse(activity.isFinishing());
        Ui.run(200);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void positionOutsideTheSongsPlaysNothingAndLeavesTheLayoutTexts() throws Exception {
        // 22 is one past the last song, so no notes are queued and the title and notation keep the
        // layout's empty texts.
        ListenMusicActivity activity = open(22);
        assertTrue(((List<?>) field(activity, "autoPlayList")).isEmpty());
        Ui.run(6000);
        assertEquals("", text(activity, R.id.text_title));
        assertEquals("", text(activity, R.id.fade_in_tv));
    }

    @Test
    public void everySongPlaysOnlyRestsAndKeysThatExist() throws Exception {
        for (int song = 0; song < 22; song++) {
            for (Object item : (List<?>) field(open(song), "autoPlayList")) {
                AutoPlayEntity entity = (AutoPlayEntity) item;
                // A real key has a group of 0 to 8 and a position of 0 to 6. Any other entry must
                // have position 90, which the test name counts as a rest.
                boolean key = entity.getGroup() >= 0 && entity.getGroup() <= 8 && entity.getPosition() >= 0 && entity.getPosition() <= 6;
                assertTrue("song " + song + " at " + entity.getGroup() + "," + entity.getPosition(), entity.getPosition() == 90 || key);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ticketPreferencePicksColouredOrWhiteKeys() {
        // With no "ticket" preference stored, the first key is drawn in the coloured tone. After
        // false is stored, it is white. Each firstKeyColour call opens a fresh screen, so the
        // second call sees the change.
        assertEquals(Color.parseColor("#fff8e6"), firstKeyColour());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("ticket", false).commit();
        assertEquals(Color.WHITE, firstKeyColour());
    }

    private static int firstKeyColour() {
        PianoView piano = open(0).findViewById(R.id.pv);
        Ui.run(100);
        Bitmap bitmap = Bitmap.createBitmap(piano.getWidth(), piano.getHeight(), Bitmap.Config.ARGB_8888);
        piano.draw(new Canvas(bitmap));
        // Samples the pixel 5 px in from the left and bottom edges of the drawn keyboard, which is
        // taken as the colour of the first key.
        return bitmap.getPixel(5, piano.getHeight() - 5);
    }

    @Test
    public void arrowsStepByTheVisibleShareWithinBoundsAndSeekBarScrollsTheKeyboard() {
        ListenMusicActivity activity = open(0);
        Ui.run(100);
        SeekBar seekBar = activity.findViewById(R.id.sb);
        PianoView piano = activity.findViewById(R.id.pv);
        // share is the percent of the keyboard width that is visible, and an arrow click moves the
        // seek bar by one share.
        int share = piano.getLayoutWidth() * 100 / piano.getPianoWidth();
        assertTrue(share > 0);
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.iv_right_arrow).performClick();
        }
        // Progress is clamped at 100, and there the keyboard is scrolled to its last layout width.
        assertEquals(100, seekBar.getProgress());
        assertEquals(piano.getPianoWidth() - piano.getLayoutWidth(), piano.getScrollX());
        activity.findViewById(R.id.iv_left_arrow).performClick();
        // One left step from 100 lands on exactly 100 - share, so each step is one share and not a
        // jump to an end.
        assertEquals(100 - share, seekBar.getProgress());
        for (int i = 0; i < 100; i++) {
            activity.findViewById(R.id.iv_left_arrow).performClick();
        }
        // A hundred left clicks would go below zero without a floor, but both progress and scroll
        // stop at 0.
        assertEquals(0, seekBar.getProgress());
        assertEquals(0, piano.getScrollX());
        seekBar.setProgress(50);
        // Progress maps linearly onto the scroll range: at 50, the scroll is (pianoWidth -
        // layoutWidth) × 50 / 100, using integer division.
        assertEquals((piano.getPianoWidth() - piano.getLayoutWidth()) * 50 / 100, piano.getScrollX());
    }

    @Test
    public void arrowsJumpToTheEndsBeforeThePianoHasAWidth() {
        // No frame has run yet, so the piano has no width and a single click goes straight to 100,
        // then straight back to 0.
        ListenMusicActivity activity = open(0);
        SeekBar seekBar = activity.findViewById(R.id.sb);
        activity.findViewById(R.id.iv_right_arrow).performClick();
        assertEquals(100, seekBar.getProgress());
        activity.findViewById(R.id.iv_left_arrow).performClick();
        assertEquals(0, seekBar.getProgress());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void notationScrollsByItselfEightSecondsAfterOpeningAndGoesOnAfterTheScreenComesBack() {
        ActivityController<ListenMusicActivity> controller = Robolectric.buildActivity(ListenMusicActivity.class, new Intent().putExtra("soundpsition", 0)).setup();
        HorizontalScrollView notation = controller.get().findViewById(R.id.atuo_scollview);
        // The notation stays put until 8 s after opening and has moved by 8050 ms.
        Ui.run(7950);
        assertEquals(0, notation.getScrollX());
        Ui.run(100);
        int scrolled = notation.getScrollX();
        assertTrue(scrolled > 0);
        // While the screen is paused and stopped, the scroll position does not change for a
        // second. After restart and resume, it moves on from where it stood.
        controller.pause().stop();
        Ui.run(1000);
        assertEquals(scrolled, notation.getScrollX());
        controller.restart().resume();
        Ui.run(100);
        assertTrue(notation.getScrollX() > scrolled);
    }

    @Test
    public void playStopTogglesTheRotatingNote() {
        ListenMusicActivity activity = open(0);
        ImageView note = activity.findViewById(R.id.img_music);
        // The note image is animated from the start, and each play/stop click turns its animation
        // off and then on again.
        assertNotNull(note.getAnimation());
        activity.findViewById(R.id.bt_music_play_stop).performClick();
        assertNull(note.getAnimation());
        activity.findViewById(R.id.bt_music_play_stop).performClick();
        assertNotNull(note.getAnimation());
    }

    @Test
    public void volumeRaisesTheMusicStreamOneStep() {
        ListenMusicActivity activity = open(0);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        activity.findViewById(R.id.bt_music_play_volume).performClick();
        // One click on the volume button raises the music stream by exactly one step.
        assertEquals(before + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void hideAndShowSwapTheSheetButtonsAndBackIcon() {
        ListenMusicActivity activity = open(0);
        View sheet = activity.findViewById(R.id.sheetview);
        View hide = activity.findViewById(R.id.iv_sheetmusic);
        View show = activity.findViewById(R.id.iv_sheetmusicvisible);
        ImageView back = activity.findViewById(R.id.ig_back);
        // Hiding the sheet area swaps which of the two toggles is visible and sets the back icon
        // to back. Showing it again reverses all three and sets back1.
        hide.performClick();
        assertEquals(View.GONE, sheet.getVisibility());
        assertEquals(View.GONE, hide.getVisibility());
        assertEquals(View.VISIBLE, show.getVisibility());
        assertEquals(R.mipmap.back, shadowOf(back.getDrawable()).getCreatedFromResId());
        show.performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals(View.VISIBLE, hide.getVisibility());
        assertEquals(View.GONE, show.getVisibility());
        assertEquals(R.mipmap.back1, shadowOf(back.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sheetOpensTheSameSongsNotationWhichBackCloses() {
        ListenMusicActivity activity = open(0);
        activity.findViewById(R.id.iv_sheet).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicSheetActivity.class.getName(), intent.getComponent().getClassName());
        // The sheet screen receives the same position, shows STAR for song 0, and finishes when
        // its back button is tapped.
        assertEquals(0, intent.getIntExtra("soundpsition", -1));
        MusicSheetActivity sheet = Robolectric.buildActivity(MusicSheetActivity.class, intent).setup().get();
        assertEquals(STAR, ((TextView) sheet.findViewById(R.id.sheet_text)).getText().toString());
        sheet.findViewById(R.id.sheet_back).performClick();
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void playItYourselfOpensTheMappedPracticeGameOrSaysThereIsNone() {
        ListenMusicActivity first = open(0);
        first.findViewById(R.id.bt_music_play_end).performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(StartPracticeActivity.class.getName(), intent.getComponent().getClassName());
        // Song 0 maps to practice game 14 and song 20 maps to game 0, and the listening screen
        // finishes after handing over. Song 4 has no game, so nothing starts, the screen stays
        // open and a toast explains this.
        assertEquals(14, intent.getIntExtra("gamepsition", -1));
        assertTrue(first.isFinishing());
        ListenMusicActivity last = open(20);
        last.findViewById(R.id.bt_music_play_end).performClick();
        assertEquals(0, shadowOf(last).getNextStartedActivity().getIntExtra("gamepsition", -1));
        ListenMusicActivity none = open(4);
        none.findViewById(R.id.bt_music_play_end).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
        assertFalse(none.isFinishing());
        assertEquals("抱歉，此曲暂无弹奏版", ShadowToast.getTextOfLatestToast());
        StartPracticeActivity practice = Robolectric.buildActivity(StartPracticeActivity.class, intent).setup().get();
        practice.findViewById(R.id.practice_back).performClick();
        assertTrue(practice.isFinishing());
    }

    @Test
    public void backClosesAndAfterFortySuccessesFirstShowsTheGroupsFullScreenAd() {
        // With fewer than forty successes, back shows no ad. After "successed_text" is set to 40
        // in "MySuccessed", songs 0, 2 and 1 each show a different full-screen ad id, and song 22
        // shows none.
        assertEquals(null, backAd(2));
        RuntimeEnvironment.getApplication().getSharedPreferences("MySuccessed", Context.MODE_PRIVATE).edit()
                .putInt("successed_text", 40).commit();
        assertEquals("广告 YOUR_FULLSCREEN_AD_ID_1", backAd(0));
        assertEquals("广告 YOUR_FULLSCREEN_AD_ID_2", backAd(2));
        assertEquals("广告 YOUR_FULLSCREEN_AD_ID_3", backAd(1));
        assertEquals(null, backAd(22));
    }

    private static String backAd(int song) {
        ListenMusicActivity activity = open(song);
        activity.findViewById(R.id.ig_back).performClick();
        assertTrue(activity.isFinishing());
        // Runs one frame, then searches the window's decor view for an ad view. Returns the text
        // of its first TextView, or null if no ad view was added.
        Ui.run(16);
        NativeExpressADView ad = Ui.find(activity.getWindow().getDecorView(), NativeExpressADView.class);
        return ad == null ? null : Ui.find(ad, TextView.class).getText().toString();
    }

    @Test
    public void musicListCloses() {
        ListenMusicActivity activity = open(0);
        // The music-list button only closes the screen.
        activity.findViewById(R.id.iv_music_list).performClick();
        assertTrue(activity.isFinishing());
    }
}
