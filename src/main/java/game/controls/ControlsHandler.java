/*
 * Checks a typed answer against the phrase, ignoring case; the phrase is held as two char rows
 * under keys 1 and 2 of rowsMap.
 */
package game.controls;

import android.widget.TextView;

import java.util.Map;

public class ControlsHandler {

    private Map<Integer, char[]> rowsMap;

    public ControlsHandler(Map<Integer,char[]> rowsMap){
        this.rowsMap = rowsMap;
    }

    /**
     * Both rows must match. For example, TextViews "h" and "I" join to "hI", which equals a row
     * "Hi" after lowercasing. Keys 1 and 2 must be present, or building the String fails.
     */
    public boolean isCorrectAnswer(TextView[] row1, TextView[] row2){

        boolean areEqualRow1, areEqualRow2;

        areEqualRow1 = getPhraseRow1().toLowerCase().equals(tvRowToString(row1).toLowerCase());
        areEqualRow2 = getPhraseRow2().toLowerCase().equals(tvRowToString(row2).toLowerCase());

        return areEqualRow1 && areEqualRow2;
    }

    private String getPhraseRow1(){
        return new String(rowsMap.get(1));
    }
    private String getPhraseRow2(){
        return new String(rowsMap.get(2));
    }

    private String tvRowToString(TextView[] rowIn){
        StringBuffer span = new StringBuffer();

        for(TextView tv : rowIn){
            span.append(tv.getText());
        }
        return span.toString();
    }
}
