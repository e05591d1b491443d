/*
 * Splash screen: builds content map A and prepares the shared sound player, then opens MainMenu
 * after three seconds.
 */
package com.valvizo.guessthephrase.guessthephrase;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import content.handler.ContentGenerator;

import game.controls.SoundControl;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ContentGenerator.getInstance().generateContentMapA();

        SoundControl.getInstance().mediaPlayerInit(getApplicationContext());
        // Posted to this thread's looper, so the splash layout stays up for the 3000 ms.
        new Handler().postDelayed(new splashHandler(), 3000);
    }

    /**
     * Starts MainMenu in a new task with CLEAR_TOP and no transition animation.
     */
    class splashHandler implements Runnable {
        @Override
        public void run() {
            Intent intent = new Intent(MainActivity.this, MainMenu.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0, 0);
            startActivity(intent);
        }
    }


}
