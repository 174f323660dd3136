/*
 * Shows, full screen, the entry of the music_sheets string array chosen by the "soundpsition"
 * extra in sheet_text, and closes when sheet_back is tapped.
 */
package com.fenriza.acgangqing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Shows the numbered notation of song "soundpsition" (0–21), the same that ListenMusicActivity
 * shows for it. Any other value leaves the layout's text.
 */
public class MusicSheetActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_music_sheet);

		// If the extra is missing the value is 0, which shows the first sheet.
		int soundPosition = getIntent().getIntExtra("soundpsition", 0);
		Log.i("soundPosition=", soundPosition + "");
		String[] sheets = getResources().getStringArray(R.array.music_sheets);
		// Without this bounds check a negative or too large position would throw
		// ArrayIndexOutOfBoundsException. With it, such a position leaves the layout text in
		// place.
		if (soundPosition >= 0 && soundPosition < sheets.length) {
			((TextView) findViewById(R.id.sheet_text)).setText(sheets[soundPosition]);
		}
		findViewById(R.id.sheet_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
