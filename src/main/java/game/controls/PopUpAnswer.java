/*
 * Holds an Activity and opens a fresh AnswerAlertDialog on it for each answer result.
 */
package game.controls;

import android.app.Activity;

public class PopUpAnswer {

    Activity activity;

    public PopUpAnswer(Activity contex){
        this.activity = contex;

    }

    public void showPopUp(boolean playerChoice, int level){

        new AnswerAlertDialog().showAlertDialog(activity, playerChoice, level);
    }
}
