/*
 * Shows the second board of twenty level buttons, which launch GameBoardB with level numbers 21 to
 * 40 by offsetting the button index by BOARD_SIZE. It follows the same order as the first board:
 * onCreate builds the ShardPref store, and init sets the sound icon, fonts, title and buttons,
 * hides locked levels and loads an ad. Only after that are the click handlers attached. Unlocking
 * and the completed title compare the saved level counter against twice BOARD_SIZE, and the back
 * key opens MainMenu without keeping it in history.
 */
package com.valvizo.guessthephrase.guessthephrase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import content.handler.ShardPref;

import game.controls.SoundControl;

public class BoardBMenu extends AppCompatActivity {
	
	/**
	 * Levels per board; also the offset between a button index and its global level number.
	 */
	private final int BOARD_SIZE = 20;
	private Context context;
	private AdView mAdView;
	private TextView tvScore,tvSound,tvBoardATitle;
	
	ShardPref appPrefs;
	/**
	 * Index i holds the button for level i + BOARD_SIZE + 1, so index 0 is level 21.
	 */
	private TextView[] levelsButtons = new TextView[BOARD_SIZE];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boardb_menu);
		context = getApplicationContext();
		appPrefs = new ShardPref(context);
		
		init();

		//Set an on click Listener for each level icon.
		for(int i = 0; i< levelsButtons.length; i++){
			int j = i;
			// Global level number: index 0 gives 0 + 20 + 1 = 21, and index 19 gives 40.
			levelsButtons[i].setOnClickListener(view->fireIntent(j+BOARD_SIZE+1));
		}
		
		tvSound.setOnClickListener(view->{
			SoundControl.volumeSwitch();
			// The icon is read back after the switch so it shows the new mute state.
			tvSound.setBackgroundResource((SoundControl.isMute())?R.drawable.sound_off:R.drawable.sound_on);
		});
		


	}

	


	private void init(){
		tvSound = findViewById(R.id.tvSound);
		// Set from the current mute state so the icon matches it when the screen opens.
		tvSound.setBackgroundResource((SoundControl.isMute())?R.drawable.sound_off:R.drawable.sound_on);

		SoundControl.stopPlayingEmbience();
		// levelsInit fills levelsButtons before lockLevels reads it; turnAdMob finds its own ad
		// view, so its place in the order does not depend on levelsInit.
		levelsInit();
		lockLevels();
		turnAdMob();
	}

	private void turnAdMob() {
		mAdView = findViewById(R.id.adView);
		
		AdRequest adRequest = new AdRequest.Builder()
        .build();

		mAdView.loadAd(adRequest);
	}

	private void levelsInit() {
		Typeface tf =Typeface.createFromAsset(context.getAssets(), "classroom.ttf");
		((TextView)findViewById(R.id.tvBoardATitle)).setTypeface(tf);
		tvScore = findViewById(R.id.tvScore);
		tvScore.setTypeface(tf);
		// Concatenating with an empty string turns the coin count into text.
		tvScore.setText(""+appPrefs.getCoinsCounter());
		tvBoardATitle = findViewById(R.id.tvBoardATitle);
		tvBoardATitle.setTypeface(tf);
		// The completed title needs a counter of 41 or more.
		tvBoardATitle.setText((appPrefs.getLevelCounter() > (BOARD_SIZE*2))? 
									"Second grade - completed":"Second grade");

		
		levelsButtons[0] = findViewById(R.id.tvBoard1Level1);
		levelsButtons[0].setTypeface(tf);
		levelsButtons[1] = findViewById(R.id.tvBoard1Level2);
		levelsButtons[1].setTypeface(tf);
		levelsButtons[2] = findViewById(R.id.tvBoard1Level3);
		levelsButtons[2].setTypeface(tf);
		levelsButtons[3] = findViewById(R.id.tvBoard1Level4);
		levelsButtons[3].setTypeface(tf);
		levelsButtons[4] = findViewById(R.id.tvBoard1Level5);
		levelsButtons[4].setTypeface(tf);
		levelsButtons[5] = findViewById(R.id.tvBoard1Level6);
		levelsButtons[5].setTypeface(tf);
		levelsButtons[6] = findViewById(R.id.tvBoard1Level7);
		levelsButtons[6].setTypeface(tf);
		levelsButtons[7] = findViewById(R.id.tvBoard1Level8);
		levelsButtons[7].setTypeface(tf);
		levelsButtons[8] = findViewById(R.id.tvBoard1Level9);
		levelsButtons[8].setTypeface(tf);
		levelsButtons[9] = findViewById(R.id.tvBoard1Level10);
		levelsButtons[9].setTypeface(tf);
		levelsButtons[10] = findViewById(R.id.tvBoard1Level11);
		levelsButtons[10].setTypeface(tf);
		levelsButtons[11] = findViewById(R.id.tvBoard1Level12);
		levelsButtons[11].setTypeface(tf);
		levelsButtons[12] = findViewById(R.id.tvBoard1Level13);
		levelsButtons[12].setTypeface(tf);
		levelsButtons[13] = findViewById(R.id.tvBoard1Level14);
		levelsButtons[13].setTypeface(tf);
		levelsButtons[14] = findViewById(R.id.tvBoard1Level15);
		levelsButtons[14].setTypeface(tf);
		levelsButtons[15] = findViewById(R.id.tvBoard1Level16);
		levelsButtons[15].setTypeface(tf);
		levelsButtons[16] = findViewById(R.id.tvBoard1Level17);
		levelsButtons[16].setTypeface(tf);
		levelsButtons[17] = findViewById(R.id.tvBoard1Level18);
		levelsButtons[17].setTypeface(tf);
		levelsButtons[18] = findViewById(R.id.tvBoard1Level19);
		levelsButtons[18].setTypeface(tf);
		levelsButtons[19] = findViewById(R.id.tvBoard1Level20);
		levelsButtons[19].setTypeface(tf);

	}

	private void lockLevels() {
		// With a counter of 40 or more, every button stays visible.
		if(appPrefs.getLevelCounter()>= (BOARD_SIZE*2))return;
		// Hides indices above counter minus 21, that is, from counter minus 20 upward. For a
		// counter of 25, indices 5 to 19 (levels 26 to 40) are hidden. For any counter of 20 or
		// below, the i >= 0 bound stops the loop after all twenty are hidden.
		for (int i = levelsButtons.length-1; i >= 0 && i >  appPrefs.getLevelCounter() - BOARD_SIZE -1; i--) 
			levelsButtons[i].setVisibility(View.INVISIBLE);
	}

	private void fireIntent(int level) {
		SoundControl.playEnterLevel();
		Intent intent = new Intent(this, GameBoardB.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		overridePendingTransition(0, 0);
		// The global level number, 21 to 40, travels to the game board in the "LEVEL" extra.
		intent.putExtra("LEVEL", level);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		
			case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent(this, MainMenu.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// NO_HISTORY keeps MainMenu off the back stack once the user leaves it.
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				overridePendingTransition(0, 0);
				startActivity(intent);
			break;
				
		}

		// The key is still passed on to the default handling after MainMenu is started.
		return super.onKeyDown(keyCode, event);
	}
}
