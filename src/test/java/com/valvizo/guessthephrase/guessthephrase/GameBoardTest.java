/*
 * Drives GameBoardA and GameBoardB in Robolectric by tapping their views, then reads back the
 * board cells, the latest verdict dialog, the preference counters and the next started activity.
 * Each test begins with the splash launch in launch, which loads the levels, and then builds a
 * fresh board for the level it needs. Hint dialogs are started for a result, so askHint builds the
 * dialog from the captured intent and returnResult hands its outcome back to the board. Rows read
 * as 20-character strings in which empty cells and space cells both show as an underscore.
 */
package com.valvizo.guessthephrase.guessthephrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import content.handler.Content;
import game.controls.BoardCompletedDialog;
import game.controls.HintAlertDialog;
import game.controls.TutorialDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Playing a level: the keyboard, Delete, Done and its verdict, hints and the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {

    /**
     * Tests that loop over this list check that both board activities behave the same on the same
     * input.
     */
    private static final List<Class<? extends Activity>> BOARDS =
            Arrays.asList(GameBoardA.class, GameBoardB.class);

    @Before
    public void launch() {
        Host.launch();
        // A board started with the tutorial on first starts TutorialDialog, as
        // tutorialShowsUntilDontShowAgainIsChecked shows, and Host.next would return that intent
        // instead of the one a test expects.
        Host.prefs().setShowToturial(false);
    }

    @Test
    public void typingFillsBothRowsAndDeleteClearsCells() {
        GameBoardA game = Host.level(GameBoardA.class, 2);
        // Spaces are never typed; the board skips space cells itself, so "a dog is a man's" (16
        // characters) fills row 1 and "best friend" goes to row 2.
        Host.type(game, "a dog is a man's best friend");

        assertEquals("a_dog_is_a_man's____", Host.row(game, 1));
        assertEquals("best_friend_________", Host.row(game, 2));
        Host.view(game, "tvDone").performClick();
        assertEquals(game.getString(R.string.correctAnswerText), verdict().getText().toString());

        // Delete clears the last typed letter, the final 'd' of row 2; tapping cell 4 of row 1
        // then puts the cursor there, so the next Delete clears that 'o' and leaves the letters
        // after it.
        Host.view(game, "tvDelete").performClick();
        assertEquals("best_frien__________", Host.row(game, 2));
        Host.view(game, "tvBoardAR1L4").performClick();
        Host.view(game, "tvDelete").performClick();
        assertEquals("a_d_g_is_a_man's____", Host.row(game, 1));
    }

    @Test
    public void deleteStepsBackOverASpaceFromRow2IntoRow1() {
        GameBoardA game = Host.level(GameBoardA.class, 2);
        Host.type(game, "a dog is a man's b");
        // With only 'b' in row 2, the first Delete clears it and the second steps back across the
        // split into row 1 and clears the 's' in cell 16; the 'x' typed next lands in that same
        // cell.
        Host.view(game, "tvDelete").performClick();
        Host.view(game, "tvDelete").performClick();
        Host.type(game, "x");

        assertEquals("a_dog_is_a_man'x____", Host.row(game, 1));
        assertEquals("____________________", Host.row(game, 2));
    }

    @Test
    public void aTapBelowAFullRowOf20AndTwoDeletesClearItsLastLetter() {
        for (Class<? extends Activity> board : BOARDS) {
            Activity game = Host.level(board, 9);
            // "like father like son" is 20 characters, so it fills row 1 to cell 20 and leaves row
            // 2 empty.
            Host.type(game, "like father like son");
            // After a tap on the first cell of the empty row 2, the two Deletes together clear
            // only the 'n' in cell 20.
            Host.view(game, "tvBoardAR2L1").performClick();
            Host.view(game, "tvDelete").performClick();
            Host.view(game, "tvDelete").performClick();

            assertEquals("like_father_like_so_", Host.row(game, 1));
        }
    }

    @Test
    public void rowsOfOneAndOfTwentyLettersTakeEveryLetter() throws Exception {
        // Level 1 keeps its images while its phrase is swapped in the static level map, so the
        // board can be built for each test phrase.
        int[] images = Host.levels().get(1).getImages();
        for (Class<? extends Activity> board : BOARDS) {
            // The 21-character phrase splits after "fox" and leaves one letter in row 2; the
            // 40-character one puts exactly 20 letters, "jumps over lazy dogs", in row 2.
            for (String phrase : Arrays.asList("the quick brown fox a",
                    "the quick brown fox jumps over lazy dogs")) {
                Host.levels().put(1, new Content(phrase, images));
                Activity game = Host.level(board, 1);
                Host.type(game, phrase);
                Host.view(game, "tvDone").performClick();

                assertEquals(phrase, game.getString(R.string.correctAnswerText),
                        verdict().getText().toString());
            }
        }
    }

    @Test
    public void rightAnswerOnTheNewestLevelPaysAndNextOpensTheNextLevel() {
        GameBoardA first = Host.level(GameBoardA.class, 1);
        solve(first, "time is money");
        // Solving the newest level moves the level counter one past it and adds coins; 13 is the
        // total from the fresh preferences each Robolectric test starts with.
        assertEquals(2, Host.prefs().getLevelCounter());
        assertEquals(13, Host.prefs().getCoinsCounter());
        Host.assertLevel(Host.next(first), GameBoardA.class, 2);

        // Level 21 is the newest level only once the counter is raised to it; the right answer
        // then moves the counter to 22, and Next stays on GameBoardB.
        Host.prefs().setLevelCounter(21);
        GameBoardB second = Host.level(GameBoardB.class, 21);
        solve(second, "silence is golden");
        assertEquals(22, Host.prefs().getLevelCounter());
        Host.assertLevel(Host.next(second), GameBoardB.class, 22);
    }

    @Test
    public void verdictCompletesABoardAtLevel20AndPaysNothingForAReplayOrAWrongAnswer() {
        Host.prefs().setLevelCounter(20);
        GameBoardA last = Host.level(GameBoardA.class, 20);
        // Level 20 is the last of board 1, so Next leads to BoardCompletedDialog with BOARD 1
        // instead of a level 21 board.
        solve(last, "third time lucky");
        Intent completed = Host.next(last);
        assertEquals(BoardCompletedDialog.class.getName(), completed.getComponent().getClassName());
        assertEquals(1, completed.getIntExtra("BOARD", 0));

        // With the counter at 5, level 3 is a replay: Next still opens level 4, but neither
        // counter moves, and 13 is the coin total left by the level 20 win above.
        Host.prefs().setLevelCounter(5);
        GameBoardA replay = Host.level(GameBoardA.class, 3);
        solve(replay, "knowledge is power");
        Host.assertLevel(Host.next(replay), GameBoardA.class, 4);
        assertEquals(5, Host.prefs().getLevelCounter());
        assertEquals(13, Host.prefs().getCoinsCounter());

        GameBoardA wrong = Host.level(GameBoardA.class, 5);
        // A wrong phrase gets the wrong-answer text; the dialog's button then closes it without
        // starting anything or paying.
        solve(wrong, "an eye for an eye");
        assertEquals(wrong.getString(R.string.wrongAnswerText), verdict().getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Host.next(wrong));
        assertEquals(5, Host.prefs().getLevelCounter());
        assertEquals(13, Host.prefs().getCoinsCounter());
    }

    @Test
    public void boughtHintTypesTheExpectedLetterAndTakesTwoCoins() {
        GameBoardA game = Host.level(GameBoardA.class, 1);
        Host.type(game, "ti");
        HintAlertDialog dialog = askHint(game);
        // After "ti" the cursor is on the third cell, so the hint puts 'm' there; the coin counter
        // reads 8 as soon as Yes is tapped, but the board's score view shows it only after
        // returnResult.
        Host.view(dialog, "btYes").performClick();
        assertEquals(8, Host.prefs().getCoinsCounter());
        returnResult(game, dialog);

        assertEquals("tim_________________", Host.row(game, 1));
        assertEquals("8", Host.text(game, "tvScore"));
    }

    @Test
    public void belowTwoCoinsTheHintOffersOnlyOkAndBuysNothing() {
        Host.prefs().setCoinsCounter(1);
        GameBoardA game = Host.level(GameBoardA.class, 1);
        HintAlertDialog dialog = askHint(game);

        // With one coin, the dialog shows the cannot-buy text and only OK, and tapping OK returns
        // to the board with the coins and row 1 unchanged.
        assertEquals(dialog.getString(R.string.cantBuyHintText),
                Host.text(dialog, "tvDialogMessage"));
        assertEquals(View.INVISIBLE, Host.view(dialog, "btYes").getVisibility());
        assertEquals(View.VISIBLE, Host.view(dialog, "btOk").getVisibility());
        Host.view(dialog, "btOk").performClick();
        returnResult(game, dialog);

        assertEquals(1, Host.prefs().getCoinsCounter());
        assertEquals("____________________", Host.row(game, 1));
    }

    @Test
    public void tutorialShowsUntilDontShowAgainIsChecked() {
        Host.prefs().setShowToturial(true);
        GameBoardA game = Host.level(GameBoardA.class, 1);
        Intent tutorial = Host.next(game);
        assertEquals(TutorialDialog.class.getName(), tutorial.getComponent().getClassName());

        TutorialDialog dialog = Host.start(TutorialDialog.class, tutorial);
        // Checking the box writes the flag at once, before OK is tapped, so the next level started
        // starts nothing.
        Host.view(dialog, "cbShowAgain").performClick();
        assertFalse(Host.prefs().getShowToturial());
        Host.view(dialog, "btOK").performClick();
        assertTrue(dialog.isFinishing());

        assertNull(Host.next(Host.level(GameBoardA.class, 2)));
    }

    /**
     * Types the phrase, taps Done, then taps btn_dialog in the verdict dialog, which after a right
     * answer starts the next screen.
     */
    private static void solve(Activity game, String phrase) {
        Host.type(game, phrase);
        Host.view(game, "tvDone").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog).performClick();
    }

    /**
     * After Done, the most recent dialog is the verdict, and its message view holds the verdict
     * text.
     */
    private static TextView verdict() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.tvDialogMessage);
    }

    private static HintAlertDialog askHint(Activity game) {
        Host.view(game, "tvHint").performClick();
        // Hint starts HintAlertDialog for a result; the captured intent is used to build the
        // dialog, so that returnResult can match the dialog to that request.
        Intent ask = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(HintAlertDialog.class.getName(), ask.getComponent().getClassName());
        return Host.start(HintAlertDialog.class, ask);
    }

    private static void returnResult(Activity game, Activity dialog) {
        ShadowActivity result = shadowOf(dialog);
        assertTrue(dialog.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller; receiveResult
        // looks up the request made with the dialog's intent and calls the board's
        // onActivityResult with the dialog's result code and data.
        shadowOf(game).receiveResult(dialog.getIntent(), result.getResultCode(),
                result.getResultIntent());
    }
}
