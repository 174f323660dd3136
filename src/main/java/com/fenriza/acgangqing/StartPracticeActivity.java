package com.fenriza.acgangqing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

/**
 * The playing screen that ListenMusicActivity hands on to: a piano the user plays by touch. The
 * "gamepsition" extra names the practice game.
 */
public class StartPracticeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_start_practice);

		int gamePsition = getIntent().getIntExtra("gamepsition", 0);
		Log.i("gamePsition=", gamePsition + "");
		findViewById(R.id.practice_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
}
