/*
 * Main menu screen: onCreate reads the saved level and coin counters once, shows the coin total,
 * and unlocks the second board only when the level counter passes BOARD_LEVELS_AMOUNT. It also
 * wires the sound toggle, the board buttons and the info button. Board and info clicks go through
 * fireIntent, which starts the target activity with no transition. Ambient sound on the shared
 * SoundControl singleton starts in init and onResume and stops in onPause and onStop.
 */
package com.valvizo.guessthephrase.guessthephrase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import content.handler.ShardPref;

import game.controls.InfoDialog;
import game.controls.SoundControl;

public class MainMenu extends AppCompatActivity {

    /**
     * Levels per board: a counter above 20 means board one is done, and a counter above 40 means
     * board two is done.
     */
    private final int BOARD_LEVELS_AMOUNT = 20;
    private ShardPref appPrefs;
    private Context context;
    private ImageView btBoardA,btBoardB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_menu);

        // Application context, reused below for prefs, font assets and animation loading.
        context = getApplicationContext();

        appPrefs = new ShardPref(context);

        init();

        final TextView view = findViewById(R.id.tvSound);

        // The icon reflects the mute state before any click; the listener flips the state first
        // and then redraws the icon from the new value.
        view.setBackgroundResource(SoundControl.getInstance().isMute() ? R.drawable.sound_off : R.drawable.sound_on);

        view.setOnClickListener(v -> {
            SoundControl.getInstance().volumeSwitch();
            view.setBackgroundResource(SoundControl.getInstance().isMute() ? R.drawable.sound_off : R.drawable.sound_on);
        });

        btBoardA.setOnClickListener(v -> boardAClickHandler());
        btBoardB.setOnClickListener(v -> boardBClickHandler());

        findViewById(R.id.tvInfo).setOnClickListener(v -> openInfoDialog());
    }


    private void init() {

        turnAdMob();

        SoundControl.getInstance().startPlayingEmbience();

        btBoardA = findViewById(R.id.btBoard1);
        btBoardB = findViewById(R.id.btBoard2);

        // Enabled once the counter passes 20, e.g. 21 - 20 = 1 > 0.
        int secondGradeColor = appPrefs.getLevelCounter() - BOARD_LEVELS_AMOUNT > 0 ? R.color.main_menu_enable_btn : R.color.main_menu_disable_btn;

        ((TextView)findViewById(R.id.tvSecondGrade))
                .setTextColor(getResources().getColor(secondGradeColor));

        // Same unlock test as the text colour: with the default counter of 1, 1 - 20 = -19, so the
        // disabled image shows.
        int board2Image = appPrefs.getLevelCounter() - BOARD_LEVELS_AMOUNT > 0 ? R.drawable.menu_btn2_enable : R.drawable.menu_btn_disable;

        btBoardB.setImageResource(board2Image);

        TextView tvScoreVal = findViewById(R.id.tvScore);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "classroom.ttf");

        tvScoreVal.setTypeface(font);

        // Coins are read only here; onResume does not refresh this text, so the value shown is the
        // one at creation time.
        tvScoreVal.setText(""+appPrefs.getCoinsCounter());

        initBoardCompletionView();

        animationInit();
    }


    private void initBoardCompletionView(){

        // Board one is marked completed at counter 21 and above, board two at 41 and above (20 * 2
        // = 40).
        findViewById(R.id.ivBoard1Completed)
                .setVisibility( appPrefs.getLevelCounter() > BOARD_LEVELS_AMOUNT ? View.VISIBLE: View.INVISIBLE);

        findViewById(R.id.ivBoard2Completed)
                .setVisibility(appPrefs.getLevelCounter() > BOARD_LEVELS_AMOUNT * 2 ? View.VISIBLE: View.INVISIBLE);
    }

    private void animationInit(){

        ImageView shine1 = findViewById(R.id.shine_btn1);
        ImageView shine2 = findViewById(R.id.shine_btn2);


        startAnimation(shine1);

        // Board one always shines; board two shines only once unlocked, using the same test as the
        // image choice in init.
        if(appPrefs.getLevelCounter() - BOARD_LEVELS_AMOUNT > 0) {
            startAnimation(shine2);
        }
    }

    private void startAnimation(ImageView image){

        image.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shine_anim));
    }

    private void boardAClickHandler(){
        SoundControl.getInstance().startPlayingBoardClick();
        fireIntent(BoardAMenu.class);
    }

    private void boardBClickHandler(){

        // A click on the locked second board does nothing, not even the click sound.
        if(appPrefs.getLevelCounter() > BOARD_LEVELS_AMOUNT) {
            SoundControl.getInstance().startPlayingBoardClick();
            fireIntent(BoardBMenu.class);
        }
    }

    private void openInfoDialog(){
        fireIntent(InfoDialog.class);
    }

    private void fireIntent(Class clz){

        Intent intent = new Intent(MainMenu.this,clz);
        // setFlags replaces any earlier flags, then NEW_TASK and CLEAR_TOP are added on top of
        // NO_ANIMATION; overridePendingTransition(0,0) also asks for no transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0,0);
        startActivity(intent);
    }



    private void turnAdMob(){
        ((AdView)findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back releases the sound players, moves the task to the background and kills this
        // process; any other key falls through to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            SoundControl.getInstance().stopReleasePlayers();
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ambience stops on both pause and stop and restarts in onResume, so it plays only while
        // the menu is in front.
        SoundControl.getInstance().stopPlayingEmbience();
    }

    @Override
    public void onStop() {
        super.onStop();

        SoundControl.getInstance().stopPlayingEmbience();
    }

    @Override
    public void onResume() {
        super.onResume();

        SoundControl.getInstance().startPlayingEmbience();
    }
}
