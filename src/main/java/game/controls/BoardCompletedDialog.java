/*
 * Activity shown when a board is finished: it plays the board-complete sound, picks a title from
 * the BOARD extra and, on Ok, returns to the main menu.
 */
package game.controls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.valvizo.guessthephrase.guessthephrase.MainMenu;
import com.valvizo.guessthephrase.guessthephrase.R;

import content.handler.ShardPref;

public class BoardCompletedDialog extends AppCompatActivity {

    private ShardPref appPrefs;
    private int board;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complete_dialog);

        Context context = getApplicationContext();
        appPrefs = new ShardPref(context);

        SoundControl.playBoardComplete();

        // A missing extra reads as 0, which generateTitles sends to its default text.
        board = getIntent().getIntExtra("BOARD", 0);

        Button btOk = findViewById(R.id.btOk);
        TextView dialogTitle = findViewById(R.id.tvDialogMessage);


        generateTitles(dialogTitle);

        btOk.setOnClickListener(v -> fireIntent());

    }

    /**
     * Boards 1 and 2 have their own titles; any other number, including 0, falls back to the board
     * 1 text.
     */
    private void generateTitles(TextView tv){
        switch (board){
            case (1):{
                tv.setText(getString(R.string.class1Completed));
                break;
            }
            case (2):{
                tv.setText(getString(R.string.class2Completed));
                break;
            }
            default:{
                tv.setText(getString(R.string.class1Completed));
            }
        }
    }


    /**
     * CLEAR_TOP with NEW_TASK brings the menu forward and drops any activities stacked above an
     * existing MainMenu in its task. setFlags replaces earlier flags, so the two later flags are
     * added with addFlags.
     */
    private void fireIntent() {
        SoundControl.playBtnClick();
        Intent returnIntent = new Intent(this, MainMenu.class);
        returnIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        overridePendingTransition(0, 0);
        startActivity(returnIntent);
    }
}
