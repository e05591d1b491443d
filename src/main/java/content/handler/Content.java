/*
 * Holds one phrase as characters, with spaces turned into '_', together with its image ids. It
 * lays the phrase out in up to two 20-slot rows, split at the last space before index 20.
 * getRowCharsMap returns the padded rows, and getSpaceIndex returns the space positions numbered
 * across both rows (0–19, then 20–39).
 */
package content.handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Content {

    private final int[] images;
    private final char[] phraseChars;
    private final int max_row_length = 20;
    private int splitPointIndex;
    private final char spaceChar = '_';

    public Content(String phrase, int[] images){

        this.phraseChars = phrase.replace(" ","_").toCharArray();
        this.images = images;
        this.splitPointIndex = getSplitRowsPoint();
    }

    public int getSplitPointIndex(){
        return this.splitPointIndex;
    }

    public int getLettersAmount(){
        return phraseChars.length;
    }

    public int[] getImages(){
        return images;
    }

    public Map<Integer,char[]> getRowCharsMap(){

        Map<Integer,char[]> rowMap = new HashMap<>();

        rowMap.put(1,getRow(0 ,splitPointIndex));

        // Row two starts after the split space; a phrase of 20 chars or fewer gets an all-'_' row
        // two.
        rowMap.put(2,phraseChars.length > max_row_length ? getRow(splitPointIndex +1,phraseChars.length) : charInit());

        return rowMap;
    }

    public List<Integer> getSpaceIndex() {

        List<Integer> list = new ArrayList<>(30);

        int splitIndex = getSplitPointIndex()+1;

        for (int i = 0; i < phraseChars.length; i++){

            if(phraseChars[i] == spaceChar){

                // Example "a dog is a man's best friend": the split is 16, so the space at index
                // 21 becomes 20 + 21 - 17 = 24, which is slot 4 of row two.
                list.add(i < splitIndex ? i : (max_row_length + i) - splitIndex);

            }
        }

        return list;
    }

    private int getSplitRowsPoint(){

        if(phraseChars.length <= max_row_length){
            return phraseChars.length;
        }

        int splitIndexer = 0;

        for (int i = 0; i < phraseChars.length;i++){

            if(phraseChars[i] == spaceChar){

                // Only spaces below index 20 count; if there are none, the split stays 0.
                if(i >= max_row_length){
                    break;
                }

                splitIndexer = i;
            }
        }

        return splitIndexer;
    }

    private char[] getRow(int from, int to){

        char[] chars = charInit();

        int index = 0;

        for (int i = from; i < to; i++){

            chars[index++] = phraseChars[i];
        }

        return chars;
    }


    private char[] charInit(){

        char[] chars = new char[max_row_length];

        for (int i = 0; i < chars.length;i++){

            chars[i] = spaceChar;
        }

        return chars;
    }

}
