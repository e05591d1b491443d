/*
 * Runs one level of a phrase-guessing board: two rows of 20 letter cells, a 27-key on-screen
 * keyboard, three images and hint, delete, done and sound buttons. The level number arrives in the
 * "LEVEL" extra, and its Content supplies the per-row characters, space positions, split point and
 * images. Typing, tapping a cell, deleting and using a hint all move one shared cursor pair
 * (cursor1 for row 1, cursor2 offset by MAX_ROW_SIZE for row 2) and keep hintValue equal to the
 * expected character under the cursor. Done compares the rows through ControlsHandler and shows
 * the result in a popup.
 */
package com.valvizo.guessthephrase.guessthephrase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import content.handler.Content;
import content.handler.ContentHandler;
import content.handler.KeyboardHandler;
import content.handler.ShardPref;

import game.controls.ControlsHandler;
import game.controls.HintAlertDialog;
import game.controls.PopUpAnswer;
import game.controls.SoundControl;
import game.controls.TutorialDialog;

import java.util.List;
import java.util.Map;

public class GameBoardA extends AppCompatActivity {
    private TextView tvHint,tvDelete,tvDone,tvScore,tvGameBoardTitle,tvSound;

    private Content content;
    private Context context;
    private ShardPref appPrefs;

    private Animation startAnimation;

    //cursor2 points into the second row, offset by MAX_ROW_SIZE.
    private int level,cursor1,cursor2;

    /**
     * Key 1 holds row 1's characters and key 2 holds row 2's, each read at indexes 0 to
     * MAX_ROW_SIZE - 1; a '_' entry marks a cell that is not part of the phrase.
     */
    private Map<Integer, char[]> chrMapLevelRows;

    /**
     * Expected character of the cell the cursor is on; every cursor move recomputes it, and an
     * accepted hint types it.
     */
    private String hintValue;

    private final int MAX_ROW_SIZE = 20;//max length of the text rows.
    private final int KEYBOARD_SIZE = 27;
    /**
     * Request code that lets onActivityResult recognise the hint dialog's reply.
     */
    private final int HINT_ACTIVITY_CODE = 777;

    private TextView[] lettersRow1 = new TextView[MAX_ROW_SIZE];
    private TextView[] lettersRow2 = new TextView[MAX_ROW_SIZE];
    private ImageView[] images = new ImageView[3];
    final private TextView[] keys = new TextView[KEYBOARD_SIZE];

    /**
     * Maps each key's array index to the character that key types; the listeners in onCreate look
     * it up by index.
     */
    final private Map<Integer, Character> keyboardMap = new KeyboardHandler().getKeyboardMap();

    /**
     * splitPointIndex is the last row-1 index that typing treats as row 1; once cursor1 passes it,
     * input goes to row 2 through cursor2.
     */
    private int phraseLettersAmount = 0,
                splitPointIndex = 0;

    /**
     * Space positions as combined indexes: row-1 cell i is i, row-2 cell i is i + MAX_ROW_SIZE.
     */
    private List<Integer> spacesIndex = null;

    /**
     * Set when the player taps a cell, so the next delete clears only that cell instead of
     * stepping back; done and delete reset it.
     */
    private boolean deleteSelected = false;

