/*
 * Plays one chosen song on a PianoView automatically, while showing its title and a line of
 * numbered notation that fades in and then scrolls sideways. onCreate reads the song index from
 * the intent, builds the auto-play note list with initAutoPlayList, wires the buttons and starts
 * the music icon spinning. Once the piano view reports it is ready, onPianoInitFinish clicks the
 * play button in code to start playback and nudges the keyboard with the right arrow. The same
 * soundPosition drives the title, the notes, the back button's video call and the practice screen
 * chosen, and the activity finishes itself when auto-play ends.
 */
package com.fenriza.acgangqing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chengtao.pianoview.entity.AutoPlayEntity;
import com.chengtao.pianoview.entity.Piano.PianoKeyType;
import com.chengtao.pianoview.entity.Piano.PianoVoice;
import com.chengtao.pianoview.listener.OnLoadAudioListener;
import com.chengtao.pianoview.listener.OnPianoAutoPlayListener;
import com.chengtao.pianoview.listener.OnPianoListener;
import com.chengtao.pianoview.view.PianoView;
import com.fenriza.acgangqing.util.FadeInTextView;
import com.fenriza.acgangqing.util.FullScreenVideoUtil;
import com.fenriza.acgangqing.util.TToast;

import java.util.ArrayList;

/**
 * The activity is its own listener for piano init, key clicks, audio loading, auto-play start and
 * end, and the seek bar. It also handles clicks for the two arrow buttons and the play button, so
 * those callbacks all land in this class.
 */
