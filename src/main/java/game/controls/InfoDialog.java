/*
 * Info screen with a rate-app link and an Ok button that closes it.
 */
package game.controls;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.valvizo.guessthephrase.guessthephrase.R;

public class InfoDialog extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_dialog);

        TextView textView = findViewById(R.id.tvRateApp);
        // The tap hands the URL from the playstore_link string to an app that handles ACTION_VIEW,
        // leaving this screen open underneath.
        textView.setOnClickListener(v -> {
            String url = getResources().getString(R.string.playstore_link);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        Button btOk = findViewById(R.id.btOk);
        btOk.setOnClickListener(v -> fireIntent());

    }

    /**
     * Just finishes, returning to whatever started the screen.
     */
    private void fireIntent() {
        finish();
    }
}