    /**
     * Combined index of the last cell that can be filled, computed by getLastIndex; typing and
     * hints stop once the active cursor passes it.
     */
    private int lastIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.game_board_a);

        context = getApplicationContext();
        appPrefs = new ShardPref(context);

        startAnimation = AnimationUtils.loadAnimation(context, R.anim.blinking_anim);

        Intent callerIntent = getIntent();

        level = callerIntent.getIntExtra("LEVEL",0);

        content = new ContentHandler().getContentALevel(level);

        // Both cursors start at the first cell of their row, with cursor2 carrying the
        // MAX_ROW_SIZE offset so that row-2 cell 0 is 20.
        cursor1 = 0;
        cursor2 = MAX_ROW_SIZE;

        init();

        for(int i = 0;i < keys.length;i++){
            // Copied into an effectively final local so each lambda keeps its own key index.
            int counter = i;
            keys[i].setOnClickListener(v -> clickKeyboardHandler(keyboardMap.get(counter).toString().toLowerCase()));
        }

        for(int i = 0;i < lettersRow1.length;i++){
            // Space cells get no listener, so a tap can never place the cursor on a space.
            if(!spacesIndex.contains(i)){
                int index = i;
                lettersRow1[i].setOnClickListener(v -> rowListenerHandler(1,index));
            }
        }

        for(int i = 0;i < lettersRow2.length;i++){
            // Row-2 cells are checked against spacesIndex with the offset, e.g. cell 3 looks up
            // 23.
            if(!spacesIndex.contains(i + MAX_ROW_SIZE)){
                int index = i;
                lettersRow2[i].setOnClickListener(v -> rowListenerHandler(2,index));
            }
        }

        tvDelete.setOnClickListener(v -> clickDeleteHandler());

        tvDone.setOnClickListener(v -> clickDoneHnadler());

        tvHint.setOnClickListener(v -> {
            // Same bound as clickKeyboardHandler: a hint is offered only while the active cursor
            // is at or before lastIndex; with more than 20 letters, cursor2 is the one checked.
            if((content.getLettersAmount() <= MAX_ROW_SIZE && cursor1 <= lastIndex) ||
                (content.getLettersAmount() > MAX_ROW_SIZE && cursor2 <= lastIndex)){
                SoundControl.getInstance().playHintSnd();
                startActivityForResult(new Intent(GameBoardA.this, HintAlertDialog.class),
                                        HINT_ACTIVITY_CODE);
            }
        });

        tvSound.setOnClickListener(v ->{
            SoundControl.getInstance().volumeSwitch();

            // The icon is set from the mute state after the switch, so it matches the state now in
            // effect.
            tvSound.setBackgroundResource((SoundControl.getInstance().isMute() ?
                    R.drawable.sound_off : R.drawable.sound_on));
        });

        showTutorialDialog();
    }

    /**
     * When the tutorial preference is on, opens TutorialDialog as a separate activity without a
     * transition animation.
     */
    private void showTutorialDialog(){
        if(appPrefs.getShowToturial()){
            Intent tutorialIntent = new Intent(GameBoardA.this,TutorialDialog.class);
            tutorialIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            tutorialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            tutorialIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0, 0);
            startActivity(tutorialIntent);
        }
    }

    /**
     * Moves the cursor to a tapped cell, stopping the blink on the old cursor cell and starting it
     * on the new one. Row 1 sets cursor1 to the column and resets cursor2 to row 2's start. Row 2
     * sets cursor2 and pushes cursor1 to splitPointIndex + 1, so the other handlers treat row 2 as
     * active.
     */
    private void rowListenerHandler(int row,int column){
        deleteSelected = true;
        int lastCursor = 0;

        SoundControl.getInstance().playBtnClick();

        if(row == 1){
            // Decides which row holds the cell currently blinking, so its animation can be cleared
            // before the cursor moves.
            if(cursor1 < splitPointIndex){
                lastCursor = cursor1;
                stopAmin(lettersRow1[lastCursor]);
            }
            else{
                lastCursor = cursor2 - MAX_ROW_SIZE;
                stopAmin(lettersRow2[lastCursor]);
            }

            cursor1 = column;
            startAmin(lettersRow1[cursor1]);
            cursor2 = MAX_ROW_SIZE;

            lastCursor = cursor1;
            // A row-1 tap at or past the split point takes the hint from row 2's first character.
            hintValue = (cursor1 < splitPointIndex ?
                    Character.toString(chrMapLevelRows.get(1)[lastCursor]):
                    Character.toString(chrMapLevelRows.get(2)[0]));
        }
        else{
            if(cursor1 < splitPointIndex){
                lastCursor = cursor1;
                stopAmin(lettersRow1[lastCursor]);
            }
            else{
                lastCursor = cursor2 - MAX_ROW_SIZE;
                stopAmin(lettersRow2[lastCursor]);
            }

            cursor2 = column + MAX_ROW_SIZE;
            // Putting cursor1 past the split point is what makes clickKeyboardHandler and
            // deleteSelectedHandler act on row 2.
            cursor1 = splitPointIndex + 1;

            lastCursor = cursor2 - MAX_ROW_SIZE;
            startAmin(lettersRow2[lastCursor]);
            hintValue = Character.toString(chrMapLevelRows.get(2)[lastCursor]);
        }
    }

    /**
     * Plays a right or wrong sound from the ControlsHandler check, then passes the same result and
     * the level to PopUpAnswer.
     */
    private void clickDoneHnadler(){
        deleteSelected = false;
        boolean isCurrectAnswer = new ControlsHandler(chrMapLevelRows)
                                    .isCorrectAnswer(lettersRow1,lettersRow2);

        if(isCurrectAnswer)
            SoundControl.getInstance().playCurrectAnwer();
        else
            SoundControl.getInstance().playIncurrectAnwer();

        new PopUpAnswer(GameBoardA.this).showPopUp(isCurrectAnswer,level);
    }

    /**
     * Without a tapped cell this acts as backspace. The cursor steps back, skipping a space cell or
     * the split cell, and the cell it lands on is reset to "_".
     */
    private void clickDeleteHandler(){
        // After a cell tap only that cell is cleared and the cursor stays put.
        if(deleteSelected)
            deleteSelectedHandler();
        else{
            if(cursor1 > 0){
                // Row-2 backspace applies only while cursor2 is past row 2's first cell; from cell
                // 0 the row-1 branch below takes over.
                if(cursor2 - MAX_ROW_SIZE > 0){
                    stopAmin(lettersRow2[cursor2 - MAX_ROW_SIZE]);

                    // Steps back two when the previous combined index is a space, e.g. cursor2 24
                    // with 23 a space lands on 22.
                    if(spacesIndex.contains(cursor2 - 1))
                        cursor2 -= 2;
                    else
                        cursor2 -= 1;

                    lettersRow2[cursor2 - MAX_ROW_SIZE].setText("_");
                    startAmin(lettersRow2[cursor2 - MAX_ROW_SIZE]);

                    hintValue = Character.toString(chrMapLevelRows.get(2)[cursor2 - MAX_ROW_SIZE]);
                }
                else{
                    // Handles row 1, including the case where cursor1 sits at splitPointIndex + 1
                    // with row 2's first cell blinking.
                    if(cursor1 <= splitPointIndex + 1){
                        if(cursor1 <= lastIndex)
                            stopAmin((cursor1 == splitPointIndex+1 ?
                                        lettersRow2[0] : lettersRow1[cursor1]));

                        // For example, with splitPointIndex 7 and cursor1 8, the split cell is
                        // skipped and cursor1 becomes 6.
                        if(spacesIndex.contains(cursor1 - 1) || cursor1 - 1 == splitPointIndex)
                            cursor1 -= 2;
                        else
                            cursor1 -= 1;

                        lettersRow1[cursor1].setText("_");
                        startAmin(lettersRow1[cursor1]);

                        hintValue = Character.toString(chrMapLevelRows.get(1)[cursor1]);
                    }
                }
            }
        }

        deleteSelected = false;
        SoundControl.getInstance().playDeleting();
    }

    /**
     * Clears the cell under the active cursor without moving it; which row is chosen follows the
     * same strict split test as rowListenerHandler.
     */
    private void deleteSelectedHandler(){
        deleteSelected = false;

        if(cursor1 < splitPointIndex)
            lettersRow1[cursor1].setText("_");
        else
            lettersRow2[cursor2 - MAX_ROW_SIZE].setText("_");

        SoundControl.getInstance().playDeleting();
    }

    /**
     * Writes the key into the cursor cell and advances past any space that follows. It does
     * nothing once the active cursor has passed lastIndex. Hints reuse this path with hintValue.
     */
    private void clickKeyboardHandler(String value){
        if((phraseLettersAmount <= MAX_ROW_SIZE && cursor1 <= lastIndex) ||
                (phraseLettersAmount > MAX_ROW_SIZE && cursor2 <= lastIndex)){
            SoundControl.getInstance().playTyping();

            // Row 1 stays active up to and including splitPointIndex.
            if(cursor1 <= splitPointIndex){
                lettersRow1[cursor1].setText(value.toLowerCase());
                stopAmin(lettersRow1[cursor1]);

                // For example, cursor1 4 with a space at 5 jumps to 6.
                if(spacesIndex.contains(cursor1 + 1))
                    cursor1 += 2;
                else
                    cursor1 += 1;

                // After the last row-1 cell the blink moves to row 2's first cell, since cursor1
                // has passed the split point.
                if(cursor1 <= lastIndex)
                    startAmin((cursor1 <= splitPointIndex ? lettersRow1[cursor1] : lettersRow2[0]));

                // Past the split point, the hint switches to row 2's first expected character.
                hintValue = (cursor1 < splitPointIndex ?
                        Character.toString(chrMapLevelRows.get(1)[cursor1]):
                        Character.toString(chrMapLevelRows.get(2)[0]));
            }
            else{
                lettersRow2[cursor2 - MAX_ROW_SIZE].setText(value.toLowerCase());
                stopAmin(lettersRow2[cursor2 - MAX_ROW_SIZE]);

                // The space test uses combined indexes, the same numbering cursor2 already has.
                if(spacesIndex.contains(cursor2 + 1))
                    cursor2 += 2;
                else
                    cursor2 += 1;

                // Past lastIndex, null is passed; startAmin catches the resulting exception, so no
                // cell blinks.
                startAmin((cursor2 <= lastIndex?
                            lettersRow2[cursor2 - MAX_ROW_SIZE] : null));
                if(cursor2 <= lastIndex)
                    hintValue = Character.toString(chrMapLevelRows.get(2)[cursor2 - MAX_ROW_SIZE]);
            }
        }
    }

    /**
     * Exceptions are swallowed, so a null cell simply leaves nothing animating.
     */
    private void stopAmin(TextView str){
        try{
            str.clearAnimation();
        } catch (Exception ex){}
    }

    private void startAmin(TextView str){
        try{
            str.startAnimation(startAnimation);
        } catch (Exception ex){}
    }

    /**
     * Order matters: the view arrays must be filled before levelInit, because it writes into them
     * and levelTitlesInit animates lettersRow1[0].
     */
    private void init(){
        cursor1 = 0;

        turnAdMob();

        tvHint = findViewById(R.id.tvHint);
        tvDelete = findViewById(R.id.tvDelete);
        tvDone = findViewById(R.id.tvDone);
        tvSound = findViewById(R.id.tvSound);
        tvSound.setBackgroundResource((SoundControl.getInstance().isMute() ?
                                        R.drawable.sound_off : R.drawable.sound_on));

        lettersInit();

        imagesInit();

        keysInit();

        levelInit(level);
    }

    /**
     * Copies the level's layout data into the fields the handlers share, hides the cells not in
     * use, sets the images, seeds hintValue with row 1's first character and computes lastIndex.
     */
    private void levelInit(int level){
        levelTitlesInit(level);

        spacesIndex = content.getSpaceIndex();
        phraseLettersAmount = content.getLettersAmount();
        splitPointIndex = content.getSplitPointIndex();
        chrMapLevelRows = content.getRowCharsMap();

        int[] levelImages = content.getImages();
        char[] levelRow1 = chrMapLevelRows.get(1);
        char[] levelRow2 = chrMapLevelRows.get(2);

        // Both row arrays are read at all 20 indexes, so each row from getRowCharsMap needs at
        // least MAX_ROW_SIZE entries.
        for(int i = 0;i < MAX_ROW_SIZE;i++){
            setTextViewChar(lettersRow1[i],levelRow1[i]);
            setTextViewChar(lettersRow2[i],levelRow2[i]);
        }

        for(int i = 0;i < images.length;i++)
            images[i].setImageResource(levelImages[i]);

        hintValue = Character.toString(levelRow1[0]);

        lastIndex = getLastIndex();
    }

    /**
     * Up to 20 letters, the answer is lettersAmount - 1, e.g. 8 letters gives 7. Above 20, row 2
     * is scanned from its end for the last non-'_' entry, e.g. last at 5 gives 25. If no entry
     * qualifies it returns 0, which every cursor2 value exceeds, so input stops.
     */
    private int getLastIndex(){
        if(content.getLettersAmount() > MAX_ROW_SIZE){
            char[] chars = chrMapLevelRows.get(2);

            for(int i = MAX_ROW_SIZE - 1;i >= 0;i--){
                if(chars[i] != '_')
                    return i + MAX_ROW_SIZE;
            }

            return 0;
        }
        else
            return content.getLettersAmount() - 1;
    }

    /**
     * Sets the score from the stored coin counter and the title from the level number in the asset
     * font, then starts the blink on the first cell.
     */
    private void levelTitlesInit(int level){
        Typeface font = Typeface.createFromAsset(context.getAssets(),
                "classroom.ttf");

        tvScore = findViewById(R.id.tvScore);
        tvScore.setTypeface(font);
        tvScore.setText(appPrefs.getCoinsCounter() + "");

        tvGameBoardTitle = findViewById(R.id.tvGameBoardTitle);
        tvGameBoardTitle.setTypeface(font);
        tvGameBoardTitle.setText("Level " + level);

        lettersRow1[0].startAnimation(startAnimation);
    }

    /**
     * Only '_' cells change: their text turns transparent. Phrase cells keep their layout text.
     */
    private void setTextViewChar(TextView tv,char ch){
        if (ch == '_')
            tv.setTextColor(Color.TRANSPARENT);
    }

    /**
     * images[0] is bound to img3 and images[2] to img1, so levelImages fills the views in reverse
     * id order.
     */
    private void imagesInit(){
        images[0] = findViewById(R.id.img3);
        images[1] = findViewById(R.id.img2);
        images[2] = findViewById(R.id.img1);
    }

    /**
     * Binds all 20 cells of each row in the asset font with underline paint; cell i in each row is
     * the view whose id ends in i + 1.
     */
    private void lettersInit(){
        Typeface font = Typeface.createFromAsset(context.getAssets(),
                "classroom.ttf");

        lettersRow1[0] = findViewById(R.id.tvBoardAR1L1);
        lettersRow1[0].setTypeface(font);
        lettersRow1[0].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[1] = findViewById(R.id.tvBoardAR1L2);
        lettersRow1[1].setTypeface(font);
        lettersRow1[1].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[2] = findViewById(R.id.tvBoardAR1L3);
        lettersRow1[2].setTypeface(font);
        lettersRow1[2].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[3] = findViewById(R.id.tvBoardAR1L4);
        lettersRow1[3].setTypeface(font);
        lettersRow1[3].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[4] = findViewById(R.id.tvBoardAR1L5);
        lettersRow1[4].setTypeface(font);
        lettersRow1[4].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[5] = findViewById(R.id.tvBoardAR1L6);
        lettersRow1[5].setTypeface(font);
        lettersRow1[5].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[6] = findViewById(R.id.tvBoardAR1L7);
        lettersRow1[6].setTypeface(font);
        lettersRow1[6].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[7] = findViewById(R.id.tvBoardAR1L8);
        lettersRow1[7].setTypeface(font);
        lettersRow1[7].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[8] = findViewById(R.id.tvBoardAR1L9);
        lettersRow1[8].setTypeface(font);
        lettersRow1[8].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[9] = findViewById(R.id.tvBoardAR1L10);
        lettersRow1[9].setTypeface(font);
        lettersRow1[9].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[10] = findViewById(R.id.tvBoardAR1L11);
        lettersRow1[10].setTypeface(font);
        lettersRow1[10].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[11] = findViewById(R.id.tvBoardAR1L12);
        lettersRow1[11].setTypeface(font);
        lettersRow1[11].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[12] = findViewById(R.id.tvBoardAR1L13);
        lettersRow1[12].setTypeface(font);
        lettersRow1[12].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[13] = findViewById(R.id.tvBoardAR1L14);
        lettersRow1[13].setTypeface(font);
        lettersRow1[13].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[14] = findViewById(R.id.tvBoardAR1L15);
        lettersRow1[14].setTypeface(font);
        lettersRow1[14].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[15] = findViewById(R.id.tvBoardAR1L16);
        lettersRow1[15].setTypeface(font);
        lettersRow1[15].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[16] = findViewById(R.id.tvBoardAR1L17);
        lettersRow1[16].setTypeface(font);
        lettersRow1[16].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[17] = findViewById(R.id.tvBoardAR1L18);
        lettersRow1[17].setTypeface(font);
        lettersRow1[17].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[18] = findViewById(R.id.tvBoardAR1L19);
        lettersRow1[18].setTypeface(font);
        lettersRow1[18].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow1[19] = findViewById(R.id.tvBoardAR1L20);
        lettersRow1[19].setTypeface(font);
        lettersRow1[19].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        lettersRow2[0] = findViewById(R.id.tvBoardAR2L1);
        lettersRow2[0].setTypeface(font);
        lettersRow2[0].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[1] = findViewById(R.id.tvBoardAR2L2);
        lettersRow2[1].setTypeface(font);
        lettersRow2[1].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[2] = findViewById(R.id.tvBoardAR2L3);
        lettersRow2[2].setTypeface(font);
        lettersRow2[2].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[3] = findViewById(R.id.tvBoardAR2L4);
        lettersRow2[3].setTypeface(font);
        lettersRow2[3].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[4] = findViewById(R.id.tvBoardAR2L5);
        lettersRow2[4].setTypeface(font);
        lettersRow2[4].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[5] = findViewById(R.id.tvBoardAR2L6);
        lettersRow2[5].setTypeface(font);
        lettersRow2[5].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[6] = findViewById(R.id.tvBoardAR2L7);
        lettersRow2[6].setTypeface(font);
        lettersRow2[6].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[7] = findViewById(R.id.tvBoardAR2L8);
        lettersRow2[7].setTypeface(font);
        lettersRow2[7].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[8] = findViewById(R.id.tvBoardAR2L9);
        lettersRow2[8].setTypeface(font);
        lettersRow2[8].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[9] = findViewById(R.id.tvBoardAR2L10);
        lettersRow2[9].setTypeface(font);
        lettersRow2[9].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[10] = findViewById(R.id.tvBoardAR2L11);
        lettersRow2[10].setTypeface(font);
        lettersRow2[10].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[11] = findViewById(R.id.tvBoardAR2L12);
        lettersRow2[11].setTypeface(font);
        lettersRow2[11].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[12] = findViewById(R.id.tvBoardAR2L13);
        lettersRow2[12].setTypeface(font);
        lettersRow2[12].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[13] = findViewById(R.id.tvBoardAR2L14);
        lettersRow2[13].setTypeface(font);
        lettersRow2[13].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[14] = findViewById(R.id.tvBoardAR2L15);
        lettersRow2[14].setTypeface(font);
        lettersRow2[14].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[15] = findViewById(R.id.tvBoardAR2L16);
        lettersRow2[15].setTypeface(font);
        lettersRow2[15].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[16] = findViewById(R.id.tvBoardAR2L17);
        lettersRow2[16].setTypeface(font);
        lettersRow2[16].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[17] = findViewById(R.id.tvBoardAR2L18);
        lettersRow2[17].setTypeface(font);
        lettersRow2[17].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[18] = findViewById(R.id.tvBoardAR2L19);
        lettersRow2[18].setTypeface(font);
        lettersRow2[18].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        lettersRow2[19] = findViewById(R.id.tvBoardAR2L20);
        lettersRow2[19].setTypeface(font);
        lettersRow2[19].setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Binds the 27 keys in id order; index 26 is the view with the "Com" id, and keyboardMap gives
     * each index its character.
     */
    private void keysInit(){
        keys[0] = findViewById(R.id.tvBoardAKey1);
        keys[1] = findViewById(R.id.tvBoardAKey2);
        keys[2] = findViewById(R.id.tvBoardAKey3);
        keys[3] = findViewById(R.id.tvBoardAKey4);
        keys[4] = findViewById(R.id.tvBoardAKey5);
        keys[5] = findViewById(R.id.tvBoardAKey6);
        keys[6] = findViewById(R.id.tvBoardAKey7);
        keys[7] = findViewById(R.id.tvBoardAKey8);
        keys[8] = findViewById(R.id.tvBoardAKey9);
        keys[9] = findViewById(R.id.tvBoardAKey10);
        keys[10] = findViewById(R.id.tvBoardAKey11);
        keys[11] = findViewById(R.id.tvBoardAKey12);
        keys[12] = findViewById(R.id.tvBoardAKey13);
        keys[13] = findViewById(R.id.tvBoardAKey14);
        keys[14] = findViewById(R.id.tvBoardAKey15);
        keys[15] = findViewById(R.id.tvBoardAKey16);
        keys[16] = findViewById(R.id.tvBoardAKey17);
        keys[17] = findViewById(R.id.tvBoardAKey18);
        keys[18] = findViewById(R.id.tvBoardAKey19);
        keys[19] = findViewById(R.id.tvBoardAKey20);
        keys[20] = findViewById(R.id.tvBoardAKey21);
        keys[21] = findViewById(R.id.tvBoardAKey22);
        keys[22] = findViewById(R.id.tvBoardAKey23);
        keys[23] = findViewById(R.id.tvBoardAKey24);
        keys[24] = findViewById(R.id.tvBoardAKey25);
        keys[25] = findViewById(R.id.tvBoardAKey26);
        keys[26] = findViewById(R.id.tvBoardAKeyCom);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a hint-dialog reply with RESULT_OK and an "OK" extra of 1 uses the hint; data is
        // read only after the result code check.
        if(requestCode == HINT_ACTIVITY_CODE && resultCode == RESULT_OK){
            if(data.getIntExtra("OK",0) == 1){
                // Types the expected character at the cursor through the normal keyboard path, so
                // cursor advance and bounds behave as for a key press.
                clickKeyboardHandler(hintValue);

                // The coin counter is read again from preferences so the score label shows the
                // stored value after the dialog.
                tvScore.setText(appPrefs.getCoinsCounter() + "");
            }
        }
    }

    /**
     * Loads a default AdRequest into the layout's AdView; init calls it before any other view is
     * bound.
     */
    private void turnAdMob(){
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        ((AdView) findViewById(R.id.adView)).loadAd(adRequest);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch(keycode) {
            case KeyEvent.KEYCODE_BACK:
                Intent backIntent = new Intent(GameBoardA.this,BoardAMenu.class);
                backIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                overridePendingTransition(0, 0);
                startActivity(backIntent);

                break;
        }

        return super.onKeyDown(keycode, e);
    }
}
