/*
 * Tutorial screen whose checkbox stores whether the tutorial should show again and whose Ok button
 * closes it.
 */
package game.controls;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.CheckBox;

import com.valvizo.guessthephrase.guessthephrase.R;

import content.handler.ShardPref;

public class TutorialDialog extends AppCompatActivity {

    private ShardPref appPrefs;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toturial_dialog);

        Context context = getApplicationContext();
        appPrefs = new ShardPref(context);

        Button btOk = findViewById(R.id.btOK);
        btOk.setOnClickListener(v -> fireIntent());


        final CheckBox showAgainCheckBox = findViewById(R.id.cbShowAgain);
        // The stored value is the opposite of the box: checked stores false and unchecked stores
        // true. It is written only when the box is clicked, so an untouched box leaves the stored
        // value as it was.
        showAgainCheckBox.setOnClickListener(v -> {
            if (showAgainCheckBox.isChecked()) {
                appPrefs.setShowToturial(false);
            }else {
                appPrefs.setShowToturial(true);
            }
        });

    }

    private void fireIntent(){
        finish();
    }
}