public class ListenMusicActivity extends Activity implements OnPianoListener, OnLoadAudioListener,
		SeekBar.OnSeekBarChangeListener, View.OnClickListener, OnPianoAutoPlayListener {
	private static final boolean USE_CONFIG_FILE = true;
	private static final String CONFIG_FILE_NAME = "simple_little_star_config";
	/**
	 * Key under which the back button reads an int from the "MySuccessed" preferences.
	 */
	private static final String SUCCESSED_TEXT = "successed_text";
	/**
	 * Break value given to every AutoPlayEntity this activity builds, in every song.
	 */
	private static final long NOTE_BREAK_SHORT_TIME = 500;
	private static final long NOTE_BREAK_LONG_TIME = 1000;
	/**
	 * Thumb offset in dp. convertDpToPixel turns it into pixels, for example -12 × 480 / 160 = -36
	 * px at 480 dpi.
	 */
	private static final float SEEKBAR_OFFSET_SIZE = -12;

	private PianoView pianoView;
	private SeekBar seekBar;
	/**
	 * Visible share of the keyboard in percent, used as the arrow step in onClick. 0 means not yet
	 * computed, and onClick retries on each click until it becomes nonzero.
	 */
	private int scrollProgress = 0;
	private Button leftArrow, rightArrow, iv_sheet, iv_sheetmusic, iv_sheetmusicvisible, bt_music_play_stop, btnMusic, bt_music_play_volume;
	private ImageView img_music, img_pratice, ig_back;
	private RelativeLayout iv_music_list, bt_music_play_end;

	/**
	 * onClick starts auto-play for the play button only while this is false. The back button and
	 * onPianoAutoPlayEnd set it back to false.
	 */
	private boolean isPlay = false;
	/**
	 * Built once in onCreate by initAutoPlayList and handed whole to pianoView.autoPlay. It stays
	 * empty if soundPosition is outside 0–21.
	 */
	private ArrayList<AutoPlayEntity> autoPlayList = null;
	/**
	 * Nine all-white colors, used only when the "ticket" preference is stored as false.
	 */
	private String[] plainPianoColors = {"#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff", "#ffffff",
			"#ffffff"};
	/**
	 * Passed to setPianoColors when "ticket" is true or unset. It has the same nine-entry length
	 * as plainPianoColors.
	 */
	private String[] pianoColors = {"#fff8e6", "#ffe08f", "#fdb600", "#fff8e6", "#ffde89", "#fdb600", "#c89002", "#ffde89",
			"#fdb600"};
	private LinearLayout sheetview;
	private TextView text_title;
	private FadeInTextView fadeInTextView;
	private HorizontalScrollView atuo_scollview;
	/**
	 * Current horizontal offset of the notation in pixels. Only autoScroll changes it, and nothing
	 * resets it between stop and restart.
	 */
	private int scrollX = 0;
	/**
	 * Song index from the "soundpsition" extra, default 0. It selects the note array, title,
	 * notation text, video slot and practice mapping.
	 */
	private int soundPosition;
	/**
	 * Both are filled on each back click from the "MySuccessed" preferences, not in onCreate.
	 */
	private int successed_code;
	private SharedPreferences successedSharedPref;
	/**
	 * Counts presses of the play/stop button: odd counts stop the spin and even counts restart it.
	 * onCreate already started the spin, so the first press stops it.
	 */
	private int music_count;
	// 自动滚屏
	private Handler handler = new Handler();
	/**
	 * Moves the notation 10 px every 20 ms, about 500 px per second. It reposts itself, so it runs
	 * until onStop removes it; onRestart posts it again.
	 */
	private Runnable autoScroll = new Runnable() {
		@Override
		public void run() {

			scrollX += 10;
			atuo_scollview.scrollTo(scrollX, 0);
			handler.postDelayed(this, 20);
		}
	};

	// 歌曲乐谱
	private int[] star = {
			0, 0, 4, 4, 5, 5, 4, 90, 3, 3, 2, 2, 1, 1, 0, 90,
			4, 4, 3, 3, 2, 2, 1, 90,
			4, 4, 3, 3, 2, 2, 1, 90,
			0, 0, 4, 4, 5, 5, 4, 90, 3, 3, 2, 2, 1, 1, 0, 90
	};
	/**
	 * Like star above, each song array holds per-note values that initAutoPlayList turns into
	 * AutoPlayEntity items. Values without a remap branch in that song's own loop go to group 3
	 * unchanged, so a new value needs a matching branch there.
	 */
	private int[] happybirthday = {
			4, 4, 5, 4, 0, 6, 90,
			4, 4, 5, 4, 1, 0, 90,
			4, 4, 4, 2, 0, 6, 90,
			3, 3, 2, 0, 1, 0, 90, 90, 90
	};
	/**
	 * soundPosition 2. Only 10 is remapped, to group 2 position 4; 0–5 and 90 go to group 3 as
	 * they are.
	 */
	private int[] twotiger = {
			0, 1, 2, 0, 90, 0, 1, 2, 0, 90,
			2, 3, 4, 90, 2, 3, 4, 90,
			4, 5, 4, 3, 2, 0, 90, 4, 5, 4, 3, 2, 0, 90,
			0, 10, 0, 90, 0, 10, 0, 90, 90, 90
	};
	/**
	 * soundPosition 3. initAutoPlayList maps 10, 11 and 12 to group 2 positions 4, 5 and 6, and 13
	 * to group 4 position 0.
	 */
	private int[] fly = {
			2, 2, 2, 3, 4, 2, 1, 90, 0, 0, 0, 1, 2, 2, 12, 90,
			11, 2, 1, 90, 11, 2, 1, 90, 11, 2, 1, 0, 0, 90,
			2, 2, 2, 3, 4, 2, 1, 90, 0, 0, 0, 1, 2, 2, 12, 90,
			11, 2, 1, 90, 11, 2, 1, 90, 11, 2, 1, 0, 0, 90,
			2, 1, 4, 90, 3, 2, 1, 90, 4, 3, 2, 3, 4, 2, 1, 90,
			0, 11, 2, 1, 90, 11, 10, 1, 0, 90,
			3, 2, 3, 2, 0, 90, 3, 2, 3, 2, 0, 1, 0, 90, 90, 90
	};
	/**
	 * soundPosition 4. 10 and 12 become group 2 positions 4 and 6.
	 */
	private int[] newyears = {
			0, 0, 0, 10, 90, 2, 2, 2, 0, 90, 0, 2, 4, 4, 90,
			3, 2, 1, 90, 1, 2, 3, 3, 90, 2, 1, 2, 0, 90,
			0, 2, 1, 10, 90, 12, 1, 0, 90,
			0, 0, 0, 10, 90, 2, 2, 2, 0, 90, 0, 2, 4, 4, 90,
			3, 2, 1, 90, 1, 2, 3, 3, 90, 2, 1, 2, 0, 90,
			0, 2, 1, 10, 90, 12, 1, 0, 90, 90, 90
	};
	/**
	 * soundPosition 5. Every value is passed to group 3 unchanged.
	 */
	private int[] whitewasher = {
			4, 2, 4, 2, 4, 2, 0, 90, 1, 3, 2, 1, 4, 90,
			4, 2, 4, 2, 4, 2, 0, 90, 1, 3, 2, 1, 0, 90,
			1, 1, 3, 3, 2, 0, 4, 90, 1, 3, 2, 1, 4, 90,
			4, 2, 4, 2, 4, 2, 0, 90, 1, 3, 2, 1, 0, 90, 90, 90
	};
	/**
	 * soundPosition 6. 13 becomes group 4 position 0.
	 */
	private int[] GrannyBridge = {
			2, 5, 4, 90, 2, 5, 4, 90, 2, 4, 5, 13, 4, 5, 4, 90,
			1, 2, 4, 90, 1, 2, 4, 90, 1, 2, 4, 5, 2, 1, 0, 90,
			2, 5, 4, 90, 2, 5, 4, 90, 2, 4, 5, 13, 4, 5, 4, 90,
			1, 2, 4, 90, 1, 2, 4, 90, 1, 2, 4, 5, 2, 1, 0, 90, 90
	};
	/**
	 * soundPosition 7. 10 becomes group 2 position 4.
	 */
	private int[] wheremyfriend = {
			10, 0, 0, 0, 0, 0, 1, 90,
			10, 1, 1, 1, 1, 0, 2, 90,
			0, 2, 4, 90, 5, 5, 4, 90,
			3, 3, 2, 2, 1, 1, 0, 90,
			10, 0, 0, 0, 0, 0, 1, 90,
			10, 1, 1, 1, 1, 0, 2, 90,
			0, 2, 4, 90, 5, 5, 4, 90,
			3, 3, 2, 2, 1, 1, 0, 90, 90, 90
	};
	/**
	 * soundPosition 8. 11 becomes group 2 position 5.
	 */
	private int[] littleboat = {
			4, 2, 4, 2, 1, 0, 11, 2, 1, 90,
			4, 2, 4, 2, 1, 0, 2, 0, 90,
			2, 2, 0, 0, 11, 0, 2, 1, 90,
			2, 1, 2, 4, 5, 4, 2, 1, 0, 11, 2, 0, 90,
			4, 2, 4, 2, 1, 0, 11, 2, 1, 90,
			4, 2, 4, 2, 1, 0, 2, 0, 90,
			2, 2, 0, 0, 11, 0, 2, 1, 90,
			2, 1, 2, 4, 5, 4, 2, 1, 0, 11, 2, 0, 90, 90, 90
	};
	/**
	 * soundPosition 9. 13 and 14 become group 4 positions 0 and 1, while 6 stays group 3 position
	 * 6.
	 */
	private int[] happychidlen = {
			13, 4, 5, 4, 3, 2, 3, 4, 90,
			13, 4, 5, 4, 3, 2, 1, 0, 90,
			13, 4, 5, 4, 3, 2, 3, 4, 90,
			6, 5, 5, 4, 13, 6, 14, 13, 90,
			4, 5, 4, 3, 2, 3, 4, 90,
			13, 4, 4, 3, 2, 1, 2, 90,
			4, 5, 4, 3, 2, 4, 13, 90,
			6, 5, 4, 13, 6, 14, 13, 90,
			13, 4, 4, 3, 2, 3, 4, 90,
			13, 4, 5, 4, 3, 2, 1, 0, 90,
			13, 4, 5, 4, 3, 2, 3, 4, 90,
			6, 5, 4, 13, 6, 14, 13, 90, 90, 90,
	};
	/**
	 * soundPosition 10. 12 goes to group 2 position 6, and 13 and 14 go to group 4 positions 0 and
	 * 1.
	 */
	private int[] glowworm = {2, 2, 1, 2, 2, 1, 2, 5, 4, 90, 0, 0, 12, 0, 0, 12, 0, 2, 1, 90,
			2, 2, 1, 2, 2, 1, 2, 5, 6, 90, 13, 6, 5, 4, 5, 4, 2, 0, 1, 90,
			0, 13, 90, 13, 6, 5, 4, 3, 4, 90, 2, 0, 90, 0, 5, 5, 4, 3, 2, 1, 2, 90,
			2, 4, 90, 0, 13, 13, 14, 13, 6, 5, 4, 14, 13, 90, 5, 6, 13, 90, 5, 6, 13, 90, 13, 6, 13, 14, 90,
			2, 2, 1, 2, 2, 1, 2, 5, 4, 90, 0, 0, 12, 0, 0, 12, 0, 2, 1, 90,
			2, 2, 1, 2, 2, 1, 2, 5, 6, 90, 13, 6, 5, 4, 5, 4, 2, 0, 1, 90, 0, 0, 90, 90, 90
	};
	/**
	 * soundPosition 11. There is no remapping; all values go to group 3.
	 */
	private int[] kindergarten = {
			0, 1, 2, 3, 4, 4, 4, 90, 4, 4, 2, 0, 1, 2, 1, 90,
			0, 1, 2, 3, 4, 4, 4, 90, 4, 4, 2, 0, 1, 2, 0, 90,
			0, 1, 2, 3, 4, 4, 4, 90, 4, 4, 2, 0, 1, 2, 1, 90,
			0, 1, 2, 3, 4, 4, 4, 90, 4, 4, 2, 0, 1, 2, 0, 90, 90, 90,
	};
	/**
	 * soundPosition 12. 8, 10, 11 and 12 map to group 2 positions 2, 4, 5 and 6 (value minus 6),
	 * and 13 maps to group 4 position 0.
	 */
	private int[] Snow = {2, 2, 2, 1, 0, 1, 1, 1, 2, 11, 90, 1, 2, 10, 12, 0, 12, 10, 2, 90,
			2, 2, 2, 1, 0, 1, 1, 1, 2, 11, 90, 1, 2, 10, 12, 0, 12, 8, 11, 90,
			2, 2, 2, 1, 0, 1, 1, 1, 2, 11, 90, 1, 2, 10, 12, 0, 12, 10, 2, 90,
			2, 5, 5, 1, 0, 1, 1, 2, 11, 90, 1, 2, 4, 4, 2, 1, 0, 11, 90,
			13, 2, 2, 13, 6, 6, 5, 90, 4, 1, 5, 4, 2, 90, 0, 11, 11, 0, 1, 2, 90,
			6, 6, 6, 5, 4, 2, 90, 13, 2, 2, 13, 6, 6, 5, 90, 5, 4, 1, 5, 4, 2, 90,
			0, 11, 11, 0, 1, 2, 90, 2, 2, 2, 1, 12, 12, 12, 8, 11, 90, 90, 90,
	};
	/**
	 * soundPosition 13. 12 maps to group 2 position 6, and 13–17 map to group 4 positions 0–4
	 * (value minus 13), so 16 becomes position 3.
	 */
	private int[] fragrant = {
			2, 3, 2, 12, 0, 2, 5, 90, 13, 6, 90, 4, 2, 90,
			2, 3, 2, 12, 0, 2, 5, 90, 13, 6, 90, 4, 15, 90,
			5, 6, 5, 13, 15, 4, 3, 5, 14, 90,
			14, 15, 16, 14, 15, 16, 15, 90, 5, 14, 15, 16, 14, 15, 3, 5, 90,
			5, 15, 16, 17, 15, 16, 17, 5, 90, 14, 15, 16, 5, 5, 5, 16, 90, 17, 16, 14, 15, 90,
			14, 15, 16, 15, 90, 2, 3, 2, 12, 0, 2, 5, 90, 13, 6, 90, 4, 2, 90,
			2, 3, 2, 12, 0, 2, 5, 90, 0, 6, 90, 4, 5, 90, 90, 90,
	};
	/**
	 * soundPosition 14. 10, 11 and 12 map to group 2 positions 4, 5 and 6.
	 */
	private int[] RedRiver = {
			10, 0, 2, 2, 2, 2, 1, 2, 1, 0, 90,
			10, 0, 2, 0, 2, 4, 3, 1, 90,
			4, 3, 2, 2, 1, 0, 1, 2, 4, 3, 90,
			11, 11, 10, 12, 1, 2, 0, 90,
			10, 0, 2, 2, 2, 1, 2, 1, 0, 90,
			10, 0, 2, 0, 2, 4, 3, 1, 90,
			4, 3, 2, 2, 1, 0, 1, 2, 4, 3, 90,
			11, 11, 10, 12, 0, 1, 2, 0, 90, 90, 90,
	};
	/**
	 * soundPosition 15, the only song whose loop remaps 6. Here 6 is group 2 position 0, whereas
	 * the same value in any other array plays group 3 position 6. Its loop covers 6 and 8–20, with
	 * 20 going to group 5 position 0.
	 */
	private int[] canon = {
			0, 2, 4, 10, 12, 1, 11, 0, 2,
			8, 10, 12, 9, 10, 0, 6, 8, 10, 9, 11, 0, 10, 12, 1, 2,
			1, 2, 3, 4, 1, 4, 3, 2, 5, 4, 3,
			4, 3, 2, 1, 0, 5, 5, 6, 13, 6, 5,
			4, 3, 2, 1, 5, 4, 5, 4, 3, 90,
			17, 15, 16, 17, 15, 16, 17, 4, 5, 6, 13, 14, 15, 16, 15, 13, 14, 15, 2,
			3, 4, 5, 4, 3, 4, 2, 3, 3, 5, 4, 3, 2, 1, 2,
			1, 0, 1, 2, 3, 4, 5, 3, 5, 4, 5, 6, 13,
			4, 5, 6, 13, 14, 15, 16, 17, 17, 90, 90, 90
	};
	/**
	 * soundPosition 16. 10–12 map to group 2 positions 4–6, and 13 maps to group 4 position 0.
	 */
	private int[] iskonw = {
			0, 1, 2, 1, 2, 11, 90,
			2, 1, 2, 1, 12, 4, 90,
			11, 10, 11, 10, 11, 2, 2, 90,
			1, 0, 1, 2, 2, 90,
			0, 1, 2, 1, 2, 11, 90,
			11, 2, 1, 0, 4, 2, 90,
			2, 4, 5, 2, 1, 2, 0, 90,
			1, 0, 12, 10, 11, 90,
			2, 5, 5, 4, 5, 2, 90,
			2, 6, 6, 5, 6, 2, 90,
			13, 6, 5, 4, 5, 4, 2, 1, 2, 4, 2, 90,
			2, 11, 90, 2, 12, 90, 12, 0, 1, 1, 2, 2, 90, 90, 90,
	};
	/**
	 * soundPosition 17. 10 and 11 map to group 2 positions 4 and 5, and 13–15 map to group 4
	 * positions 0–2.
	 */
	private int[] wind = {
			0, 1, 2, 0, 5, 4, 5, 0, 6, 5, 6, 6,
			5, 6, 2, 13, 14, 13, 5, 4, 5, 4, 5, 4, 5, 4, 5, 4, 1, 4, 2, 0,
			1, 2, 0, 5, 4, 5, 0, 6, 5, 6, 13, 15, 13, 14, 13,
			5, 4, 5, 15, 15, 4, 5, 15, 15, 4, 5, 90, 90, 90};
	/**
	 * soundPosition 18. It has the same remaps as iskonw: 10–12 go to group 2 positions 4–6, and
	 * 13 goes to group 4 position 0.
	 */
	private int[] thatyear = {2, 2, 13, 6, 13, 6, 13, 2, 4, 5, 4, 5, 4, 5, 0, 0, 90,
			3, 2, 3, 2, 3, 1, 2, 1, 2, 1, 2, 0, 1, 1, 1, 2, 3, 1, 2, 2, 2,
			13, 6, 13, 6, 13, 5, 6, 5, 4, 5, 6, 13,
			5, 4, 3, 4, 3, 2, 1, 0, 1, 1, 1, 2, 3, 1, 12, 0, 1,
			0, 12, 11, 10, 11, 0, 1, 0, 12, 0, 12, 11, 90, 90, 90};
	/**
	 * soundPosition 19. 13–15 map to group 4 positions 0–2, so 15 plays group 4 position 2.
	 */
	private int[] alis = {15, 14, 15, 14, 15, 6, 14, 13, 5, 90,
			0, 2, 5, 6, 90, 2, 5, 6, 13, 90, 2, 15, 14, 15, 14, 15, 6, 14, 13, 5, 90, 0, 2, 5, 6, 90, 2, 13, 6, 5, 90,
			15, 14, 15, 14, 15, 6, 14, 13, 5, 90, 0, 2, 5, 6, 90, 2, 5, 6, 13, 90, 2, 15, 14, 15, 14, 15, 6, 14, 13, 5, 90, 0, 2, 5, 6, 90, 2, 13, 6, 5, 90, 90, 90};
	/**
	 * soundPosition 20. 10 maps to group 2 position 4.
	 */
	private int[] happy = {2, 2, 3, 4, 4, 3, 2, 1, 0, 0, 1, 2, 2, 1, 1, 90, 2, 2, 3, 4, 4, 3, 2, 1, 0, 0, 1, 2, 1, 0, 0, 90,
			1, 1, 2, 0, 1, 2, 2, 0, 1, 2, 2, 1, 0, 10, 90, 2, 2, 3, 4, 4, 3, 2, 1, 0, 0, 1, 2, 1, 0, 0, 90, 90, 90};

	/**
	 * soundPosition 21. 11 maps to group 2 position 5, and 13–18 map to group 4 positions 0–5.
	 */
	private int[] rain = {1, 2, 4, 5, 1, 2, 4, 5, 2, 1, 0, 90, 0, 0, 5, 5, 5, 4, 4, 2, 1, 0, 2, 90, 1, 2, 4, 5, 1, 2, 4, 5,
			2, 1, 2, 4, 0, 90, 0, 5, 5, 5, 4, 4, 2, 1, 2, 1, 90, 2, 4, 2, 4, 2, 5, 90, 2, 1, 0, 11, 0, 4, 2, 90,
			5, 5, 5, 4, 5, 5, 15, 13, 14, 90, 4, 5, 17, 15, 5, 14, 90, 14, 13, 6, 4, 14, 15, 13, 90, 13, 14, 15, 14, 13, 14, 13, 17, 18, 15, 90,
			4, 5, 17, 15, 5, 14, 90, 14, 13, 6, 4, 14, 15, 13, 90, 5, 15, 13, 13, 5, 15, 13, 13, 5, 13, 90, 90, 90};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 沉浸式全屏
		int uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE;
		// Hides the status and navigation bars with sticky immersive flags before the layout is
		// set. The window flag on the next line keeps the status bar hidden as well.
		getWindow().getDecorView().setSystemUiVisibility(uiFlags);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_listenmusic);

		pianoView = findViewById(R.id.pv);
		// Passes 10 as the maximum stream count for the view's sound pool.
		pianoView.setSoundPollMaxStream(10);

		seekBar = findViewById(R.id.sb);
		// Shifts the thumb by the dp constant converted to pixels; the int cast truncates toward
		// zero.
		seekBar.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));

		leftArrow = findViewById(R.id.iv_left_arrow);
		rightArrow = findViewById(R.id.iv_right_arrow);
		sheetview = findViewById(R.id.sheetview);
		fadeInTextView = findViewById(R.id.fade_in_tv);
		iv_sheet = findViewById(R.id.iv_sheet);
		img_music = findViewById(R.id.img_music);
		bt_music_play_stop = findViewById(R.id.bt_music_play_stop);
		bt_music_play_volume = findViewById(R.id.bt_music_play_volume);
		ig_back = findViewById(R.id.ig_back);
		bt_music_play_end = findViewById(R.id.bt_music_play_end);
		iv_music_list = findViewById(R.id.iv_music_list);
		btnMusic = findViewById(R.id.iv_music);
		iv_sheetmusic = findViewById(R.id.iv_sheetmusic);
		text_title = findViewById(R.id.text_title);
		atuo_scollview = findViewById(R.id.atuo_scollview);
		iv_sheetmusicvisible = findViewById(R.id.iv_sheetmusicvisible);

		// Chooses the key colors from the app's default preferences. A missing "ticket" entry
		// counts as true and gets the colored set.
		Boolean ticket = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean("ticket", true);
		Log.i("ticket1==", ticket + "");
		if (ticket) {
			pianoView.setPianoColors(pianoColors);
		} else {
			pianoView.setPianoColors(plainPianoColors);
		}
		// Registering this activity is what later brings the calls to onPianoInitFinish and
		// onPianoAutoPlayEnd.
		pianoView.setPianoListener(this);
		pianoView.setAutoPlayListener(this);
		pianoView.setLoadAudioListener(this);
		seekBar.setOnSeekBarChangeListener(this);

		// The two arrows and the play button share onClick further down; the other buttons get
		// their own anonymous listeners.
		rightArrow.setOnClickListener(this);
		leftArrow.setOnClickListener(this);
		btnMusic.setOnClickListener(this);
		// The extra name "soundpsition" must match the caller's and the one passed on to
		// MusicSheetActivity. A missing extra plays song 0.
		soundPosition = getIntent().getIntExtra("soundpsition", 0);
		Log.i("soundPosition=", soundPosition + "");

		// Must run after soundPosition is read, since it picks the note array from it.
		initAutoPlayList();

		// Starts the music icon spinning. The play/stop button's press count assumes this initial
		// spinning state.
		startRotate();

		ig_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Preferences are read on each click, so a value stored after this screen opened
				// still counts.
				successedSharedPref = getSharedPreferences("MySuccessed", MODE_PRIVATE);
				successed_code = successedSharedPref.getInt(SUCCESSED_TEXT, 0);
				Log.i("successed_code==", successed_code + "");
				// FullScreenVideoshow is called only for a stored value of exactly 40; any other
				// value goes straight to closing the screen.
				if (successed_code == 40) {
					// Every index 0–21 falls into one of three ID strings. 0 and odd n with n % 4
					// == 3 take the first, even n from 2 up take the second, and odd n with n % 4
					// == 1 take the third. For example, soundPosition 6 takes the second and 9
					// takes the third.
					if (soundPosition == 0 || soundPosition == 3 || soundPosition == 7
							|| soundPosition == 11 || soundPosition == 15 || soundPosition == 19)
					{
						new FullScreenVideoUtil().FullScreenVideoshow(ListenMusicActivity.this, "YOUR_FULLSCREEN_AD_ID_1");//广告
					}else if (soundPosition == 2 || soundPosition == 4 || soundPosition == 6
							|| soundPosition == 8 || soundPosition == 10 || soundPosition == 12
							|| soundPosition == 14 || soundPosition == 16 || soundPosition == 18
							|| soundPosition == 20){
						new FullScreenVideoUtil().FullScreenVideoshow(ListenMusicActivity.this, "YOUR_FULLSCREEN_AD_ID_2");//广告
					}else if (soundPosition == 1 || soundPosition == 5 || soundPosition == 9
							|| soundPosition == 13 || soundPosition == 17 || soundPosition == 21)
					{
						new FullScreenVideoUtil().FullScreenVideoshow(ListenMusicActivity.this, "YOUR_FULLSCREEN_AD_ID_3");//广告
					}

				}
				// Reached in every case, after the video call or without it, so the back button
				// always closes the screen.
				isPlay = false;
				finish();
			}
		});
		bt_music_play_stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				music_count++;
				if (music_count % 2 == 0) {
					startRotate();
				} else {
					stopRotate();
				}
			}
		});
		bt_music_play_volume.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Raises the music stream by one step per press and shows the system volume panel.
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, AudioManager.FLAG_SHOW_UI);//音量增加
			}
		});
		fadeInTextView.isFocused();
		// The notation starts scrolling 8 s after creation. onStop removes the runnable and
		// onRestart posts it again.
		handler.postDelayed(autoScroll, 8000);
		// Title and notation text follow soundPosition with the same 0–21 numbering as
		// initAutoPlayList. Any other value leaves the layout defaults.
		if (soundPosition == 0) {
			// Titles and notation strings are display only; the notes played come from the
			// matching array in initAutoPlayList. Changing a song therefore means editing both
			// places.
			text_title.setText("小 星 星");
			// The fade-in is started later, in onPianoInitFinish. The empty animationFinish means
			// nothing runs when it ends.
			fadeInTextView.setTextString("1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 | 5 5 4 4 3 3 2 | 5 5 4 4 3 3 2 | 1 1 5 5 6 6 5 | 4 4 3 3 2 2 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 1) {
			text_title.setText("生 日 快 乐 歌");
			fadeInTextView.setTextString("5 5 6 5 1 7 | 5 5 6 5 2 1 | 5 5 5 3 1 7 | 4 4 3 1 2 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 2) {
			text_title.setText("两 只 老 虎");
			fadeInTextView.setTextString("1 2 3 1 | 1 2 3 1 | 3 4 5 | 3 4 5 | 5 6 5 4 3 1 | 5 6 5 4 3 1 | 1 5 1 | 1 5 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 3) {
			text_title.setText("虫 儿 飞");
			fadeInTextView.setTextString("3 3 3 4 5 3 2 | 1 1 1 2 3 3 7 | 6 3 2 | 6 3 2 | 6 3 2 1 1 | " +
					"3 3 3 4 5 3 2 | 1 1 1 2 3 3 7 | 6 3 2 | 6 3 2 | 6 3 2 1 1 | " +
					"3 2 5 | 4 3 2 | 5 4 3 4 5 3 2 | 1 6 3 2 | 6 5 2 1 | 4 3 4 3 1 | 4 3 4 3 1 2 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 4) {
			text_title.setText("新 年 好");
			fadeInTextView.setTextString("1 1 1 5 | 3 3 3 1 | 1 3 5 5 | 4 3 2 | 2 3 4 4 | 3 2 3 1 " +
					"| 1 3 2 5 | 7 2 1 | 1 1 1 5 | 3 3 3 1 | 1 3 5 5 | 4 3 2 | 2 3 4 4 | 3 2 3 1 | 1 3 2 5 | 7 2 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 5) {
			text_title.setText("我 是 一 个 粉 刷 匠");
			fadeInTextView.setTextString("5 3 5 3 5 3 1 | 2 4 3 2 5 | 5 3 5 3 5 3 1 | 2 4 3 2 1 | " +
					"2 2 4 4 3 1 5 | 2 4 3 2 5 | 5 3 5 3 5 3 1 | 2 4 3 2 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 6) {
			text_title.setText("摇 到 外 婆 桥");
			fadeInTextView.setTextString("3 6 5 | 3 6 5 | 3 5 6 1 5 6 5 | 2 3 5 | 2 3 5 " +
					"| 2 3 5 6 3 2 1 | 3 6 5 | 3 6 5 | 3 5 6 1 5 6 5 | 2 3 5 | 2 3 5 | 2 3 5 6 3 2 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 7) {
			text_title.setText("我 的 朋 友 在 哪 里");
			fadeInTextView.setTextString("5 1 1 1 1 1 2 | 5 2 2 2 2 1 3 | 1 3 5 | 6 6 5 | 4 4 3 3 2 2 1 " +
					"| 5 1 1 1 1 1 2 | 5 2 2 2 2 1 3 | 1 3 5 | 6 6 5 | 4 4 3 3 2 2 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 8) {
			text_title.setText("小 小 的 船");
			fadeInTextView.setTextString("5 3 5 3 2 1 6 3 2 | 5 3 5 3 2 1 3 1 | 3 3 1 1 6 1 3 2 " +
					"| 3 2 3 5 6 5 3 2 1 6 3 1 | 5 3 5 3 2 1 6 3 2 | 5 3 5 3 2 1 3 1 " +
					"| 3 3 1 1 6 1 3 2 | 3 2 3 5 6 5 3 2 1 6 3 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 9) {
			text_title.setText("快 乐 的 孩 子 爱 歌 唱");
			fadeInTextView.setTextString(" 1  5 6 5 4 3 4 5 |  1  5 6 5 4 3 2 1 |  1  5 6 5 4 3 4 5 " +
					"| 7 6 6 5 1  7  2  1  |  5  6 5 4 3 4 5  | 1  5 5 4 3 2 3  | 5 6 5 4 3 2 1 | 7  6 5 1  7  2  1  |" +
					" 1   5 6 5 4 3 4 5  | 1  5 6 5 4 3 2 1  | 1  5 6 5 4 3 4 5 | 7 6 6 5 1 7 2  1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 10) {
			text_title.setText("萤 火 虫");
			fadeInTextView.setTextString("3 3 2 3 3 2 3 6 5 | 1 1 7 1 1 7 1 3 2 | 3 3 2 3 3 2 3 6 7 | 1 7 6 5 6 5 3 1 2 " +
					"| 1 1 | 1 7 6 5 4 5 | 3 1 | 1 6 6 5 4 3 2 3 | 3 5 |1 1 1 2 1 7 6 5 2 1 | 6 7 1 | 6 7 1 | 1 7 1 2 " +
					"| 3 3 2 3 3 2 3 6 5 | 1 1 7 1 1 7 1 3 2 | 3 3 2 3 3 2 3 6 7 " +
					"| 1 7 6 5 6 5 3 1 2 | 1 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 11) {
			text_title.setText("我 爱 我 的 幼 儿 园");
			fadeInTextView.setTextString("1 2 3 4 5 5 5 | 5 5 3 1 2 3 2 | 1 2 3 4 5 5 5 | 5 5 3 1 2 3 1 " +
					"| 1 2 3 4 5 5 5 | 5 5 3 1 2 3 2 | 1 2 3 4 5 5 5 | 5 5 3 1 2 3 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 12) {
			text_title.setText("断 桥 残 雪");
			fadeInTextView.setTextString("3 3 3 2 1 2 2 2 3 6 | 2 3 5 7 1 7 5 3 | 3 3 3 2 1 2 2 2 3 6 " +
					"| 2 3 5 7 1 7 3 6 | 3 3 3 2 1 2 2 2 3 6 | 2 3 5 7 1 7 5 3 | 3 6 6 2 1 2 2 3 6 " +
					"| 2 3 5 5 3 2 1 6 | 1 3 3 1 7 7 6 | 5 2 6 5 3 | 1 6 6 1 2 3 | 7 7 7 6 5 3 " +
					"| 1 3 3 1 7 7 6 | 6 5 2 6 5 3 | 1 6 6 1 2 3 3 3 3 2 7 7 7 3  6  ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 13) {
			text_title.setText("暗 香");
			fadeInTextView.setTextString("3 4 3 7 1 3 6 | 1 7 | 5 3 | 3 4 3 7 1 3 6 | 1 7 | 5 3 | 6 7 6 1 3 " +
					"5 4 6 2 | 2 3 4 2 3 4 3 | 6 2 3 4 2 3 4 6 | 6 3 4 5 3 4 5 6 " +
					"| 2 3 4 6 6 6 4 | 5 4 2 3 | 2 3 4 3 | 3 4 3 7 1 3 6 | 1 7 " +
					"| 5 3 | 3 4 3 7 1 3 6 | 1 7 | 5 6 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 14) {
			text_title.setText("红 河 谷");
			fadeInTextView.setTextString("5 1 3 3 3 3 2 3 2 1 | 5 1 3 1 3 5 4 2 | 5 4 3 3 2 1 2 3 5 4 " +
					"| 6 6 5 7 2 3 1 | 5 1 3 3 3 2 3 2 1 | 5 1 3 1 3 5 4 2 | 5 4 3 3 2 1 2 3 5 4 " +
					"| 6 6 5 7 1 2 3 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 15) {
			text_title.setText("卡 农");
			fadeInTextView.setTextString("1 3 5|5 7 2|6 1 3|3 5 7|4 6 1|1 3 5|4 6 1|5 7 2|3 2 3 4 5 2 5 4 3 6 5 4 5 4 3 2 " +
					"| 1 6 6 7 1 7 6 5 4 3 2 6 5 6 5 4|5 3 4 5 3 4 5 5 6 7 1|2 3 4 3 1 2 3 3 3 4|5 6 5 4 5 3 4 5|4 6 5 4 3 2|3 2 1 " +
					"2 3 4 5 6|4 6 5 6 7 1 5 6 7 1 2 3 4 5 5 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 16) {
			text_title.setText("知 否 知 否");
			fadeInTextView.setTextString("1 2 3 2 3 6 | 3 2 3 2 7 5 | 6 5 6 5 6 3 3 | 2 1 2 3 3 | 1 2 3 2 3 6 | 6 " +
					"3 2 1 5 3 | 3 5 6 3 2 3 1 | 2 1 7 5 6 | 3 6 6 5 6 3 | 3 7 7 6 7 3 | 1 7 6 5 6 5 3 2 3 5 3 | 3 6 | 3 7 | 7 1 2 2 3 3 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 17) {
			text_title.setText("起 风 了");
			fadeInTextView.setTextString("1 2 3 1 6 5 6|1 7 6 7 7 6 7 3 1 2 1 6 5 6 5 6 5 6 5 6 5 2 5 3|1 2 3 1 6 5 6 1 " +
					"7 6 7 1 3 1 2 1 6|5 6 3 3 5 6 3 3 5 6 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 18) {
			text_title.setText("匆 匆 那 年");
			fadeInTextView.setTextString("3 3 1 7 1 7 1 3 5|6 5 6 5 6 1 1 | 4 3 4 3 4 2 3 2 3 2 3 1 2 2 2 3 4 2 3|3 3 1 7 1 7 1 6 " +
					"7|6 5 6 7 1 6 5|4 5 4 3 2 1 2 2 2 3 4 2 7|1 2 1 7 6 5 6|1 2 1 7 1 7 6 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 19) {
			text_title.setText("致 爱 丽 丝");
			fadeInTextView.setTextString("3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 6 7 1 " +
					"| 3 3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 1 7 6 " +
					"| 3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 6 7 1 " +
					"| 3 3 2 3 2 3 7 2 1 6 | 1 3 6 7 | 3 1 7 6 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 20) {
			text_title.setText("欢 乐 颂");
			fadeInTextView.setTextString("3 3 4 5 5 4 3 2 1 1 2 3 3 2 2 | 3 3 4 5 5 4 3 2 1 1 2 3 2 1 1 " +
					"| 2 2 3 1 2 3 3 1 2 3 3 2 1 5 " +
					"| 3 3 4 5 5 4 3 1 1 2 3 2 1 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		} else if (soundPosition == 21) {
			text_title.setText("清 明 雨 上");
			fadeInTextView.setTextString("2 3 5 6 2 3 5 6 3 2 1 | 1 1 6 6 6 5 5 3 2 1 3 | 2 3 5 6 2 3 5 6 3 2 3 5 1 | 1 6 6 " +
					"6 5 5 3 2 3 2 | 3 5 3 5 3 6 | 3 2 1 6 1 5 3 | 6 6 6 5 6 6 3 1 2 | 5 6 5 3 6 2 | 2 1 7 5 2 3 1 " +
					"| 1 2 3 2 1 2 1 5 6 3 | 5 6 5 3 6 2 | 2 1 7 5 2 3 1 | 6 3 1 1 6 3 1 1 6 1 ||")
					.setTextAnimationListener(new FadeInTextView.TextAnimationListener() {
						@Override
						public void animationFinish() {
						}
					});
		}

		iv_sheetmusic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Hides the notation panel and swaps this button for iv_sheetmusicvisible. The
				// back icon switches to the plain back image while the panel is hidden.
				sheetview.setVisibility(View.GONE);
				iv_sheetmusic.setVisibility(View.GONE);
				iv_sheetmusicvisible.setVisibility(View.VISIBLE);
				ig_back.setImageResource(R.mipmap.back);
			}
		});
		iv_sheetmusicvisible.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reverses the hide: the panel and iv_sheetmusic are shown again, the other button
				// is hidden, and the back icon is set to back1. Between them, the two listeners
				// keep exactly one of the two buttons visible.
				sheetview.setVisibility(View.VISIBLE);
				iv_sheetmusic.setVisibility(View.VISIBLE);
				iv_sheetmusicvisible.setVisibility(View.GONE);
				ig_back.setImageResource(R.mipmap.back1);
			}
		});
		iv_sheet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Opens the sheet screen on top without finishing this one. onStop then halts the
				// notation scroll until onRestart.
				Intent intent = new Intent(ListenMusicActivity.this, MusicSheetActivity.class);
				intent.putExtra("soundpsition", soundPosition);
				startActivity(intent);
			}
		});
		//跳转演奏界面
		bt_music_play_end.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Maps the listening index to the practice screen's own numbering, where -1 marks
				// songs without a practice version. For example, soundPosition 0 opens practice 14
				// and 20 opens practice 0. An index outside 0–21 keeps the initial 0.
				int gamePsition = 0;
				if (soundPosition == 0) {
					gamePsition = 14;
				} else if (soundPosition == 1) {
					gamePsition = 6;
				} else if (soundPosition == 2) {
					gamePsition = 11;
				} else if (soundPosition == 3) {
					gamePsition = 12;
				} else if (soundPosition == 4) {
					gamePsition = -1;
				} else if (soundPosition == 5) {
					gamePsition = 21;
				} else if (soundPosition == 6) {
					gamePsition = 20;
				} else if (soundPosition == 7) {
					gamePsition = 18;
				} else if (soundPosition == 8) {
					gamePsition = 19;
				} else if (soundPosition == 9) {
					gamePsition = -1;
				} else if (soundPosition == 10) {
					gamePsition = 15;
				} else if (soundPosition == 11) {
					gamePsition = 10;
				} else if (soundPosition == 12) {
					gamePsition = 13;
				} else if (soundPosition == 13) {
					gamePsition = -1;
				} else if (soundPosition == 14) {
					gamePsition = -1;
				} else if (soundPosition == 15) {
					gamePsition = -1;
				} else if (soundPosition == 16) {
					gamePsition = 2;
				} else if (soundPosition == 17) {
					gamePsition = -1;
				} else if (soundPosition == 18) {
					gamePsition = 16;
				} else if (soundPosition == 19) {
					gamePsition = 9;
				} else if (soundPosition == 20) {
					gamePsition = 0;
				} else if (soundPosition == 21) {
					gamePsition = 1;
				}
				// Only a mapped song opens StartPracticeActivity, and this screen then finishes.
				// For -1, a toast says no playable version exists and the user stays here.
				if (gamePsition >= 0) {
					Intent intent = new Intent(ListenMusicActivity.this, StartPracticeActivity.class);
					intent.putExtra("gamepsition", gamePsition);
					startActivity(intent);
					finish();
				} else {
					TToast.show(ListenMusicActivity.this, "抱歉，此曲暂无弹奏版");
				}

			}
		});
		iv_music_list.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closes this screen without the stored-value check the back button makes.
				finish();
			}
		});
	}

	/**
	 * Turns the song array chosen by soundPosition into the entity list, one white-key entity per
	 * value in array order. Remapped values follow one pattern: 6–12 go to group 2 at value minus
	 * 6, 13–19 go to group 4 at value minus 13, and 20 goes to group 5 position 0. Any value a
	 * loop does not remap goes to group 3 at its own value. For example, 11 in Snow becomes group
	 * 2 position 5, and 14 in rain becomes group 4 position 1.
	 */
	private void initAutoPlayList() {
		// Creates a fresh list on each call; an index outside 0–21 leaves it empty.
		autoPlayList = new ArrayList<>();

		if (soundPosition == 0) {
			for (int i = 0; i < star.length; i++) {
				// There is no remapping: star holds only 0–5 and 90, all sent to group 3 as they
				// are.
				autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, star[i], NOTE_BREAK_SHORT_TIME));
			}
		} else if (soundPosition == 1) {
			for (int i = 0; i < happybirthday.length; i++) {
				// happybirthday also has no remapping, so its 6 is sent as group 3 position 6.
				autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, happybirthday[i], NOTE_BREAK_SHORT_TIME));
			}
		} else if (soundPosition == 2) {
			for (int i = 0; i < twotiger.length; i++) {
				if (twotiger[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, twotiger[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 3) {
			for (int i = 0; i < fly.length; i++) {
				// 10 becomes group 2 position 4 (10 minus 6), the same rule the other songs'
				// branches use.
				if (fly[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (fly[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (fly[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else if (fly[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, fly[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 4) {
			for (int i = 0; i < newyears.length; i++) {
				if (newyears[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (newyears[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, newyears[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 5) {
			for (int i = 0; i < whitewasher.length; i++) {
				autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, whitewasher[i], NOTE_BREAK_SHORT_TIME));
			}
		} else if (soundPosition == 6) {
			for (int i = 0; i < GrannyBridge.length; i++) {
				if (GrannyBridge[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, GrannyBridge[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 7) {
			for (int i = 0; i < wheremyfriend.length; i++) {
				if (wheremyfriend[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, wheremyfriend[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 8) {
			for (int i = 0; i < littleboat.length; i++) {
				if (littleboat[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, littleboat[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 9) {
			for (int i = 0; i < happychidlen.length; i++) {
				if (happychidlen[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else if (happychidlen[i] == 14) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 1, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, happychidlen[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 10) {
			for (int i = 0; i < glowworm.length; i++) {
				if (glowworm[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else if (glowworm[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else if (glowworm[i] == 14) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 1, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, glowworm[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 11) {
			for (int i = 0; i < kindergarten.length; i++) {
				autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, kindergarten[i], NOTE_BREAK_SHORT_TIME));
			}
		} else if (soundPosition == 12) {
			for (int i = 0; i < Snow.length; i++) {
				// 8 is the lowest value Snow remaps and becomes group 2 position 2 (8 minus 6).
				if (Snow[i] == 8) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 2, NOTE_BREAK_SHORT_TIME));
				} else if (Snow[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (Snow[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (Snow[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else if (Snow[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, Snow[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 13) {
			for (int i = 0; i < fragrant.length; i++) {
				if (fragrant[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else if (fragrant[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else if (fragrant[i] == 14) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 1, NOTE_BREAK_SHORT_TIME));
				} else if (fragrant[i] == 15) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 2, NOTE_BREAK_SHORT_TIME));
				} else if (fragrant[i] == 16) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 3, NOTE_BREAK_SHORT_TIME));
				} else if (fragrant[i] == 17) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 4, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, fragrant[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 14) {
			for (int i = 0; i < RedRiver.length; i++) {
				if (RedRiver[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (RedRiver[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (RedRiver[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, RedRiver[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 15) {
			for (int i = 0; i < canon.length; i++) {
				if (canon[i] == 8) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 2, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 6) {
					// Only this loop remaps 6; in every other song, 6 falls through to group 3.
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 0, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 9) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 3, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 14) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 1, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 15) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 2, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 16) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 3, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 17) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 4, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 18) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 5, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 19) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 6, NOTE_BREAK_SHORT_TIME));
				} else if (canon[i] == 20) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 5, 0, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, canon[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 16) {
			for (int i = 0; i < iskonw.length; i++) {
				if (iskonw[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (iskonw[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (iskonw[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else if (iskonw[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, iskonw[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 17) {
			for (int i = 0; i < wind.length; i++) {
				if (wind[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (wind[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (wind[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else if (wind[i] == 14) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 1, NOTE_BREAK_SHORT_TIME));
				} else if (wind[i] == 15) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 2, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, wind[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 18) {
			for (int i = 0; i < thatyear.length; i++) {
				if (thatyear[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else if (thatyear[i] == 11) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (thatyear[i] == 12) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 6, NOTE_BREAK_SHORT_TIME));
				} else if (thatyear[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, thatyear[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 19) {
			for (int i = 0; i < alis.length; i++) {
				if (alis[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else if (alis[i] == 14) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 1, NOTE_BREAK_SHORT_TIME));
				} else if (alis[i] == 15) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 2, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, alis[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 20) {
			for (int i = 0; i < happy.length; i++) {
				if (happy[i] == 10) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 4, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, happy[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		} else if (soundPosition == 21) {
			for (int i = 0; i < rain.length; i++) {
				if (rain[i] == 11) {
					// rain's highest value, 18, becomes group 4 position 5 (18 minus 13), one past
					// what fragrant reaches.
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 2, 5, NOTE_BREAK_SHORT_TIME));
				} else if (rain[i] == 13) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 0, NOTE_BREAK_SHORT_TIME));
				} else if (rain[i] == 14) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 1, NOTE_BREAK_SHORT_TIME));
				} else if (rain[i] == 15) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 2, NOTE_BREAK_SHORT_TIME));
				} else if (rain[i] == 16) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 3, NOTE_BREAK_SHORT_TIME));
				} else if (rain[i] == 17) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 4, NOTE_BREAK_SHORT_TIME));
				} else if (rain[i] == 18) {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 4, 5, NOTE_BREAK_SHORT_TIME));
				} else {
					autoPlayList.add(new AutoPlayEntity(PianoKeyType.WHITE, 3, rain[i], NOTE_BREAK_SHORT_TIME));
				}
			}
		}
	}

	/**
	 * 音符转动
	 */
	public void startRotate() {
		//step1:加载动画资源文件
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.version_image_rotate);
		//step2：添加插值器
		anim.setInterpolator(new LinearInterpolator());//线速度
		//step3：开启动画
		if (anim != null) {
			// The animation is loaded fresh on each call, and starting it replaces whatever
			// animation img_music had.
			img_music.startAnimation(anim);
		}
	}

	/**
	 * 停止转动
	 */
	public void stopRotate() {
		//清除动画
		img_music.clearAnimation();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Removes every pending post of autoScroll, including the initial 8 s one if the screen is
		// left early.
		handler.removeCallbacks(autoScroll);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// The song plays on while the screen is hidden, so the notation carries on from where it
		// stopped.
		handler.postDelayed(autoScroll, 20);
	}

	/**
	 * 初始化完毕后
	 */
	@Override
	public void onPianoInitFinish() {
		// A simulated tap on the play button, routed through onClick, hands autoPlayList to the
		// piano view; this is where playback begins.
		btnMusic.performClick();
		// The notation fade-in starts together with playback, not in onCreate.
		fadeInTextView.startFadeInAnimation();
		// One right-arrow tap moves the keyboard forward. Being the first onClick call, it also
		// computes scrollProgress.
		rightArrow.performClick();
	}

	/**
	 * 点击按键
	 */
	@Override
	public void onPianoClick(PianoKeyType type, PianoVoice voice, int toneIndex, int positionOfGroup) {
		Log.i("positionOfGroup=", positionOfGroup + "=====" + toneIndex);
	}

	/**
	 * 加载钢琴按键音进度
	 */
	@Override
	public void loadPianoAudioProgress(int progress) {
		Log.e("TAG", "progress:" + progress);
	}

	@Override
	public void loadPianoAudioStart() {
	}

	@Override
	public void loadPianoAudioError(Exception e) {

	}

	@Override
	public void loadPianoAudioFinish() {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * 拖动进度条时滚动钢琴
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The seek bar's progress goes straight to pianoView.scroll, so arrow clicks and finger
		// drags move the keyboard the same way.
		pianoView.scroll(progress);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	protected void onResume() {
		// Forces landscape on each resume, before super.onResume. If the activity was not already
		// landscape, the platform may recreate it in the new orientation.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		int progress;
		if (scrollProgress == 0) {
			try {
				// Integer percent of the keyboard that is visible; for example, 1080 of 5400 px
				// gives 20. Any exception, such as division by zero while the piano width is 0, is
				// swallowed and the value stays 0, so the next click tries again.
				scrollProgress = pianoView.getLayoutWidth() * 100 / pianoView.getPianoWidth();//可见宽度占钢琴总宽的百分比
			} catch (Exception ignored) {

			}
		}

		switch (v.getId()) {
			case R.id.iv_music:
				if (!isPlay) {
					pianoView.autoPlay(autoPlayList);
				}
				break;
			case R.id.iv_left_arrow:
				// Without a step size, the left arrow jumps to the start. Otherwise it goes back
				// one visible width, floored at 0; for example, 35 − 20 = 15.
				progress = 0;
				if (scrollProgress != 0) {
					progress = seekBar.getProgress() - scrollProgress;
					progress = progress < 0 ? 0 : progress;
				}
				seekBar.setProgress(progress);
				break;
			case R.id.iv_right_arrow:
				// Without a step size, the right arrow jumps to the end. Otherwise it moves one
				// visible width plus 20 more, capped at 100; for example, 70 + 20 + 20 = 110
				// becomes 100.
				progress = 100;
				if (scrollProgress != 0) {
					progress = seekBar.getProgress() + scrollProgress + 20;
					progress = progress > 100 ? 100 : progress;
				}
				// setProgress calls onProgressChanged when the value changes, and that call
				// scrolls the piano.
				seekBar.setProgress(progress);
				break;
		}
	}

	/**
	 * convertDpToPixels
	 *
	 * @param dp a float of dp
	 */
	private float convertDpToPixel(float dp) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Standard dp-to-pixel scale of densityDpi over 160, so 2 dp at 320 dpi is 4 px.
		return dp * (metrics.densityDpi / 160f);
	}

	@Override
	public void onPianoAutoPlayStart() {

	}

	@Override
	public void onPianoAutoPlayEnd() {
		// Closes the screen when the song ends; onDestroy then releases auto-play.
		isPlay = false;
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pianoView != null) {
			// Releases the view's auto-play however the screen was closed, whether by the song
			// ending or by a button.
			pianoView.releaseAutoPlay(false);
		}
	}
}
