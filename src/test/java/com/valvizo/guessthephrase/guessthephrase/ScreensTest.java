/*
 * Launches the app through Host, then builds each menu and dialog straight from an intent with the
 * level counter and coins preset, and checks what it shows and which activity a tap or Back
 * starts. Each test sets the counters first and builds a new menu after every change, since the
 * menus show the counters as they stand when built. A level counter of n means the levels below n
 * are solved: 21 unlocks board 2 and 41 completes it.
 */
package com.valvizo.guessthephrase.guessthephrase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import content.handler.ContentHandler;
import game.controls.BoardCompletedDialog;
import game.controls.InfoDialog;
import game.controls.SoundControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The menus and the dialogs around them, from the splash on. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void splashFillsTheLevelsAndOpensTheMainMenuAfterThreeSeconds() throws Exception {
        // The levels live in a static map: empty it, so that only this launch can fill it.
        Host.levels().clear();

        // Host.launch idles the main looper for three seconds, which is what lets the splash start
        // the main menu.
        Intent next = Host.launch();

        assertEquals(MainMenu.class.getName(), next.getComponent().getClassName());
        // Both ends of the 40 levels are back in the map, so the splash itself refilled it.
        assertNotNull(new ContentHandler().getContentALevel(1));
        assertNotNull(new ContentHandler().getContentALevel(40));
    }

    @Test
    public void mainMenuShowsCoinsAndOpensBoard2OnlyPastLevel20() {
        Intent intent = Host.launch();
        Host.prefs().setCoinsCounter(7);
        Host.prefs().setLevelCounter(20);
        // At 20 the last level of board 1 is still unsolved, so board 2 shows as disabled, board 1
        // has no completed mark and tapping board 2 starts nothing.
        MainMenu locked = Host.start(MainMenu.class, intent);

        assertEquals("7", Host.text(locked, "tvScore"));
        assertBoard2(locked, R.drawable.menu_btn_disable, R.color.main_menu_disable_btn);
        assertEquals(View.INVISIBLE, Host.view(locked, "ivBoard1Completed").getVisibility());
        Host.view(locked, "btBoard2").performClick();
        assertNull(Host.next(locked));

        Host.prefs().setLevelCounter(21);
        // At 21 all 20 levels of board 1 are solved: board 2 takes its enabled image and colour,
        // board 1 shows as completed, and each board button opens its own list.
        MainMenu open = Host.start(MainMenu.class, intent);

        assertBoard2(open, R.drawable.menu_btn2_enable, R.color.main_menu_enable_btn);
        assertEquals(View.VISIBLE, Host.view(open, "ivBoard1Completed").getVisibility());
        assertEquals(View.INVISIBLE, Host.view(open, "ivBoard2Completed").getVisibility());
        Host.view(open, "btBoard2").performClick();
        assertEquals(BoardBMenu.class.getName(), Host.next(open).getComponent().getClassName());
        Host.view(open, "btBoard1").performClick();
        assertEquals(BoardAMenu.class.getName(), Host.next(open).getComponent().getClassName());

        Host.prefs().setLevelCounter(41);
        // At 41 all 40 levels are solved, so board 2 shows as completed too.
        MainMenu done = Host.start(MainMenu.class, intent);
        assertEquals(View.VISIBLE, Host.view(done, "ivBoard2Completed").getVisibility());
    }

    /**
     * The locked and open states differ in the resource the board 2 button's drawable was made
     * from and in its label colour, so both are compared.
     */
    private static void assertBoard2(Activity menu, int image, int colour) {
        ImageView board2 = (ImageView) Host.view(menu, "btBoard2");
        assertEquals(image, shadowOf(board2.getDrawable()).getCreatedFromResId());
        assertEquals(menu.getResources().getColor(colour),
                ((TextView) Host.view(menu, "tvSecondGrade")).getCurrentTextColor());
    }

    @Test
    public void soundButtonMutesAndUnmutesAndItsIconFollows() {
        MainMenu menu = Host.start(MainMenu.class, Host.launch());
        View sound = Host.view(menu, "tvSound");

        // The mute flag is static in SoundControl; the second tap turns it back off, and the icon
        // is checked by the resource its background was created from.
        sound.performClick();
        assertTrue(SoundControl.isMute());
        assertEquals(R.drawable.sound_off, shadowOf(sound.getBackground()).getCreatedFromResId());

        sound.performClick();
        assertFalse(SoundControl.isMute());
        assertEquals(R.drawable.sound_on, shadowOf(sound.getBackground()).getCreatedFromResId());
    }

    @Test
    public void infoOpensTheDialogWhoseRateOpensTheStorePageAndOkCloses() {
        MainMenu menu = Host.start(MainMenu.class, Host.launch());
        Host.view(menu, "tvInfo").performClick();
        Intent info = Host.next(menu);
        assertEquals(InfoDialog.class.getName(), info.getComponent().getClassName());

        InfoDialog dialog = Host.start(InfoDialog.class, info);
        Host.view(dialog, "tvRateApp").performClick();
        Intent rate = Host.next(dialog);
        // Rate starts a plain ACTION_VIEW intent whose data is the playstore_link string.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(dialog.getString(R.string.playstore_link), rate.getDataString());

        Host.view(dialog, "btOk").performClick();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void board1HidesLevelsAboveTheCounterAndStartsTheTappedLevel() {
        Intent intent = Host.launch();
        Host.prefs().setLevelCounter(5);
        BoardAMenu board = Host.start(BoardAMenu.class, intent);

        // With the counter at 5, levels up to 5 are listed and 6 to 20 are hidden; tapping a
        // solved level such as 3 still starts it.
        assertEquals(View.VISIBLE, Host.view(board, "tvBoard1Level5").getVisibility());
        assertEquals(View.INVISIBLE, Host.view(board, "tvBoard1Level6").getVisibility());
        assertEquals(View.INVISIBLE, Host.view(board, "tvBoard1Level20").getVisibility());

        Host.view(board, "tvBoard1Level3").performClick();
        Host.assertLevel(Host.next(board), GameBoardA.class, 3);
    }

    @Test
    public void board2StartsGameBoardBFromLevel21() {
        Intent intent = Host.launch();
        Host.prefs().setLevelCounter(21);
        BoardBMenu board = Host.start(BoardBMenu.class, intent);

        // Board 2's list uses the same cell ids as board 1's, so cell tvBoard1Level1 shows "21"
        // and starts GameBoardB on level 21.
        assertEquals("21", Host.text(board, "tvBoard1Level1"));
        Host.view(board, "tvBoard1Level1").performClick();
        Host.assertLevel(Host.next(board), GameBoardB.class, 21);
    }

    @Test
    public void boardListsHideLevelsAtTheirEdges() {
        Intent intent = Host.launch();
        // A counter of 19 leaves level 20 hidden and board 2 closed; at 20, level 20 appears, but
        // board 1's title has no completed suffix yet.
        Host.prefs().setLevelCounter(19);
        BoardAMenu lockedA = Host.start(BoardAMenu.class, intent);
        assertEquals(View.INVISIBLE, Host.view(lockedA, "tvBoard1Level20").getVisibility());
        BoardBMenu closedB = Host.start(BoardBMenu.class, intent);
        assertEquals(View.INVISIBLE, Host.view(closedB, "tvBoard1Level1").getVisibility());
        Host.prefs().setLevelCounter(20);
        BoardAMenu boardA = Host.start(BoardAMenu.class, intent);
        assertEquals(View.VISIBLE, Host.view(boardA, "tvBoard1Level20").getVisibility());
        assertEquals("First grade", Host.text(boardA, "tvBoardATitle"));

        BoardBMenu lockedB = Host.start(BoardBMenu.class, intent);
        // Board 2's first level appears only at 21, with level 22 still hidden; board 1's title
        // gains "completed" at 21, and board 2's gains it at 41, when its last cell, level 40,
        // shows.
        assertEquals(View.INVISIBLE, Host.view(lockedB, "tvBoard1Level1").getVisibility());
        Host.prefs().setLevelCounter(21);
        BoardBMenu firstB = Host.start(BoardBMenu.class, intent);
        assertEquals(View.VISIBLE, Host.view(firstB, "tvBoard1Level1").getVisibility());
        assertEquals(View.INVISIBLE, Host.view(firstB, "tvBoard1Level2").getVisibility());
        BoardAMenu doneA = Host.start(BoardAMenu.class, intent);
        assertEquals("First grade - completed", Host.text(doneA, "tvBoardATitle"));
        Host.prefs().setLevelCounter(41);
        BoardBMenu doneB = Host.start(BoardBMenu.class, intent);
        assertEquals(View.VISIBLE, Host.view(doneB, "tvBoard1Level20").getVisibility());
        assertEquals("Second grade - completed", Host.text(doneB, "tvBoardATitle"));
    }

    @Test
    public void boardCompletedDialogNamesItsBoardAndOkOpensTheMainMenu() {
        Host.launch();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoardCompletedDialog.class);
        Activity first = Host.start(BoardCompletedDialog.class, intent.putExtra("BOARD", 1));
        assertEquals(first.getString(R.string.class1Completed), Host.text(first, "tvDialogMessage"));

        // The same intent is reused with BOARD overwritten; the first dialog was already created
        // from it, so the change only reaches the second.
        Activity second = Host.start(BoardCompletedDialog.class, intent.putExtra("BOARD", 2));
        assertEquals(second.getString(R.string.class2Completed), Host.text(second, "tvDialogMessage"));
        Host.view(second, "btOk").performClick();
        assertEquals(MainMenu.class.getName(), Host.next(second).getComponent().getClassName());
    }

    @Test
    public void backGoesFromALevelToItsBoardListAndFromThereToTheMainMenu() {
        Host.launch();
        // With the tutorial on, a started board would first start TutorialDialog, and Host.next
        // would return that intent after Back; a counter of 21 makes level 21 of GameBoardB
        // reachable.
        Host.prefs().setShowToturial(false);
        Host.prefs().setLevelCounter(21);
        assertBack(Host.level(GameBoardA.class, 1), BoardAMenu.class);
        assertBack(Host.level(GameBoardB.class, 21), BoardBMenu.class);
        // Host.level builds the menu intents too, with LEVEL set to 0.
        assertBack(Host.level(BoardAMenu.class, 0), MainMenu.class);
        assertBack(Host.level(BoardBMenu.class, 0), MainMenu.class);
    }

    /**
     * Sends a Back key-down to the activity and checks the first activity it then starts.
     */
    private static void assertBack(Activity from, Class<?> to) {
        Host.back(from);
        assertEquals(to.getName(), Host.next(from).getComponent().getClassName());
    }
}
