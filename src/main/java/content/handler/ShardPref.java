/*
 * Wraps a private SharedPreferences file named USER_PREFS that holds the level counter, the coin
 * counter and the tutorial flag. Each setter writes through the single Editor made in the
 * constructor and commits synchronously. The getters fall back to level 1, 10 coins and showing
 * the tutorial when nothing is stored.
 */
package content.handler;

import android.content.Context;
import android.content.SharedPreferences;

public class ShardPref {

    private SharedPreferences appSharedPrefs;

    private SharedPreferences.Editor prefsEditor;

    private static final String USER_PREFS = "USER_PREFS";

    private String levelCounter = "levelCounter";

    private String coinsCounter = "coinsCounter";


    private String showToturial = "showToturial";


    public ShardPref(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }


    public void setLevelCounter(int levelCounter) {

        prefsEditor.putInt(this.levelCounter,levelCounter).commit();
    }

    public int getLevelCounter(){

        // The default of 1 keeps the second board locked on a fresh install, since 1 is not above
        // 20.
        return appSharedPrefs.getInt(levelCounter,1);
    }


    public void setCoinsCounter(int coinsCounter) {

        prefsEditor.putInt(this.coinsCounter,coinsCounter).commit();
    }

    public int getCoinsCounter(){

        return appSharedPrefs.getInt(coinsCounter,10);
    }


    public void setShowToturial(boolean showTurial) {

        prefsEditor.putBoolean(showToturial,showTurial).commit();
    }

    public boolean getShowToturial(){

        return appSharedPrefs.getBoolean(showToturial,true);
    }
}
