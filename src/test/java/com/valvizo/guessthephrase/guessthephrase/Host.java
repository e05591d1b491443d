package com.valvizo.guessthephrase.guessthephrase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import content.handler.Content;
import content.handler.KeyboardHandler;
import content.handler.ShardPref;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part in the tests: what Android itself does around the app's own classes. */
final class Host {

    private Host() {}

    /** Launches MainActivity as the launcher does, lets the splash pass, returns what it starts. */
    static Intent launch() {
        // Robolectric's MediaPlayer knows no media until it is told their length: ten minutes
        // each, so that no sound ends, or loops, while a test idles the main looper.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T level(Class<T> board, int level) {
        return start(board, new Intent(RuntimeEnvironment.getApplication(), board)
                .putExtra("LEVEL", level));
    }

    /** The static map where ContentGenerator keeps the levels, which the splash fills. */
    @SuppressWarnings("unchecked")
    static Map<Integer, Content> levels() throws ReflectiveOperationException {
        Field levels = Class.forName("content.handler.ContentGenerator")
                .getDeclaredField("contentMapA");
        levels.setAccessible(true);
        return (Map<Integer, Content>) levels.get(null);
    }

    static ShardPref prefs() {
        return new ShardPref(RuntimeEnvironment.getApplication());
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Asserts that the intent starts the given board on the given level. */
    static void assertLevel(Intent intent, Class<?> board, int level) {
        assertEquals(board.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getIntExtra("LEVEL", 0));
    }

    static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources()
                .getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Taps the on-screen key of each character of the phrase but its spaces. */
    static void type(Activity activity, String phrase) {
        Map<Integer, Character> keys = new KeyboardHandler().getKeyboardMap();
        for (char c : phrase.toUpperCase().toCharArray()) {
            for (Map.Entry<Integer, Character> key : keys.entrySet()) {
                if (key.getValue() == c) {
                    view(activity, key.getKey() == 26 ? "tvBoardAKeyCom"
                            : "tvBoardAKey" + (key.getKey() + 1)).performClick();
                }
            }
        }
    }

    /** The letters of a board row as they show, cell by cell. */
    static String row(Activity activity, int row) {
        StringBuilder cells = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            cells.append(text(activity, "tvBoardAR" + row + "L" + i));
        }
        return cells.toString();
    }
}
