/*
 * Activity that offers a hint for coins and reports the choice back to its caller as a result.
 * generateTitles shows Yes and No when the player can pay, and only Ok otherwise. Every button
 * ends in fireIntent, which returns RESULT_OK with the extra "OK" set to BUY (1) or DONT_BUY (0)
 * and then finishes.
 */
package game.controls;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.valvizo.guessthephrase.guessthephrase.R;

import content.handler.ShardPref;

public class HintAlertDialog extends AppCompatActivity {

    private ShardPref appPrefs;
    private final int HINT_COST = 2;
    private final int BUY = 1, DONT_BUY = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hint_dialog);

        Context context = getApplicationContext();
        appPrefs = new ShardPref(context);

        Button btOk = findViewById(R.id.btOk);
        Button btYes = findViewById(R.id.btYes);
        Button btNo = findViewById(R.id.btNo);
        TextView tvMessage = findViewById(R.id.tvDialogMessage);

        generateTitles(tvMessage, btYes, btNo, btOk);

        btNo.setOnClickListener(v -> {
            fireIntent(DONT_BUY);
        });

        btOk.setOnClickListener(v -> {
            fireIntent(DONT_BUY);
        });

        // Coins are taken here, before the caller learns of the purchase; for example, 5 coins
        // become 3 and the result carries 1.
        btYes.setOnClickListener(v -> {
            appPrefs.setCoinsCounter(appPrefs.getCoinsCounter() - HINT_COST);
            fireIntent(BUY);
        });
    }


    private void generateTitles(TextView tv, Button yes, Button no, Button ok){

        // Yes is visible only when coins are at least HINT_COST, so with 1 coin only Ok shows and
        // the result is 0.
        if(appPrefs.getCoinsCounter() < HINT_COST){
            tv.setText(getString(R.string.cantBuyHintText));
            yes.setVisibility(Button.INVISIBLE);
            no.setVisibility(Button.INVISIBLE);
            ok.setVisibility(Button.VISIBLE);
        }else{
            tv.setText(getString(R.string.buyHintText));
            yes.setVisibility(Button.VISIBLE);
            no.setVisibility(Button.VISIBLE);
            ok.setVisibility(Button.INVISIBLE);
        }
    }


    private void fireIntent(int n) {
        SoundControl.playBtnClick();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("OK",n);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
