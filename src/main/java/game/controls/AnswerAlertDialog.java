/*
 * Shows a non-cancelable result dialog after an answer, and its button routes the player onward. A
 * wrong answer just closes the dialog. A correct answer at the current level advances the level
 * counter and adds coins. A correct answer at an older level pays nothing and moves forward from
 * there. Each path then calls fireIntent for the next level, or fireCompleteIntent when a multiple
 * of 20 finishes a board, and both dismiss the dialog before starting the next activity.
 */
package game.controls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvizo.guessthephrase.guessthephrase.GameBoardA;
import com.valvizo.guessthephrase.guessthephrase.GameBoardB;
import com.valvizo.guessthephrase.guessthephrase.R;

import content.handler.ShardPref;

public class AnswerAlertDialog {
    private ShardPref appPrefs;
    private int correctImage = R.drawable.correct_ans;
    private int wrongImage = R.drawable.wrong_ans;

    /**
     * playerChoice is true for a correct answer; it picks the text, image, background tint and
     * button label together.
     */
    public void showAlertDialog(Activity activity, final boolean playerChoice, final int level) {
        final Dialog alertD = new Dialog(activity);
        appPrefs = new ShardPref(activity);

        alertD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertD.setCancelable(false);
        alertD.setContentView(R.layout.answer_dialog);

        TextView dialog_message = alertD.findViewById(R.id.tvDialogMessage);
        dialog_message.setText((playerChoice) ? activity.getString(R.string.correctAnswerText) : activity.getString(R.string.wrongAnswerText));

        ImageView display_image = alertD.findViewById(R.id.ivAnswer);
        display_image.setImageResource((playerChoice) ? correctImage : wrongImage);


        LinearLayout llTopDialog = alertD.findViewById(R.id.llTopDialog);
        llTopDialog.setBackgroundColor(Color.parseColor((playerChoice) ? "#5098FB98" : "#70FA8072"));

        Button btnDialog = alertD.findViewById(R.id.btn_dialog);
        btnDialog.setText((playerChoice) ? activity.getString(R.string.popUpNext) : activity.getString(R.string.popUpOk));
        btnDialog.setOnClickListener(v -> {
            SoundControl.playBtnClick();
            if (!playerChoice) {
                alertD.dismiss();
            } else {
                // Only the level equal to the stored counter pays. For example, level 7 with
                // counter 7 sets the counter to 8, adds 3 coins and opens level 8. Replaying level
                // 5 with counter 7 pays nothing and opens level 6.
                if (level == appPrefs.getLevelCounter()) {

                    appPrefs.setLevelCounter(appPrefs.getLevelCounter() + 1);
                    appPrefs.setCoinsCounter(appPrefs.getCoinsCounter() + 3);

                    // every 20 levels completes a board
                    if(level%20 == 0){
                        // Example: level 40 gives board 40/20 = 2.
                        fireCompleteIntent(activity, alertD, level/20);
                    }else {
                        fireIntent(activity, alertD, appPrefs.getLevelCounter());
                    }
                } else {
                    if(level < appPrefs.getLevelCounter()){
                        if(level%20 == 0){
                            fireCompleteIntent(activity, alertD, level/20);
                        }else {
                            fireIntent(activity, alertD, level+1);
                        }
                    }
                }
            }
        });

        alertD.show();
    }

    /**
     * Levels above 20 open GameBoardB and the rest open GameBoardA, so 21 goes to B and 20 goes to
     * A. NO_HISTORY keeps the launched board out of the back stack once the player leaves it.
     */
    private void fireIntent(Activity activity, Dialog alertD, int n){
        Intent intent;

            if(n>20){
                intent = new Intent(activity, GameBoardB.class);
            }else{
                intent = new Intent(activity, GameBoardA.class);
            }

        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("LEVEL", n);
        alertD.dismiss();
        activity.startActivity(intent);
    }

    private void fireCompleteIntent(Activity activity, Dialog alertD, int n){
        Intent intent = new Intent(activity, BoardCompletedDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("BOARD", n);
        alertD.dismiss();
        activity.startActivity(intent);
    }

}
